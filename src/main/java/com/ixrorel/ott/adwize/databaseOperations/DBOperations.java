/*
 * Stores and retrieves locally logged viewing, activity, device, network and battery records in a
 * SQLite database obtained from DatabaseHelper. Each insert method compiles one parameterised
 * INSERT, binds the bean's non-empty values, and commits it in its own transaction; SQLite stores
 * parameters left unbound as NULL. Each get method reads a whole table into a list of beans that
 * carry the row's record_id. Each delete method takes such a list and removes those rows by
 * record_id in a single transaction. All methods share the one `database` field, which every call
 * overwrites before use.
 */
package com.ixrorel.ott.adwize.databaseOperations;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ixrorel.ott.adwize.adwizeBeans.ActivityInfoBean;
import com.ixrorel.ott.adwize.adwizeBeans.AppInfoBean;
import com.ixrorel.ott.adwize.adwizeBeans.BatteryUsageBean;
import com.ixrorel.ott.adwize.adwizeBeans.ChannelInfoBean;
import com.ixrorel.ott.adwize.adwizeBeans.DeviceInfoBean;
import com.ixrorel.ott.adwize.adwizeBeans.NetworkInfoBean;
import com.ixrorel.ott.adwize.adwizeBeans.VodInfoBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data-access helper with one method per table and operation; each method opens and closes its own
 * transaction, so no call depends on a previous one having run.
 */
public class DBOperations {
private DatabaseHelper databaseHelper=null;

static final String TAG = "DBOperations";
	private static final String TABLE_NAME = "device_info";
	/**
	 * Overwritten at the start of every method with DatabaseHelper.getDatabase(), so it only holds
	 * the handle fetched by the most recent call.
	 */
	private SQLiteDatabase database=null;
	 private static final String DROP_TABLE = "DROP TABLE ACTIVITY_LOG";
	 private static final String DROP_TABLE_DEVICE = "DROP TABLE DEVICE_INFO";

	private Context contextV = null;
	private static final int DATABASE_VERSION = 2;
	 private static final String DATABASE_NAME="adwize";
	   /**
	    * The context is handed to DatabaseHelper.getInstance, which must run before the static
	    * DatabaseHelper.getDatabase() calls made by the other methods.
	    */
	   public DBOperations(Context context){
		   this.contextV=context;
		   databaseHelper=DatabaseHelper.getInstance(context);
	   }

	/**
	 * Writes one row built from the static DeviceInfoBean fields rather than from a parameter, so
	 * those fields must be filled before this is called.
	 */
	public void insertDeviceInfo(){
		Log.d(TAG,"insert device info");
		database = DatabaseHelper.getDatabase();
			database.beginTransaction();
			// created is filled by SQLite's date('now'), which gives the current UTC date as
			// YYYY-MM-DD text.
			SQLiteStatement stmt = database.compileStatement("INSERT INTO DEVICE_INFO(device_serial," +
					"device_city,device_state,device_country,created)" +
					"values(?,?,?,?,date('now'))");
		try {
			// Unlike the other parameters, the serial is bound without a null check; Android's
			// bindString throws on null, so a null deviceId sends control to the catch block and
			// no row is written.
			stmt.bindString(1, DeviceInfoBean.deviceId);

			// City, state and country are optional: a null field leaves its parameter unbound, so
			// that column is stored as NULL.
			if(DeviceInfoBean.city!=null){
				stmt.bindString(2,(DeviceInfoBean.city));
			}
				if (DeviceInfoBean.state!= null) {
					stmt.bindString(3, (DeviceInfoBean.state));
				}
			if(DeviceInfoBean.country!= null){
					stmt.bindString(4,(DeviceInfoBean.country));
			}
			stmt.execute();
			database.setTransactionSuccessful();
			Log.d(TAG,"inserted successfully");
		} catch (Exception ex) {
			ex.printStackTrace();


		} finally {
			// clearBindings and close run after the transaction ends, so the compiled statement is
			// released whether or not the insert succeeded.
			database.endTransaction();
			if(stmt!=null) {
				stmt.clearBindings();
				stmt.close();
			}
		}
	}

