/*
 * Handles Wi-Fi state broadcasts and reacts only to the enabled and disabled states. Enabled logs
 * status 1 and sets AdwizeConstants.isNetworkAvailable to true. Disabled logs status 2 and sets
 * the flag from the active network. Transitional or unknown states are ignored.
 */
package com.ixrorel.ott.adwize.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.ixrorel.ott.adwize.adwizeActivities.DeviceActivities;
import com.ixrorel.ott.adwize.adwizeInterfaces.AdwizeConstants;

public class WifiReceiver extends BroadcastReceiver{

	static final String TAG = "WifiReceiver";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Log.d(TAG, "wifi on receive" + intent.getAction());
		
		// A missing extra reads as WIFI_STATE_UNKNOWN, so neither branch runs and the flag keeps
		// its value.
		int extraWifiState=intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);

        if(extraWifiState==WifiManager.WIFI_STATE_ENABLED)
        {
            Log.d(TAG,"wifi enabled");
            //log the activity
            DeviceActivities deviceActivities=new DeviceActivities(context,"");
            deviceActivities.networkStatusChange(1);
            AdwizeConstants.isNetworkAvailable = true;

        }
        else if(extraWifiState==WifiManager.WIFI_STATE_DISABLED)
        {
        	Log.d(TAG,"wifi disabled");
        	DeviceActivities deviceActivities=new DeviceActivities(context,"");
            deviceActivities.networkStatusChange(2);
            // The connectivity service is only queried when Wi-Fi has just been disabled.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Example: Wi-Fi turns off while mobile data is connected, so the flag stays true.
            // With no active network, or one still reported as Wi-Fi, it becomes false.
            AdwizeConstants.isNetworkAvailable = activeNetwork != null && activeNetwork.isConnected()
                    && activeNetwork.getType() != ConnectivityManager.TYPE_WIFI;
        }
        
	}

}
