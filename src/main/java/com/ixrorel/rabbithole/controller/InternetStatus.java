/*
 * Callback that ConnectivityReceiver invokes with whether the active network is connected or
 * connecting.
 */
package com.ixrorel.rabbithole.controller;

public interface InternetStatus {

    void onNetworkConnectionChanged(boolean isConnected);
}