	/**
	 * Every row gets the literal text "deviceId" in device_id; start and end times are stored as
	 * Date.toString() text, which getAppViewingDetails later parses back with new Date(String).
	 */
	public void insertAppViewingDetails(AppInfoBean appInfoBean){
		Log.d(TAG,"insert app viewing details");
		database = DatabaseHelper.getDatabase();
		database.beginTransaction();
		SQLiteStatement stmt = null;
		try {

			stmt = database.compileStatement("INSERT INTO adwize_app_viewing_details " +
					"(device_id,start_time,end_time,duration,created)" +
					"VALUES(?,?,?,?,DATE('now'))");
			stmt.bindString(1,"deviceId");
			if(appInfoBean.getStart_time()!=null){
				stmt.bindString(2,(appInfoBean.getStart_time()).toString());
			}
			if(appInfoBean.getEnd_time()!=null){
				stmt.bindString(3,(appInfoBean.getEnd_time()).toString());
			}
			if(appInfoBean.getDuration()!=null){
				stmt.bindString(4,(appInfoBean.getDuration()));
			}
			stmt.execute();
			database.setTransactionSuccessful();
			Log.d(TAG,"inserted successfully");
		} catch (Exception ex) {
			ex.printStackTrace();


		} finally {
			database.endTransaction();
			if(stmt!=null) {
				stmt.clearBindings();
				stmt.close();
			}
		}
	}

	/**
	 * Genre and rating are ints, and 0 is treated as absent, so a real value of 0 is stored as
	 * NULL; for example genre 0 with rating 5 stores NULL and "5".
	 */
	public void insertChannelViewingDetails(ChannelInfoBean channelInfoBean){
		Log.d(TAG,"insert channel viewing details");
		database = DatabaseHelper.getDatabase();
		database.beginTransaction();
		SQLiteStatement stmt = database.compileStatement("INSERT INTO channel_viewing_details" +
				" (device_id,channel_callsign,genre,rating,channel_viewing_start_time,channel_viewing_end_time,created)" +
				"VALUES(?,?,?,?,?,?,DATE('now'))");
		try {
			stmt.bindString(1,"deviceId");
			if(channelInfoBean.getChannel_callsign()!=null){
				stmt.bindString(2,(channelInfoBean.getChannel_callsign()));
			}
			if(channelInfoBean.getChannel_genre()!=0){
				stmt.bindString(3,String.valueOf(channelInfoBean.getChannel_genre()));
			}
			if(channelInfoBean.getChannel_rating()!=0){
				stmt.bindString(4,String.valueOf(channelInfoBean.getChannel_rating()));
			}
			if(channelInfoBean.getStart_time()!=null){
				stmt.bindString(5,(channelInfoBean.getStart_time()).toString());
			}
			if(channelInfoBean.getEnd_time()!=null){
				stmt.bindString(6,(channelInfoBean.getEnd_time()).toString());
			}
			stmt.execute();
			database.setTransactionSuccessful();
			Log.d(TAG,"inserted successfully");
		} catch (Exception ex) {
			ex.printStackTrace();


		} finally {
			database.endTransaction();
			if(stmt!=null) {
				stmt.clearBindings();
				stmt.close();
			}
		}
	}

