/*
 * Turns the app's own broadcasts into calls on an AppActivities recorder, picking the call by
 * comparing the intent's action with the string constants below and passing along extras such as
 * rating, language and video identifiers. A new AppActivities is built from the incoming context
 * on every broadcast, so nothing carries over from one broadcast to the next. An app-open
 * broadcast also starts the AdwizeAwareActivity service once the open has been recorded. A
 * broadcast whose action matches no branch produces no call.
 */
package com.ixrorel.ott.adwize.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixrorel.ott.adwize.AdwizeAwareActivity;
import com.ixrorel.ott.adwize.adwizeActivities.AppActivities;

/**
 * This class receives the various type of activities made by user on app for
 * Adwize.
 */

public class ActivityReceiver extends BroadcastReceiver {

	static final String TAG = "ActivityReceiver";

	// Constants for different type of intents from app
	public static final String ACTION_APP_OPEN = "com.melnolor.omni.action.APP_OPEN";
	public static final String ACTION_APP_CLOSE = "com.melnolor.omni.action.APP_CLOSE";
	public static final String ACTION_CHANNEL_CHANGE = "com.melnolor.omni.action.CHANNEL_CHANGE";
	public static final String ACTION_GENRE_CHANGE = "com.melnolor.omni.action.GENRE_CHANGE";
	public static final String ACTION_CATEGORY_CHANGE = "com.melnolor.omni.action.CATEGORY_CHANGE";
	public static final String ACTION_VIDEO_OPEN = "com.melnolor.omni.action.VIDEO_OPEN";
	public static final String ACTION_VIDEO_CLOSE = "com.melnolor.omni.action.VIDEO_CLOSE";
	public static final String ACTION_VIDEO_PURCHASE_ATTEMPT = "com.melnolor.omni.action.VIDEO_PURCHASE_ATTEMPT";
	public static final String ACTION_VIDEO_PREVIEW = "com.melnolor.omni.action.VIDEO_PREVIEW";
	public static final String ACTION_VIDEO_PURCHASED = "com.melnolor.omni.action.VIDEO_PURCHASE";
	public static final String ACTION_SEARCHED_KEYWORD = "com.melnolor.omni.action.SEARCH_KEYWORD";

	/**
	 * Replaced at the start of every onReceive, so it only ever holds the recorder for the
	 * broadcast being handled.
	 */
	AppActivities appActivities = null;
    boolean flag=false;
    @Override
	public void onReceive(Context context, Intent intent) {
		appActivities = new AppActivities(context, "");

		if (intent.getAction().equals(ACTION_APP_OPEN))
        {
            Log.d(TAG,"GGGGG");

			// The open is recorded before the service starts, so it is logged even if starting the
			// service fails.
			appActivities.appOpen();
            registerAwareActivity(context);
      }
		else if (intent.getAction().equals(ACTION_APP_CLOSE))
			appActivities.appClose();
		
		else if (intent.getAction().equals(ACTION_CHANNEL_CHANGE)) {
			// If the sender leaves out the rating extra, both this log line and the recorder get
			// 0.
			Log.d(TAG, "Rating:" + intent.getIntExtra("rating", 0));
			appActivities.channelChanged(
					intent.getStringExtra("channel_callsign"),
					intent.getIntExtra("rating", 0),
					intent.getStringExtra("language"));

		} else if (intent.getAction().equals(ACTION_GENRE_CHANGE)) {
			// When there is no sub-genre extra, genreChange gets 0 as the sub-genre. A missing
			// genre extra also reads as 0.
			if (intent.hasExtra("sub_genre")) {
				Log.d(TAG, "Genre:" + intent.getIntExtra("genre", 0));
				Log.d(TAG, "SubGenre:" + intent.getIntExtra("sub_genre", 0));
				appActivities.genreChange(intent.getIntExtra("genre", 0),
						intent.getIntExtra("sub_genre", 0));
			} else {
				Log.d(TAG, "Genre:" + intent.getIntExtra("genre", 0));
				appActivities.genreChange(intent.getIntExtra("genre", 0), 0);
			}

		}

		else if (intent.getAction().equals(ACTION_CATEGORY_CHANGE))
			appActivities.categoryChange(intent.getIntExtra("Category", 0));

		else if (intent.getAction().equals(ACTION_VIDEO_OPEN)) {
			// The name is checked only so that the log line gets a non-null message. videoOpen
			// still gets the raw value, which may be null.
			if (intent.getStringExtra("videoname") != null) {

				Log.d(TAG, intent.getStringExtra("videoname"));
			} else {
				Log.d(TAG, "video name is null");
			}
			// Any string extra the sender omits reaches videoOpen as null, and a missing rating
			// arrives as 0.
			appActivities.videoOpen(intent.getStringExtra("videoname"),
					intent.getIntExtra("rating", 0),
					intent.getStringExtra("language"),intent.getStringExtra("contentType"),intent.getStringExtra("contentId"),intent.getStringExtra("seasonsId"));

		}

		else if (intent.getAction().equals(ACTION_VIDEO_CLOSE)) {
			Log.d(TAG, "videoclose");
			// The two keys differ in case ("startpause" and "endPause"). Senders must use exactly
			// these spellings, or the values arrive as null.
			appActivities.videoClose(intent.getStringExtra("startpause"),
					intent.getStringExtra("endPause"));
		}

		else if (intent.getAction().equals(ACTION_SEARCHED_KEYWORD))
			appActivities.searchContent(intent.getStringExtra("keyword"));

    }

    /**
     * Starts AdwizeAwareActivity with startService through an explicit intent aimed at that class.
     * Its only caller here is the app-open branch.
     */
    public void registerAwareActivity(Context contextMain)
    {
        Log.d(TAG,"starting adwize aware activity");
        Intent intent=new Intent(contextMain, AdwizeAwareActivity.class);
        contextMain.startService(intent);
        Log.d(TAG,"after starting adwize aware activity");
    }
}
