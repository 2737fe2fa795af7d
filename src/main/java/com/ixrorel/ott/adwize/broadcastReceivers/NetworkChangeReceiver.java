/*
 * Records network changes from a broadcast. It first reads the Wi-Fi state extra and then falls
 * back to the type of the active network, logs a status code from 1 to 4 through DeviceActivities,
 * and sets the shared static flag AdwizeConstants.isNetworkAvailable. getConnectivityStatus
 * returns 0 on every path, so getConnectivityStatusString gives "Not connected to Internet" each
 * time. onReceive ignores that string, so the work that has an effect is the logging and the flag.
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

/**
 * This class receives the changes in the network type.
 */

public class NetworkChangeReceiver extends BroadcastReceiver 
{
    static final String TAG = "NetworkChangeReceiver";

    /**
     * These are the codes getConnectivityStatusString compares against the result of
     * getConnectivityStatus.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;

    public static int getConnectivityStatus(Context context,Intent intent) 
    {
    	ConnectivityManager cm = (ConnectivityManager) context .getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    	
    	// A broadcast with no Wi-Fi state extra reads as WIFI_STATE_UNKNOWN and falls through to
    	// the active-network checks.
    	int extraWifiState=intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
    	
    	//wifi enabled
    	if(extraWifiState==WifiManager.WIFI_STATE_ENABLED)
        {
            Log.d(TAG,"wifi enabled");
            //log the activity
            DeviceActivities deviceActivities=new DeviceActivities(context,"");
            deviceActivities.networkStatusChange(1);
            AdwizeConstants.isNetworkAvailable = true;
            
        }
    	else if(extraWifiState==WifiManager.WIFI_STATE_DISABLED){
    		//wifi disabled
    		Log.d(TAG,"wifi disabled");
    		DeviceActivities deviceActivities=new DeviceActivities(context,"");
            deviceActivities.networkStatusChange(2);
            // Once Wi-Fi is off, the network counts as available only if some other connection,
            // such as mobile data, is up.
            AdwizeConstants.isNetworkAvailable = activeNetwork != null && activeNetwork.isConnected()
                    && activeNetwork.getType() != ConnectivityManager.TYPE_WIFI;
    	}
        else if(activeNetwork!=null)
        {
        	// An active network of any other type, including Wi-Fi, logs nothing and leaves the
        	// availability flag as it was.
        	if(activeNetwork.getType()==ConnectivityManager.TYPE_MOBILE)
        	{
        		Log.d(TAG,"mobile data enabled");
        		//log the activity
        		DeviceActivities deviceActivities=new DeviceActivities(context,"");
                deviceActivities.networkStatusChange(3);
                AdwizeConstants.isNetworkAvailable = true;
        		
        	}
        }

        else
        {
        	//log the activity
            Log.d(TAG,"mobile data disabled");
            // There is no active network, so code 4 is logged and availability is cleared.
            DeviceActivities deviceActivities=new DeviceActivities(context,"");
            deviceActivities.networkStatusChange(4);
            AdwizeConstants.isNetworkAvailable = false;   
        }

        // Returns 0 whichever branch ran.
        return 0;
    }

    public static String getConnectivityStatusString(Context context,Intent intent) 
    {
        int conn = getConnectivityStatus(context,intent);
        String status = null;
        // Because the input is always 0, only the last branch matches.
        if (conn == TYPE_WIFI)
	        status = "Wifi enabled";
        
        else if (conn == TYPE_MOBILE)
	        status = "Mobile data enabled";
        
        else if (conn == TYPE_NOT_CONNECTED)
	        status = "Not connected to Internet";

        return status;
    }

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		getConnectivityStatusString(context,intent);
	}  
}