	/**
	 * Binds thirteen parameters in the column order of the INSERT, and each null or zero value
	 * leaves its column NULL; unlike the older insert methods, even the database lookup and
	 * statement compilation happen inside the try.
	 */
	public void insertVODViewingDetails(VodInfoBean vodInfoBean)
	{
		Log.d(TAG,"insert VOD viewing details");
		SQLiteStatement stmt = null;
		try{
			database = DatabaseHelper.getDatabase();
			database.beginTransaction();
			// Placeholder n matches the n-th listed column, so adding or reordering a column means
			// renumbering every bindString below.
			stmt = database.compileStatement("INSERT INTO adwize_vod_viewing_details (device_id,video_name,genre,sub_genre,rating,video_start_time,video_end_time,duration,startpause,endpause,contentId,contentType,seasonsId,created)VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,DATE('now'))");
			stmt.bindString(1,"deviceId");
			if(vodInfoBean.getVideo_name()!=null){
				stmt.bindString(2,(vodInfoBean.getVideo_name()));
			}
			if(vodInfoBean.getVideo_genre()!=0){
				stmt.bindString(3,String.valueOf(vodInfoBean.getVideo_genre()));
			}
			if(vodInfoBean.getVideo_sub_genre()!=0){
				stmt.bindString(4,String.valueOf(vodInfoBean.getVideo_sub_genre()));
			}
			if(vodInfoBean.getVideo_rating()!=null){
				stmt.bindString(5,(vodInfoBean.getVideo_rating()));
			}

			if(vodInfoBean.getStart_time()!=null){
				stmt.bindString(6,(vodInfoBean.getStart_time()).toString());
			}
			if(vodInfoBean.getEnd_time()!=null){
				stmt.bindString(7,(vodInfoBean.getEnd_time()).toString());
			}
			if(vodInfoBean.getDuration()!=null){
				stmt.bindString(8,String.valueOf(vodInfoBean.getDuration()));
			}
			if(vodInfoBean.getStartPause()!=null){
				stmt.bindString(9,String.valueOf(vodInfoBean.getStartPause()));
			}
			if(vodInfoBean.getEndPause()!=null){
				stmt.bindString(10,String.valueOf(vodInfoBean.getEndPause()));
			}
			if(vodInfoBean.getContentID()!=null){
				stmt.bindString(11,String.valueOf(vodInfoBean.getContentID()));
			}
			if(vodInfoBean.getContentTpe()!=null){
				stmt.bindString(12,String.valueOf(vodInfoBean.getContentTpe()));
			}
			if(vodInfoBean.getSeasonsId()!=null){
				stmt.bindString(13,String.valueOf(vodInfoBean.getSeasonsId()));
			}

			stmt.execute();
			database.setTransactionSuccessful();
			Log.d(TAG,"inserted successfully");
		} catch (Exception ex) {
			ex.printStackTrace();


		} finally {
			// The inTransaction check is needed because the try block may fail before
			// beginTransaction has run, and ending a transaction that was never begun would throw.
			if (database != null && database.inTransaction()) database.endTransaction();
			if(stmt!=null) {
				stmt.clearBindings();
				stmt.close();
			}
		}
	}

	/**
	 * No field is null-checked here; a null network type or time makes bindString or toString
	 * throw, the catch prints it, and the rolled-back transaction leaves no row.
	 */
	public void insertNetworkConnectionDetails(NetworkInfoBean networkInfoBean){
		Log.d(TAG,"insert n/w connection details");
		database = DatabaseHelper.getDatabase();
		database.beginTransaction();
		SQLiteStatement stmt = database.compileStatement("INSERT INTO adwize_network_connection_details " +
				"(device_id,network_type,enabled_time,disabled_time,created)" +
				"VALUES(?,?,?,?,DATE('now'))");
		try {
			stmt.bindString(1,"deviceId");
			stmt.bindString(2,networkInfoBean.getNetworkType());
			stmt.bindString(3,networkInfoBean.getEnabledTime().toString());
			stmt.bindString(4,networkInfoBean.getDisabledTime().toString());
			stmt.execute();
			database.setTransactionSuccessful();
			Log.d(TAG,"inserted n/w details successfully");
		} catch (Exception ex) {
			ex.printStackTrace();


		} finally {
			database.endTransaction();
			if(stmt!=null) {
				stmt.clearBindings();
				stmt.close();
			}
		}
	}

	/**
	 * Percentage is stored as its decimal text and log time as Date.toString() text;
	 * getBatteryUsageDetails reads the percentage back with getInt.
	 */
	public void insertBatteryUsageDetails(BatteryUsageBean batteryUsageBean){
		Log.d(TAG,"insert battery usage details");
		database = DatabaseHelper.getDatabase();
		database.beginTransaction();
		SQLiteStatement stmt = database.compileStatement("INSERT INTO adwize_battery_usage_details " +
				"(device_id,battery_percentage,log_time,created)" +
				"VALUES(?,?,?,DATE('now'));");
		try {
			stmt.bindString(1,"deviceId");
			stmt.bindString(2,String.valueOf(batteryUsageBean.getBattery_percentage()));
			stmt.bindString(3,batteryUsageBean.getLog_time().toString());
			stmt.execute();
			database.setTransactionSuccessful();
			Log.d(TAG,"inserted battery details successfully");
		} catch (Exception ex) {
			ex.printStackTrace();


		} finally {
			database.endTransaction();
			if(stmt!=null) {
				stmt.clearBindings();
				stmt.close();
			}
		}
		// Runs after the insert's transaction has ended and reads back the whole battery table;
		// the returned list is dropped, so here its only effect is the two count log lines.
		getBatteryUsageDetails();
	}

