/*
 * Owns the adwize SQLite database, which SQLiteOpenHelper creates lazily. getInstance builds the
 * single helper from the application context, getDatabase opens the writable database from it, and
 * onCreate runs each CREATE statement in TABLES.
 */
package com.ixrorel.ott.adwize.databaseOperations;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The adwize SQLite database (name "adwize", version 2) with the tables DBOperations reads and
 * writes. One helper for the app; getDatabase() gives its writable database.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "adwize";
	private static final int DATABASE_VERSION = 2;
	/**
	 * Set once by getInstance and then shared; getDatabase reads it directly.
	 */
	private static DatabaseHelper instance;

	/**
	 * Each statement uses IF NOT EXISTS, so running the whole list again over an existing database
	 * creates only the tables that are absent.
	 */
	private static final String[] TABLES = {
			"CREATE TABLE IF NOT EXISTS DEVICE_INFO(record_id INTEGER PRIMARY KEY AUTOINCREMENT, device_serial TEXT,"
					+ " device_city TEXT, device_state TEXT, device_country TEXT, created TEXT)",
			"CREATE TABLE IF NOT EXISTS ACTIVITY_LOG(record_id INTEGER PRIMARY KEY AUTOINCREMENT, device_id TEXT,"
					+ " log_time TEXT, activity_code INTEGER, param1 TEXT, param2 TEXT, param3 TEXT, created TEXT)",
			"CREATE TABLE IF NOT EXISTS adwize_app_viewing_details(record_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " device_id TEXT, start_time TEXT, end_time TEXT, duration TEXT, created TEXT)",
			"CREATE TABLE IF NOT EXISTS channel_viewing_details(record_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " device_id TEXT, channel_callsign TEXT, genre TEXT, rating TEXT, channel_viewing_start_time TEXT,"
					+ " channel_viewing_end_time TEXT, created TEXT)",
			"CREATE TABLE IF NOT EXISTS adwize_vod_viewing_details(record_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " device_id TEXT, video_name TEXT, genre TEXT, sub_genre TEXT, rating TEXT, video_start_time TEXT,"
					+ " video_end_time TEXT, duration TEXT, startpause TEXT, endpause TEXT, contentId TEXT, contentType TEXT,"
					+ " seasonsId TEXT, created TEXT)",
			"CREATE TABLE IF NOT EXISTS adwize_network_connection_details(record_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " device_id TEXT, network_type TEXT, enabled_time TEXT, disabled_time TEXT, created TEXT)",
			"CREATE TABLE IF NOT EXISTS adwize_battery_usage_details(record_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " device_id TEXT, battery_percentage TEXT, log_time TEXT, created TEXT)"
	};

	private DatabaseHelper(Context context) {
		// Holding the application context rather than the caller's keeps the shared helper from
		// holding on to an activity or service.
		super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Synchronized so two first callers cannot each create a helper; later calls ignore their
	 * context and return the first helper.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	/** The writable database of the helper made by getInstance. */
	public static synchronized SQLiteDatabase getDatabase() {
		// getInstance must have run first; the first call opens the database and creates or
		// upgrades it as needed.
		return instance.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : TABLES) {
			db.execSQL(table);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading reruns the creation list, so tables missing from the older version are added
		// while existing tables keep their columns and rows.
		onCreate(db);
	}
}
