/*
 * Turns app, channel and video events into timed viewing records. Each event method builds an
 * ActivityInfoBean stamped with the current time and the device id. Most beans are parked in the
 * shared static map under their activity code; preview, purchase and search events are written
 * straight to the activity log through DBOperations. A closing event pairs with its parked opening
 * event, and processActivities works out the elapsed seconds, formats them with getDateFromMillis,
 * and inserts an app, channel or VOD row only when the time reaches the matching AdwizeConstants
 * minimum.
 */
package com.ixrorel.ott.adwize.adwizeActivities;

import android.content.Context;
import android.util.Log;

import com.ixrorel.ott.adwize.adwizeBeans.ActivityInfoBean;
import com.ixrorel.ott.adwize.adwizeBeans.AppInfoBean;
import com.ixrorel.ott.adwize.adwizeBeans.ChannelInfoBean;
import com.ixrorel.ott.adwize.adwizeBeans.VodInfoBean;
import com.ixrorel.ott.adwize.adwizeInterfaces.AdwizeConstants;
import com.ixrorel.ott.adwize.databaseOperations.DBOperations;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class AppActivities {
	static final String TAG = "AppActivities";
	// pending activities keyed by activity code:
	// 1 app opened, 2 app closed, 3 channel changed, 4 genre changed,
	// 5 video opened, 6 video closed, 10 category changed
	static HashMap<Integer,ActivityInfoBean> activities = new HashMap<Integer,ActivityInfoBean>() ;
	/**
	 * Formats the text stored as createOn in videoOpen and the channel end time in a log line.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Parses the pause strings as time of day only, so two pause times parsed with it can be
	 * subtracted to get the paused seconds.
	 */
	SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
	Context context = null;
	String deviceId = null ;
	/**
	 * The activities map is static, so every instance shares the same pending events, whatever
	 * device id it was built with.
	 */
	public AppActivities(Context cxt,String deviceId){
		this.deviceId = deviceId ;
		context = cxt ;
	}


	/**
	 * Overwrites any earlier open entry, so an app session is measured from the latest open.
	 */
	public void appOpen(){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setLogTime(new Date()) ;
		activityInfoBean.setActivitycode(1) ;
		activities.put(1, activityInfoBean);
		Log.d(TAG, "App Opened"+deviceId);
		Log.d(TAG, "starttime"+activityInfoBean.getLogTime());
	}

	public void appClose(){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setLogTime(new Date()) ;
		activityInfoBean.setActivitycode(2) ;
		// The close entry is stored before processing because processActivities reads key 2.
		// Without an open entry the close stays parked and nothing is written.
		activities.put(2, activityInfoBean);
		if(activities.containsKey(1)){
			processActivities(2);
		}
		Log.d(TAG, "App Closed"+deviceId);
	}

	/**
	 * Stored under code 10 and dropped by the clear that follows an app close.
	 */
	public void categoryChange(int categoryId){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setLogTime(new Date()) ;
		activityInfoBean.setActivitycode(10) ;
		activityInfoBean.setCategoryId(categoryId);
		activities.put(10, activityInfoBean);
		Log.d(TAG, "Categoty changed"+deviceId);
	}

	public void channelChanged(String channel_callsign, int channel_rating, String channel_language){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setLogTime(new Date()) ;
		activityInfoBean.setActivitycode(3) ;
		activityInfoBean.setChannel_callsign(channel_callsign);
		activityInfoBean.setChannel_rating(channel_rating);
		activityInfoBean.setChannel_language(channel_language);
		// The previous channel is closed before the new one overwrites key 3. Processing measures
		// it from its log time to now and removes it. The first change after an open has nothing
		// to close.
		if(activities.containsKey(3)){
			processActivities(3);
		}
		activities.put(3, activityInfoBean);
		Log.d(TAG, "channel changed"+deviceId);
		Log.d(TAG, "channel changed"+channel_callsign);
	}

	public void videoOpen(String video_name,int video_rating, String video_language, String contentType,String contentID,String seasonsId){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setLogTime(new Date()) ;
		// createOn holds the open time as text in sdf format, in addition to the Date log time.
		activityInfoBean.setCreateOn(sdf.format(new Date()));
		activityInfoBean.setActivitycode(5) ;
		activityInfoBean.setVideo_name(video_name);
		activityInfoBean.setVideo_rating(video_rating);
		activityInfoBean.setVideo_language(video_language);

		activityInfoBean.setContentID(contentID);
		activityInfoBean.setContentTpe(contentType);
		activityInfoBean.setSeasonsId(seasonsId);

		activities.put(5, activityInfoBean);
		Log.d(TAG, "Video opened"+deviceId);
	}

	/**
	 * Both pause strings must parse as HH:mm:ss, or the watched time falls back to zero in
	 * processActivities.
	 */
	public void videoClose(String pausetime, String endpausetime){
		Log.d(TAG, "Video close"+deviceId);
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setStartPause(pausetime);
		activityInfoBean.setEndPause(endpausetime);
		activityInfoBean.setLogTime(new Date()) ;
		activityInfoBean.setActivitycode(6) ;
		activities.put(6, activityInfoBean);
		// Pairs only with a parked video open, and processing removes both entries afterwards.
		if(activities.containsKey(5)){
			processActivities(6);
		}
	}

	public void videoPreview(String video_name,String video_genre, String video_rating, String video_language){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setLogTime(new Date()) ;
		activityInfoBean.setActivitycode(11) ;
		// Written to the activity log at once under code 11, with no pairing and no map entry.
		DBOperations dbOperations = new DBOperations(context);
		dbOperations.updateActivityLog(activityInfoBean);
		Log.d(TAG, "Video preview"+deviceId);
	}

	public void videoPurchased(String video_name,String video_genre, String video_rating, String video_language){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setLogTime(new Date()) ;
		activityInfoBean.setActivitycode(11) ;
		DBOperations dbOperations = new DBOperations(context);
		dbOperations.updateActivityLog(activityInfoBean);
		Log.d(TAG, "Video Purchased"+deviceId);
	}

	public void videoPurchaseAttempt(String video_name,String video_genre, String video_rating, String video_language){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setLogTime(new Date()) ;
		activityInfoBean.setActivitycode(11) ;
		DBOperations dbOperations = new DBOperations(context);
		dbOperations.updateActivityLog(activityInfoBean);
		Log.d(TAG, "Video purchase attempted"+deviceId);
	}

	/**
	 * A sub genre of 0 is treated as none and left unset. The genre entry is read by the channel
	 * branch of processActivities to tag the channel row.
	 */
	public void genreChange(int genre_name, int sub_genreid){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setLogTime(new Date()) ;
		activityInfoBean.setActivitycode(4) ;
		activityInfoBean.setGenre(genre_name);
		if(sub_genreid !=0) {
			activityInfoBean.setSub_genre(sub_genreid);
			Log.d(TAG, "sub genery  changed"+sub_genreid);
		}
		activities.put(4, activityInfoBean);
		Log.d(TAG, "genre changed"+genre_name);
	}

	/**
	 * Code 13 is written at once, with the keyword carried in param1.
	 */
	public void searchContent(String keyword){
		ActivityInfoBean activityInfoBean = new ActivityInfoBean();
		activityInfoBean.setDeviceId(deviceId) ;
		activityInfoBean.setLogTime(new Date()) ;
		activityInfoBean.setActivitycode(13) ;
		activityInfoBean.setParam1(keyword);
		DBOperations dbOperations = new DBOperations(context);
		dbOperations.updateActivityLog(activityInfoBean);
		Log.d(TAG, "search content"+deviceId);
		Log.d(TAG, "search word"+keyword);
	}


	/**
	 * Callers check that the opening entry exists, and they store the close entry where one is
	 * read. Called directly without those entries, the lookups throw NullPointerException.
	 */
	public void processActivities(int activityCode) {
		if(activityCode == 2){
			Log.d(TAG, "APP USAGE start time:"+activities.get(1).getLogTime()+" endtime:"+activities.get(2).getLogTime());
			AppInfoBean appInfoBean = new AppInfoBean();
			Date startTime = activities.get(1).getLogTime();
			// Example: an open at 10:00:00 and a close at 10:05:30 give 330 seconds, formatted as
			// "00:05:30". Integer division drops leftover milliseconds.
			long sec = (activities.get(2).getLogTime().getTime()-startTime.getTime())/1000;
			String appTime = getDateFromMillis((int)sec);
			Log.d(TAG, "app time:"+appTime);
			if(sec >= AdwizeConstants.min_app_usage_time){
				appInfoBean.setStart_time(activities.get(1).getLogTime());
				appInfoBean.setEnd_time(activities.get(2).getLogTime());
				appInfoBean.setDuration(appTime);
				DBOperations dbOperations = new DBOperations(context);
				dbOperations.insertAppViewingDetails(appInfoBean);
			}
			// Clearing drops every pending entry, including any channel, genre, category or video,
			// so none of them can pair after the next open.
			activities.clear();
		}else if(activityCode == 3){
			Log.d(TAG, "Channel USAGE start time:"+activities.get(3).getLogTime());
			Log.d(TAG, "endtime:"+sdf.format(new Date()));
			// The genre entry may be absent, in which case the channel row gets no genre.
			ActivityInfoBean genreBean = activities.get(4);
			Log.d(TAG, "genre:"+(genreBean != null ? String.valueOf(genreBean.getGenre()) : "none"));
			Log.d(TAG, "Channel_name:"+activities.get(3).getChannel_callsign());

			Date startTime = activities.get(3).getLogTime();
			// A channel has no stored close entry, so its end is the moment the next channel
			// change arrives.
			Date endTime = new Date();
			long sec = (endTime.getTime() - startTime.getTime())/1000;
			Log.d(TAG, "channel time:"+sec);
			if(sec >= AdwizeConstants.min_channel_viewing_time){
				Log.d(TAG, "Threshold value satisfied");
				ChannelInfoBean channelInfoBean = new ChannelInfoBean();
				channelInfoBean.setChannel_callsign(activities.get(3).getChannel_callsign());
				channelInfoBean.setChannel_rating(activities.get(3).getChannel_rating());
				if(genreBean != null){
					channelInfoBean.setChannel_genre(genreBean.getGenre());
				}
				channelInfoBean.setStart_time(activities.get(3).getLogTime());
				channelInfoBean.setEnd_time(new Date());

				Log.d(TAG, "Context:"+context);

				DBOperations dbOperations = new DBOperations(context);
				dbOperations.insertChannelViewingDetails(channelInfoBean);
			}
			// Removed so that the caller can park the new channel under key 3.
			activities.remove(3);
		}else if(activityCode == 6){
			Log.d(TAG, "Video USAGE start time:"+activities.get(5).getLogTime());
			Log.d(TAG, "endtime:"+activities.get(6).getLogTime());
			Log.d(TAG, "Video_name:"+activities.get(5).getVideo_name());
			Date startTime,pauseend ,endTime ,pausestart;
			// If either pause string fails to parse, sec stays 0 and videoTime stays "00:00", and
			// that zero is what the threshold check sees.
			long sec = 0;
			String videoTime ="00:00";
			try {
				startTime = activities.get(5).getLogTime();
				endTime = activities.get(6).getLogTime();
				pauseend = sdf1.parse(activities.get(6).getEndPause());
				pausestart = sdf1.parse(activities.get(6).getStartPause());
				// watched time minus the paused interval
				sec = (endTime.getTime() - startTime.getTime()) / 1000 - (pauseend.getTime() - pausestart.getTime()) / 1000;
				videoTime = getDateFromMillis((int)sec);
				Log.d(TAG, "video sec:-:"+sec);
				Log.d(TAG, "video time:"+videoTime);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			if(sec >= AdwizeConstants.min_video_watching_time){
				Log.d(TAG, "threshold value satiisified for video watching");
				VodInfoBean vodInfoBean = new VodInfoBean();
				vodInfoBean.setVideo_name(activities.get(5).getVideo_name());
				vodInfoBean.setVideo_language(activities.get(5).getVideo_language());
				vodInfoBean.setVideo_rating(String.valueOf(activities.get(5).getVideo_rating()));
				vodInfoBean.setContentTpe(String.valueOf(activities.get(5).getContentTpe()));
				vodInfoBean.setContentID(String.valueOf(activities.get(5).getContentID()));
				vodInfoBean.setSeasonsId(String.valueOf(activities.get(5).getSeasonsId()));
				vodInfoBean.setVideo_genre(1);
				vodInfoBean.setVideo_sub_genre(1);
				vodInfoBean.setStart_time(activities.get(5).getLogTime());
				vodInfoBean.setEnd_time(activities.get(6).getLogTime());
				vodInfoBean.setStartPause(activities.get(6).getStartPause());
				vodInfoBean.setEndPause(activities.get(6).getEndPause());
				vodInfoBean.setDuration(videoTime);
				DBOperations dbOperations = new DBOperations(context);
				dbOperations.insertVODViewingDetails(vodInfoBean);
			}
			// Both entries go, so a second close without a new open writes nothing.
			activities.remove(5);
			activities.remove(6);
		}
	}

	/**
	 * Takes a count of seconds and returns HH:MM:SS. Example: 3725 gives 1 hour, 125 seconds
	 * remaining, 2 minutes and 5 seconds, so "01:02:05". Hours of 100 or more print with more than
	 * two digits.
	 */
	public static String getDateFromMillis(int seconds){
		int hr = (int)seconds/3600;
		int rem = (int)seconds%3600;
		int mn = rem/60;
		int sec = rem%60;
		String hrStr = (hr<10 ? "0" : "")+hr;
		String mnStr = (mn<10 ? "0" : "")+mn;
		String secStr = (sec<10 ? "0" : "")+sec;
		return hrStr+":"+mnStr+":"+secStr;
	}
}
