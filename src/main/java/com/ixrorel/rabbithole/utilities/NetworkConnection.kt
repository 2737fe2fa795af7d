package com.ixrorel.rabbithole.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import device.DeviceInfoUtils

/**
 * Whether the device is online, as it changes: true when a network becomes available, false when
 * the last one is lost.
 */
class NetworkConnection(private val context: Context) : LiveData<Boolean>() {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        override fun onLost(network: Network) = postValue(DeviceInfoUtils.isOnline(context))
    }

    override fun onActive() {
        postValue(DeviceInfoUtils.isOnline(context))
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        manager.unregisterNetworkCallback(callback)
    }
}
