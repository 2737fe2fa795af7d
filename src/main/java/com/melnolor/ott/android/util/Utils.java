package com.melnolor.ott.android.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Utils {

    private static final String TAG = "Utils";

    private Utils() {
    }

    /**
     * When wifi is off, this enables it and polls every 200 ms until a MAC appears, with no time
     * limit; polling stops if wifi cannot be enabled or the thread is interrupted. Wifi stays enabled afterwards.
     */
    public static String getMacAddress(Context context) {
        long now = 0;

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        String mac = null;
        if (!wifiManager.isWifiEnabled()) {
            Log.d(TAG, "enabling wifi");
            boolean enabling = wifiManager.setWifiEnabled(true);

            now = System.currentTimeMillis();
            do {
                mac = wifiManager.getConnectionInfo().getMacAddress();
                Log.d(TAG, "mac is : {0}", mac);
                if (mac == null) try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            } while (mac == null && enabling);

            Log.d(TAG, "took for release : " + (System.currentTimeMillis() - now) + "ms.");
        } else {
            Log.d(TAG, "wifi is in enabled mode");
            mac = wifiManager.getConnectionInfo().getMacAddress();
        }

        // for Amlogic devices the framework reports the placeholder MAC, so read it from wlan0 instead
        if ("02:00:00:00:00:00".equals(mac) && Build.MANUFACTURER.equals("Amlogic")) {
            mac = NativeUtil.getMacAddress("wlan0");
        }

        Log.d(TAG, "mac : {0}", mac);

        return mac;
    }

    /**
     * For example, "aa:bb:cc:dd:ee:ff" gives "ANDAABBCCDDEEFF". Null gives null.
     */
    public static String getDeviceID(String macAddress) {
        return macAddress == null ? null : "AND" +
            macAddress.replaceAll(":", "").toUpperCase();
    }

    /**
     * Formats the wlan0 hardware address as uppercase hex joined by colons. Returns "" when wlan0
     * has no hardware address, and "02:00:00:00:00:00" when there is no wlan0 or on any error.
     */
    public static String getMacAddr(){
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator<NetworkInterface> iterator = all.iterator();
            while (iterator.hasNext()) {
                NetworkInterface nif = iterator.next();
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:",b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception ignored) {}

        return "02:00:00:00:00:00";
    }
}
