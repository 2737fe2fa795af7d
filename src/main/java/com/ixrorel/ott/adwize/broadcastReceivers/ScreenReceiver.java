/*
 * Records screen lock and unlock events. The entry has code 22 for ACTION_SCREEN_OFF or 23 for
 * ACTION_SCREEN_ON, a text label, the device id from shared preferences and the current time. It
 * is written through DBOperations and the activity log is then read back.
 */
package com.ixrorel.ott.adwize.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixrorel.rabbithole.R;
import com.ixrorel.ott.adwize.adwizeBeans.ActivityInfoBean;
import com.ixrorel.ott.adwize.databaseOperations.DBOperations;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class is to receive the activities done by user on mobile screen
 */

public class ScreenReceiver extends BroadcastReceiver
{
	static final String TAG = "ScreenReceiver";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.d(TAG, "in on receive");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		SharedPreferences sharedPreferences=context.getSharedPreferences(context.getString(R.string.device_info_key), 0);
		// If no device id has been stored, the placeholder "deviceid" is used.
		String deviceId=sharedPreferences.getString(context.getString(R.string.device_id_key), "deviceid");

		ActivityInfoBean activityInfoBean=new ActivityInfoBean();

		// Any other action leaves the code and label unset, but an entry is still written.
		if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
		{
			Log.d(TAG, "screen locked");
			activityInfoBean.setParam1("screen locked");
			activityInfoBean.setActivitycode(22);
		}
		else if( intent.getAction().equals(Intent.ACTION_SCREEN_ON))
		{
			Log.d(TAG, "screen unlocked");
			activityInfoBean.setParam1("screen unlocked");
			activityInfoBean.setActivitycode(23);
		}

		activityInfoBean.setDeviceId(deviceId);
		activityInfoBean.setLogTime(new Date());

		DBOperations dbOperations=new DBOperations(context);
		dbOperations.updateActivityLog(activityInfoBean);
		// The activity log is read back right after the insert, and nothing is done here with what
		// it returns.
		dbOperations.getActivityLog();
	}
}
