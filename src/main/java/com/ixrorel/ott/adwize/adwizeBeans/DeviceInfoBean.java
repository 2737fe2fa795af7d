/*
 * Keeps device, user, location and storage details in public static fields. One process-wide set
 * of values is therefore shared by every reader and writer, and no instance is needed.
 */
package com.ixrorel.ott.adwize.adwizeBeans;

public class DeviceInfoBean {
    /**
     * Only serviceproviderId and loginType start non-null; every other String starts null and
     * every number 0 until assigned.
     */
    public static String deviceId = null, userId = null, serviceproviderId = "Melnolor", serialNumber = null;
    public static String osType = null, mobile = null, username = null, countryCode = null;
    public static String provider = null, location = null, city = null, state = null, country = null;
    public static double latitude = 0, longitude = 0;
    public static String macaddress = null, modelno = null, devicetype = null;
    public static int noOfApps = 0;
    public static long ram_free_space = 0, ram_total_space = 0, ext_free_space = 0, ext_total_space = 0;

    public static String emailId = null, loginType = "";
    public static String ecoSystemId = null;
    public static long createdOn = 0;
}
