/*
 * Logs the battery charge only when it goes past a threshold. On ACTION_BATTERY_CHANGED it turns
 * the level and scale extras into a percentage. If that percentage is below
 * AdwizeConstants.low_battery_percentage or above high_battery_percentage, it writes an activity
 * entry with code 12 and the percentage as its first parameter through DBOperations.
 */
package com.ixrorel.ott.adwize.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixrorel.ott.adwize.adwizeBeans.ActivityInfoBean;
import com.ixrorel.ott.adwize.adwizeInterfaces.AdwizeConstants;
import com.ixrorel.ott.adwize.databaseOperations.DBOperations;

import java.util.Date;

public class BatteryStatusReceiver extends BroadcastReceiver{

    static final String TAG = "BatteryStatusReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG,"on receive"+intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED))
        {
        	int rawlevel = intent.getIntExtra("level", -1);
    	    int scale = intent.getIntExtra("scale", -1);
    	    int level = -1;

    	    // If either extra is missing, or the scale is not positive, level stays at -1. That
    	    // reading is logged whenever the low threshold is above -1.
    	    if (rawlevel >= 0 && scale > 0) {

    	      // The result is scaled before the integer division, so no precision is lost early.
    	      // For example, level 45 and scale 50 give 4500 / 50 = 90.
    	      level = (rawlevel * 100) / scale;

    	    }

            Log.d(TAG, "Battery action changed" + level + "%");
            if(level<AdwizeConstants.low_battery_percentage || level>AdwizeConstants.high_battery_percentage) {
                Log.d(TAG,"battery level reached threshold values");
                ActivityInfoBean activityInfoBean=new ActivityInfoBean();
                activityInfoBean.setActivitycode(12);
                activityInfoBean.setLogTime(new Date());
                activityInfoBean.setParam1(String.valueOf(level));

                DBOperations dbOperations=new DBOperations(context);
                dbOperations.updateActivityLog(activityInfoBean);
            }

		}
		
	}

}
