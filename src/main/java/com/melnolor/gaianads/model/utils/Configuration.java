/*
 * Shared constants: a device type, a 10 000 ms timeout and the POST method name.
 */
package com.melnolor.gaianads.model.utils;

public class Configuration {
	public static final String DEVICE_TYPE = "android"; 
	public static final int TIMEOUT = 10*1000;
	public static final String POST="POST";
}
