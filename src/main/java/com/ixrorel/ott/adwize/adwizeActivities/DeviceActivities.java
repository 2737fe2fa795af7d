/*
 * Records how long wifi and mobile data stay on. networkStatusChange stamps each enable or disable
 * event with the current time and parks it in a static map shared by all instances. A disable that
 * finds its matching enable calls processActivities, which inserts a network connection row
 * through DBOperations when the gap reaches the AdwizeConstants minimum. The enable entry is then
 * dropped. Codes 1 and 2 pair for wifi, and codes 3 and 4 pair for mobile data.
 */
package com.ixrorel.ott.adwize.adwizeActivities;

import android.content.Context;
import android.util.Log;

import com.ixrorel.ott.adwize.adwizeBeans.ActivityInfoBean;
import com.ixrorel.ott.adwize.adwizeBeans.NetworkInfoBean;
import com.ixrorel.ott.adwize.adwizeInterfaces.AdwizeConstants;
import com.ixrorel.ott.adwize.databaseOperations.DBOperations;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class DeviceActivities {
	static final String TAG = "DeviceActivities";
	/**
	 * Written as the ecosystem id on every network row this class inserts.
	 */
	private static final String ECO_ID = "MELNOLOR";
	// pending network events keyed by code:
	// 1 wifi enabled, 2 wifi disabled, 3 mobile data enabled, 4 mobile data disabled
	static HashMap<Integer,ActivityInfoBean> activities = new HashMap<Integer,ActivityInfoBean>() ;
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	Context context = null;
	String deviceId = null ;
	public DeviceActivities(Context cxt,String deviceId){
		this.deviceId = deviceId ;
		context = cxt ;
	}

	/**
	 * Codes outside 1 to 4 build a bean and store nothing. A repeated enable overwrites the
	 * earlier one, so usage counts from the latest enable.
	 */
	public void networkStatusChange(int activityCode){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		if(activityCode == 1){
			Log.d(TAG, "wifi enabled");
			activityInfoBean.setLogTime(new Date()) ;
			activities.put(1, activityInfoBean);
		}
		else if(activityCode == 2){
			Log.d(TAG, "wifi disabled");
			activityInfoBean.setLogTime(new Date()) ;
			// The disable entry goes in before processing because processActivities reads it.
			// Removing the enable afterwards keeps a later disable from pairing with it again.
			activities.put(2, activityInfoBean);
			if(activities.containsKey(1)){
				processActivities(2);
				activities.remove(1);
			}
		}
		else if(activityCode == 3){
			Log.d(TAG, "mobile data enabled");
			activityInfoBean.setLogTime(new Date()) ;
			activities.put(3, activityInfoBean);
		}
		else if(activityCode == 4){
			Log.d(TAG, "cellular disabled");
			activityInfoBean.setLogTime(new Date()) ;
			activities.put(4, activityInfoBean);
			if(activities.containsKey(3)){
				processActivities(4);
				activities.remove(3);
			}
		}
	}


	/**
	 * Entries stay in the map after a row is written; the caller removes the enable entry once it
	 * is paired, so a second disable without a new enable writes no row.
	 */
	public void processActivities(int activityCode) {
		if(activityCode == 2){
			Log.d(TAG, "WIFI enabled time:"+activities.get(1).getLogTime()+" disabled time:"+activities.get(2).getLogTime());
			Date start = activities.get(1).getLogTime();
			Date end = activities.get(2).getLogTime();
			// Example: enabled at 09:00:00 and disabled at 09:20:00 gives 1200 seconds, and
			// integer division drops leftover milliseconds.
			long timediff = (end.getTime()-start.getTime())/1000;
			Log.d(TAG,"wifi usage time in sec:"+timediff);
			if(timediff >= AdwizeConstants.min_wifi_usage_time){
				Log.d(TAG,"wifi threshold value satisfied");
				NetworkInfoBean networkInfoBean = new NetworkInfoBean();
				networkInfoBean.setEcoSystemId(ECO_ID);
				networkInfoBean.setNetworkType("WIFI");
				networkInfoBean.setEnabledTime(activities.get(1).getLogTime());
				networkInfoBean.setDisabledTime(activities.get(2).getLogTime());
				DBOperations dbOperations = new DBOperations(context);
				dbOperations.insertNetworkConnectionDetails(networkInfoBean);
			}
		}
		else if(activityCode == 4){
			// A missing enable or disable entry makes the lookups throw NullPointerException,
			// which is caught and printed, so no row is written.
			try {
				Log.d(TAG, "cellular data enabled time:" + activities.get(3).getLogTime() + " disabled time:" + activities.get(4).getLogTime());
				Date start = activities.get(3).getLogTime();
				Date end = activities.get(4).getLogTime();
				long timediff = (end.getTime() - start.getTime()) / 1000;
				Log.d(TAG, "mobiledata usage time in sec:" + timediff);
				if (timediff >= AdwizeConstants.min_wifi_usage_time) {
					Log.d(TAG, "mobiledata threshold value satisfied");
					NetworkInfoBean networkInfoBean = new NetworkInfoBean();
					networkInfoBean.setEcoSystemId(ECO_ID);
					// Same row shape as the wifi branch, with the network type text telling the
					// two networks apart.
					networkInfoBean.setNetworkType("Mobiledata");
					networkInfoBean.setEnabledTime(activities.get(3).getLogTime());
					networkInfoBean.setDisabledTime(activities.get(4).getLogTime());
					DBOperations dbOperations = new DBOperations(context);
					dbOperations.insertNetworkConnectionDetails(networkInfoBean);
				}
			}catch(NullPointerException np){
				np.printStackTrace();
			}
		}
	}
}
