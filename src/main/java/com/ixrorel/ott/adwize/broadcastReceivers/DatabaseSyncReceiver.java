/*
 * Starts DatabaseSyncService whenever any broadcast reaches this receiver, without checking the
 * intent's action.
 */
package com.ixrorel.ott.adwize.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrorel.ott.adwize.databaseSynchroniser.DatabaseSyncService;

/**
 * This class launches the Database Sync Service.
 */

public class DatabaseSyncReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context,Intent intent)
	{
		// Any exception thrown while starting the service is printed and swallowed, so onReceive
		// always returns normally.
		try
		{
			Intent i = new Intent(context, DatabaseSyncService.class);
			context.startService(i);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

}
