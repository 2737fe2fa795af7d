package com.ixrorel.ott.adwize.databaseSynchroniser;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ixrorel.ott.adwize.adwizeInterfaces.AdwizeConstants;
import com.ixrorel.ott.adwize.databaseOperations.DBOperations;

/**
 * Started by DatabaseSyncReceiver: reads the records the adwize store holds for the analytics
 * upload server (AdwizeConstants.adwize_service_url). Nothing in the app sets that address, so the
 * records stay in the store for a later sync; the service then stops.
 */
public class DatabaseSyncService extends Service {
	static final String TAG = "DatabaseSyncService";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		DBOperations dbOperations = new DBOperations(this);
		Log.d(TAG, "pending: " + dbOperations.getActivityLog().size() + " activities, "
				+ dbOperations.getAppViewingDetails().size() + " app sessions, "
				+ dbOperations.getChannelViewingDetails().size() + " channel views, "
				+ dbOperations.getVodViewingDetails().size() + " video views, "
				+ dbOperations.getNetworkConnectionDetails().size() + " network periods, "
				+ dbOperations.getBatteryUsageDetails().size() + " battery logs; upload address "
				+ AdwizeConstants.adwize_service_url);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
