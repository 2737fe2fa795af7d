/*
 * Numbers Wi-Fi and cellular data events 1 to 4; odd values mean enabled, even mean disabled.
 */
package com.ixrorel.ott.adwize.adwizeInterfaces;

public class DeviceActivitycodes {
	public static final int WIFI_ENABLED = 1;
	public static final int WIFI_DISABLED = 2;
	public static final int CELLULAR_DATA_ENABLED = 3;
	public static final int CELLULAR_DATA_DISABLED = 4;
}
