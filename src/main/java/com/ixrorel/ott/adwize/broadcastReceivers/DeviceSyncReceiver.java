/*
 * Starts DeviceSyncService on every broadcast it receives, whatever the action. Unlike the
 * database receiver, it does not catch failures from startService.
 */
package com.ixrorel.ott.adwize.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrorel.ott.adwize.databaseSynchroniser.DeviceSyncService;

/**
 * This class launches the Device Sync Service.
 */

public class DeviceSyncReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent i=new Intent(context,DeviceSyncService.class);
		context.startService(i);
	}

}