	/**
	 * Returns one four-string list per DEVICE_INFO row; the transaction is never marked
	 * successful, which only means endTransaction rolls back a read.
	 */
	public List<List<String>> getDeviceInfo(){
		database =DatabaseHelper.getDatabase();
		database.beginTransaction();
		// SELECT * makes the positions below depend on the table's declared column order; column 0
		// is skipped and columns 1 through 4 are copied.
		Cursor cursor = database.rawQuery("SELECT * FROM  DEVICE_INFO",null);
		List<String> device;
		List<List<String>> deviceList = new ArrayList<>();
		while (cursor.moveToNext()){
			device = new ArrayList<String>();
				device.add(0,cursor.getString(1));
				device.add(1,cursor.getString(2));
				device.add(2,cursor.getString(3));
				device.add(3,cursor.getString(4));
				deviceList.add(device);
		}
		Log.d(TAG,"no of records:"+cursor.getCount());
		cursor.close();
		database.endTransaction();
		return deviceList;
	}

	/**
	 * Appends an ACTIVITY_LOG row with device_id set to the literal text "DeviceID"; log time is
	 * stored as Date.toString() text and parsed back in getActivityLog.
	 */
	public void updateActivityLog(ActivityInfoBean activityInfoBean){
		SQLiteStatement stmt = null;
		try{
			database =DatabaseHelper.getDatabase();
			database.beginTransaction();

			 stmt = database.compileStatement("INSERT INTO ACTIVITY_LOG(device_id," +
					"log_time,activity_code,param1,param2,param3,created)" +
					"VALUES(?,?,?,?,?,?,date('now'))");
			stmt.bindString(1,"DeviceID");
			if(activityInfoBean.getLogTime()!=null){
				stmt.bindString(2,(activityInfoBean.getLogTime().toString()));
			}
			// Activity code is bound as an integer with bindLong, and code 0 is treated as absent
			// and left NULL.
			if(activityInfoBean.getActivitycode()!=0){
				stmt.bindLong(3,(activityInfoBean.getActivitycode()));
			}
			if(activityInfoBean.getParam1()!=null){
				stmt.bindString(4,(activityInfoBean.getParam1()));
			}

			if(activityInfoBean.getParam2()!=null){
				stmt.bindString(5,(activityInfoBean.getParam2()));
			}
			// The param3 column is filled from getParam4(); getActivityLog reads that column back
			// into setParam3.
			if(activityInfoBean.getParam4()!=null){
				stmt.bindString(6,(activityInfoBean.getParam4()));
			}
			stmt.execute();
			database.setTransactionSuccessful();
			Log.d(TAG,"inserted successfully");


		} catch (Exception ex) {
			ex.printStackTrace();


		} finally {
			if (database != null && database.inTransaction()) database.endTransaction();
			if(stmt!=null) {
				stmt.clearBindings();
				stmt.close();
			}
		}

	}



