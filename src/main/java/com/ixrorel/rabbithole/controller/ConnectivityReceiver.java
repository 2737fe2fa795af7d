/*
 * On each connectivity broadcast, tells a single static listener whether the active network is
 * connected or connecting. When it is, it reports a status code for each Wi-Fi or mobile network
 * to a DeviceActivities that is created fresh for every broadcast.
 */
package com.ixrorel.rabbithole.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixrorel.ott.adwize.adwizeActivities.DeviceActivities;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static and single-slot: assigning it replaces any previous listener, and it is called on
     * every broadcast while non-null.
     */
    public static InternetStatus connectivityReceiverListener;
    DeviceActivities deviceActivities;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        deviceActivities = new DeviceActivities(context, "");
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as disconnected, so isConnected is false and the
        // per-network codes below are skipped.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }
        if (isConnected) {
            NetworkInfo[] infoAvailableNetworks = cm.getAllNetworkInfo();
            if (infoAvailableNetworks != null) {
                for (NetworkInfo network : infoAvailableNetworks) {
                    // Codes: Wi-Fi connected and available sends 1, otherwise 2; mobile sends 3,
                    // otherwise 4. Other network types send nothing, and several networks can each
                    // send a code in one broadcast.
                    if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                        if (network.isConnected() && network.isAvailable()) {
                            deviceActivities.networkStatusChange(1);
                        } else {
                            deviceActivities.networkStatusChange(2);
                        }
                    } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                        if (network.isConnected() && network.isAvailable()) {
                            deviceActivities.networkStatusChange(3);
                        } else {
                            deviceActivities.networkStatusChange(4);
                        }
                    }
                }
            }
        }

    }
}
