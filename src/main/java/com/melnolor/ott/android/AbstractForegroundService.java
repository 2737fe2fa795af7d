/*
 * Base for services that enter and leave the foreground through reflected Method objects held in
 * protected fields. startForegroundCompat and stopForegroundCompat call mStartForeground or
 * mStopForeground when set. Otherwise they fall back to mSetForeground and post or cancel the
 * notification through mNotifyManager. Every reflective call goes through invokeMethod, which logs
 * and swallows invocation failures. The method fields and mNotifyManager are read but not assigned
 * here, so a subclass must set them before either compat method runs.
 */
package com.melnolor.ott.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;

import com.melnolor.ott.android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class AbstractForegroundService extends Service {

	public static String TAG = "ForegroundService";;
	protected static final Class<?>[] mStartForegroundSignature = new Class[] {
			int.class, Notification.class };
	protected static final Class<?>[] mStopForegroundSignature = new Class[] { boolean.class };
	protected static final Class<?>[] mSetForegroundSignature = new Class[] { boolean.class };
	protected NotificationManager mNotifyManager;
	protected Method mStartForeground;
	protected Method mStopForeground;
	protected Method mSetForeground;
	/**
	 * Argument arrays are reused across calls; each compat method overwrites their slots before
	 * invoking.
	 */
	protected Object[] mSetForegroundArgs = new Object[1];
	protected Object[] mStartForegroundArgs = new Object[2];
	protected Object[] mStopForegroundArgs = new Object[1];
	protected Notification foregroundNotification;

	/**
	 * Only InvocationTargetException and IllegalAccessException are caught and logged; an
	 * IllegalArgumentException from a wrong argument count or type still propagates to the caller.
	 */
	protected void invokeMethod(Method method, Object[] args) {

		try {
			method.invoke(this, args);
		} catch (InvocationTargetException e) {
			Log.w("ApiDemos", "Unable to invoke method", e);
		} catch (IllegalAccessException e) {
			Log.w("ApiDemos", "Unable to invoke method", e);
		}

	}

	protected void startForegroundCompat(int id, Notification notification) {
		Log.d(TAG, "startforground..............");
		if (mStartForeground != null) {
			mStartForegroundArgs[0] = Integer.valueOf(id);
			mStartForegroundArgs[1] = notification;

			invokeMethod(mStartForeground, mStartForegroundArgs);

		} else {

			mSetForegroundArgs[0] = Boolean.TRUE;
			invokeMethod(mSetForeground, mSetForegroundArgs);
			// On this path the notification is posted separately, because the setForeground call
			// takes only a boolean.
			mNotifyManager.notify(id, notification);
		}
	}

	protected void stopForegroundCompat(int id) {
		Log.d(TAG, "stopforground");

		if (mStopForeground != null) {
			mStopForegroundArgs[0] = Boolean.TRUE;

			invokeMethod(mStopForeground, mStopForegroundArgs);

		} else {
			mNotifyManager.cancel(id);
			mSetForegroundArgs[0] = Boolean.FALSE;

			invokeMethod(mSetForeground, mSetForegroundArgs);

		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Log.d(TAG, "onLowMemory");
	}
}