	/**
	 * Maps every ACTIVITY_LOG row to an ActivityInfoBean; the try/finally closes the cursor and
	 * ends the transaction even if a row fails to convert.
	 */
	public List<ActivityInfoBean> getActivityLog(){
		database =DatabaseHelper.getDatabase();
		database.beginTransaction();
		ActivityInfoBean activityInfoBean;
		List<ActivityInfoBean> activityList = new ArrayList<ActivityInfoBean>();
		Cursor cursor = database.rawQuery("SELECT device_id,log_time,activity_code,param1,param2,param3,record_id FROM ACTIVITY_LOG",null);
		try {
		Log.d(TAG,"before no of activities:"+cursor.getCount());

		while (cursor.moveToNext()){
				activityInfoBean = new ActivityInfoBean();
				activityInfoBean.setDeviceId(cursor.getString(0));
				// Converts the stored Date.toString() text back with the Date(String) constructor,
				// and a NULL log_time gives a null Date instead of a parse attempt.
				Date time = cursor.isNull(1) ? null : new Date(cursor.getString(1));
				activityInfoBean.setLogTime(time);
				activityInfoBean.setActivitycode(cursor.getInt(2));
				activityInfoBean.setParam1(cursor.getString(3));
				activityInfoBean.setParam2(cursor.getString(4));
				activityInfoBean.setParam3(cursor.getString(5));
				// record_id is read as a string here, while the other readers use getInt;
				// deleteActivitiesLog concatenates it straight into its DELETE.
				activityInfoBean.setRecord_id(cursor.getString(6));
				activityList.add(activityInfoBean);

		}
		Log.d(TAG,"no of activities:"+cursor.getCount());

		database.setTransactionSuccessful();
		} finally {
		cursor.close();
		database.endTransaction();
		}
		return activityList;
	}

	/**
	 * Builds one AppInfoBean per row, with NULL start or end times becoming null Dates; unlike
	 * getActivityLog, close and endTransaction are not in a finally block.
	 */
	public List<AppInfoBean> getAppViewingDetails(){
		database =DatabaseHelper.getDatabase();
		database.beginTransaction();
		AppInfoBean appInfoBean;
		List<AppInfoBean> appViewingList = new ArrayList<AppInfoBean>();
		Cursor cursor = database.rawQuery("SELECT start_time,end_time,duration,record_id FROM adwize_app_viewing_details",null);
		Log.d(TAG,"before no of APP:"+cursor.getCount());
		while (cursor.moveToNext()){
			appInfoBean = new AppInfoBean();
			appInfoBean.setStart_time(cursor.isNull(0) ? null : new Date(cursor.getString(0)));
			appInfoBean.setEnd_time(cursor.isNull(1) ? null : new Date(cursor.getString(1)));
			appInfoBean.setDuration(cursor.getString(2));
			appInfoBean.setRecord_id(cursor.getInt(3));


			appViewingList.add(appInfoBean);
		}
		Log.d(TAG,"no of app:"+cursor.getCount());
		cursor.close();
		database.setTransactionSuccessful();
		database.endTransaction();
		return appViewingList;
	}

	public List<ChannelInfoBean> getChannelViewingDetails(){
		database =DatabaseHelper.getDatabase();
		database.beginTransaction();
		ChannelInfoBean channelInfoBean;
		List<ChannelInfoBean> channelViewingList = new ArrayList<ChannelInfoBean>();
		// SQLite matches table names without regard to case, so channel_viewing_Details names the
		// same table that insertChannelViewingDetails writes.
		Cursor cursor = database.rawQuery("SELECT channel_callsign,genre,rating,channel_viewing_start_time,channel_viewing_end_time,record_id FROM channel_viewing_Details",null);
		Log.d(TAG,"before no of channel:"+cursor.getCount());
		while (cursor.moveToNext()){
			channelInfoBean = new ChannelInfoBean();
				channelInfoBean.setChannel_callsign(cursor.getString(0));
				channelInfoBean.setChannel_genre(cursor.getInt(1));
				channelInfoBean.setChannel_rating(cursor.getInt(2));
				channelInfoBean.setStart_time(cursor.isNull(3) ? null : new Date(cursor.getString(3)));
				channelInfoBean.setEnd_time(cursor.isNull(4) ? null : new Date(cursor.getString(4)));
				channelInfoBean.setRecord_id(cursor.getInt(5));
				channelViewingList.add(channelInfoBean);

		}
		Log.d(TAG,"no of channel:"+cursor.getCount());
		cursor.close();
		database.setTransactionSuccessful();
		database.endTransaction();
		return channelViewingList;
	}

