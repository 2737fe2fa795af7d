package com.ixrorel.ott.adwize.databaseSynchroniser;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ixrorel.ott.adwize.adwizeInterfaces.AdwizeConstants;
import com.ixrorel.ott.adwize.databaseOperations.DBOperations;

/**
 * Started by DeviceSyncReceiver: reads the device rows the adwize store holds for the analytics
 * upload server (AdwizeConstants.adwize_service_url). Nothing in the app sets that address, so the
 * rows stay in the store for a later sync; the service then stops.
 */
public class DeviceSyncService extends Service {
	static final String TAG = "DeviceSyncService";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "pending devices: " + new DBOperations(this).getDeviceInfo().size()
				+ "; upload address " + AdwizeConstants.adwize_service_url);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
