package com.ixrorel.ott.adwize;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.ixrorel.ott.adwize.broadcastReceivers.BatteryStatusReceiver;
import com.ixrorel.ott.adwize.broadcastReceivers.ScreenReceiver;

/**
 * A service despite its name (ActivityReceiver starts it on APP_OPEN with startService). Screen
 * on/off and battery changes reach only receivers registered at run time, so while it runs it
 * registers ScreenReceiver and BatteryStatusReceiver, and drops them when it is stopped.
 */
public class AdwizeAwareActivity extends Service {
	static final String TAG = "AdwizeAwareActivity";

	private ScreenReceiver screenReceiver;
	private BatteryStatusReceiver batteryStatusReceiver;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (screenReceiver == null) {
			Log.d(TAG, "registering screen and battery receivers");
			IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
			screen.addAction(Intent.ACTION_SCREEN_OFF);
			screenReceiver = new ScreenReceiver();
			registerReceiver(screenReceiver, screen);
			batteryStatusReceiver = new BatteryStatusReceiver();
			registerReceiver(batteryStatusReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
			unregisterReceiver(batteryStatusReceiver);
			screenReceiver = null;
			batteryStatusReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