	/**
	 * Column indices in the getters follow the order of the SELECT list, not the table, so
	 * changing that list means shifting every index below.
	 */
	public List<VodInfoBean> getVodViewingDetails(){
		database =DatabaseHelper.getDatabase();
		database.beginTransaction();
		VodInfoBean vodInfoBean;
		List<VodInfoBean> vodViewingList = new ArrayList<VodInfoBean>();
		Cursor cursor = database.rawQuery("SELECT video_name,genre,sub_genre,rating,video_start_time,video_end_time,duration,startpause,endpause," +
				"contentId,contentType,seasonsId,record_id FROM ADWIZE_VOD_VIEWING_DETAILS",null);
		Log.d(TAG,"before no of vod:"+cursor.getCount());
		while (cursor.moveToNext()){
			vodInfoBean = new VodInfoBean();
			vodInfoBean.setVideo_name(cursor.getString(0));
			vodInfoBean.setVideo_genre(cursor.getInt(1));
			vodInfoBean.setVideo_sub_genre(cursor.getInt(2));
			vodInfoBean.setStart_time(cursor.isNull(4) ? null : new Date(cursor.getString(4)));
			vodInfoBean.setEnd_time(cursor.isNull(5) ? null : new Date(cursor.getString(5)));
			vodInfoBean.setDuration(cursor.getString(6));
			vodInfoBean.setStartPause(cursor.getString(7));
			vodInfoBean.setEndPause(cursor.getString(8));
			vodInfoBean.setContentID(cursor.getString(9));
			vodInfoBean.setContentTpe(cursor.getString(10));
			vodInfoBean.setSeasonsId(cursor.getString(11));
			vodInfoBean.setRecord_id(cursor.getInt(12));
			vodViewingList.add(vodInfoBean);

		}
		Log.d(TAG,"no of vod:"+cursor.getCount());
		cursor.close();
		database.setTransactionSuccessful();
		database.endTransaction();
		return vodViewingList;
	}

	/**
	 * Both time columns are parsed with no NULL check, relying on insertNetworkConnectionDetails
	 * writing a row only when both times are non-null.
	 */
	public List<NetworkInfoBean> getNetworkConnectionDetails(){
		database =DatabaseHelper.getDatabase();
		database.beginTransaction();
		NetworkInfoBean networkInfoBean;
		List<NetworkInfoBean> networkconnectionsList = new ArrayList<NetworkInfoBean>();
		Cursor cursor = database.rawQuery("SELECT record_id,network_type,enabled_time,disabled_time FROM adwize_network_connection_details",null);
		Log.d(TAG,"before no of network:"+cursor.getCount());
		while (cursor.moveToNext()){
			networkInfoBean = new NetworkInfoBean();
			networkInfoBean.setRecord_id(cursor.getInt(0));
			networkInfoBean.setNetworkType(cursor.getString(1));
			networkInfoBean.setEnabledTime(new Date(cursor.getString(2)));
			networkInfoBean.setDisabledTime(new Date(cursor.getString(3)));
			networkconnectionsList.add(networkInfoBean);
		}
		Log.d(TAG,"no of app:"+cursor.getCount());
		cursor.close();
		database.setTransactionSuccessful();
		database.endTransaction();
		return networkconnectionsList;
	}

	/**
	 * Battery log time is handed to the bean as raw text without parsing, and the percentage comes
	 * back as an int from the text stored by the insert.
	 */
	public List<BatteryUsageBean> getBatteryUsageDetails(){
		database =DatabaseHelper.getDatabase();
		database.beginTransaction();
		BatteryUsageBean batteryUsageBean;
		List<BatteryUsageBean> batteryUsageBeans = new ArrayList<>();
		Cursor cursor = database.rawQuery("SELECT record_id,battery_percentage,log_time FROM adwize_battery_usage_details",null);
		Log.d(TAG,"before no. of battery details:"+cursor.getCount());
		while (cursor.moveToNext()){
			batteryUsageBean = new BatteryUsageBean();
			batteryUsageBean.setRecord_id(cursor.getInt(0));
			batteryUsageBean.setBattery_percentage(cursor.getInt(1));
			batteryUsageBean.setLog_time(cursor.getString(2));
			batteryUsageBeans.add(batteryUsageBean);
		}
		Log.d(TAG,"after no. of battery details:"+cursor.getCount());
		cursor.close();
		database.setTransactionSuccessful();
		database.endTransaction();
		return batteryUsageBeans;
	}



