/*
 * Loads key/value settings once from the system.properties asset and serves lookups by the key
 * names declared here.
 */
package com.ixrorel.rabbithole.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Properties;

public class SystemProperties {
	private static SystemProperties instance = null;
	public static final String BASE_URL = "BaseURL";
	public static final String VERSION_URL = "VersionURL";
	public static final String APP_ID = "app_id";
	public static final String ECO_NAME = "ecoName";
	public static final String ECO_ID = "ecoId";
	public static final String AD_URL = "AdURL"; // ad request
    public static final String AD_REQUEST_LIVE = "LiveAdRequest"; // ad request for live channels
    public static final String AD_REQUEST_VOD = "VodAdRequest"; // ad request for video on demand

	private Properties properties = new Properties();

	/**
	 * Any failure, such as a missing asset, is swallowed, leaving the table empty so every lookup
	 * returns null; the finally block closes the stream whenever it was opened.
	 */
	private SystemProperties(Context context) {

		try {
			AssetManager assetManager = context.getAssets();
			InputStream inputStream = assetManager
					.open("system.properties");
			try {
				properties.load(inputStream);
			} finally {
				inputStream.close();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * The first context passed creates the instance; later calls return it whatever context they
	 * pass.
	 */
	public static SystemProperties getInstance(Context context) {
		if (SystemProperties.instance == null) {
			SystemProperties.instance = new SystemProperties(context);
		}
		return SystemProperties.instance;
	}

	public String getProperty(String str) {
		return properties.getProperty(str);
	}
}