	/**
	 * Deletes run for each bean in order inside one transaction, so the whole batch is committed
	 * together; an empty list commits an empty transaction.
	 */
	public void deleteChannelActivities(List<ChannelInfoBean> channelInfoBeanList){
		Log.d(TAG,"deleting channel activities");
		database = DatabaseHelper.getDatabase();
		database.beginTransaction();
		for(ChannelInfoBean channelInfoBean:channelInfoBeanList) {
			// The record id is joined into the SQL text, so it must be the numeric record_id that
			// getChannelViewingDetails read for that row.
			database.execSQL("delete from channel_viewing_details where record_id=" + channelInfoBean.getRecord_id());
		}

		database.setTransactionSuccessful();
		// The deletes become permanent only here, after setTransactionSuccessful has marked the
		// batch as complete.
		database.endTransaction();
	}

	/**
	 * Same batch pattern as deleteChannelActivities, removing each VOD row whose record_id matches
	 * a bean returned by getVodViewingDetails.
	 */
	public void deleteVODActivities(List<VodInfoBean> vodInfoBeanList){
		Log.d(TAG,"deleting vod activities");
		database = DatabaseHelper.getDatabase();
		database.beginTransaction();
		for(VodInfoBean vodInfoBean:vodInfoBeanList) {
			database.execSQL("delete from adwize_vod_viewing_details where record_id=" + vodInfoBean.getRecord_id());
		}

		database.setTransactionSuccessful();
		database.endTransaction();
	}

	/**
	 * Removes the app-viewing rows whose record_ids came from getAppViewingDetails, all committed
	 * together in one transaction.
	 */
	public void deleteAppActivities(List<AppInfoBean> appInfoBeanList){
		Log.d(TAG,"deleting app activities");
		database = DatabaseHelper.getDatabase();
		database.beginTransaction();
		for(AppInfoBean appInfoBean:appInfoBeanList) {
			database.execSQL("delete from adwize_app_viewing_details where record_id=" + appInfoBean.getRecord_id());
		}

		database.setTransactionSuccessful();
		database.endTransaction();
	}

	/**
	 * Removes network rows by the record_id read in getNetworkConnectionDetails, all committed
	 * together in one transaction.
	 */
	public void deleteNetworkActivities(List<NetworkInfoBean> networkInfoBeansList){
		Log.d(TAG,"deleting network details");
		database = DatabaseHelper.getDatabase();
		database.beginTransaction();
		for(NetworkInfoBean networkInfoBean:networkInfoBeansList) {
			database.execSQL("delete from adwize_network_connection_details where record_id=" + networkInfoBean.getRecord_id());
		}

		database.setTransactionSuccessful();
		database.endTransaction();
	}

	/**
	 * Removes ACTIVITY_LOG rows using the string record_id that getActivityLog read, all committed
	 * together in one transaction.
	 */
	public void deleteActivitiesLog(List<ActivityInfoBean> activityInfoBeanList){
		Log.d(TAG,"deleting activity log details");
		database = DatabaseHelper.getDatabase();
		database.beginTransaction();
		for(ActivityInfoBean activityInfoBean:activityInfoBeanList) {
			database.execSQL("delete from ACTIVITY_LOG where record_id=" + activityInfoBean.getRecord_id());
		}

		database.setTransactionSuccessful();
		database.endTransaction();
	}

	/**
	 * Removes battery rows by the record_id read in getBatteryUsageDetails; its log message is the
	 * same text used by deleteActivitiesLog.
	 */
	public void deleteBatteryUsageDetails(List<BatteryUsageBean> batteryUsageBeans){
		Log.d(TAG,"deleting activity log details");
		database = DatabaseHelper.getDatabase();
		database.beginTransaction();
		for(BatteryUsageBean batteryUsageBean:batteryUsageBeans) {
			database.execSQL("delete from adwize_battery_usage_details where record_id=" + batteryUsageBean.getRecord_id());
		}

		database.setTransactionSuccessful();
		database.endTransaction();
	}
	
}
