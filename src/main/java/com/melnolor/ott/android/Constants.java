/*
 * Intent action names, intent extra keys and one-byte command codes shared across the client.
 */
package com.melnolor.ott.android;

public interface Constants {

	public static final String ACTION_OO_CALLBACKS = "com.melnolor.ottclient.ChannelAction";
	public static final String ACTION_RTC_COMMAND = "action.rtc_command";

	/**
	 * Codes in this group and in the PIP group below are positive literals that fit in a byte
	 * without a cast.
	 */
	public static final byte OO_ON_LBAR = 0x0C;
	public static final byte OO_ON_SIDE_BANNER = 0x0D;
	public static final byte OO_ON_BOTTOM_BANNER = 0x0E;
	public static final byte OO_RESTORE_ATOMIC = 0x0B;
	
	public static final byte OO_PIP_EXIT = 0x15;
	public static final byte OO_PIP_FULL = 0x16;
	public static final byte OO_PIP_HALF = 0x17;
	public static final byte OO_PIP_NORMAL = 0x18;
	public static final byte OO_PIP_LBAR = 0x19;
	
	/**
	 * The cast is needed because 0xF4 and the next two values exceed the byte maximum of 127; they
	 * are stored as negative numbers, 0xF4 as -12.
	 */
	public static final byte OO_OFF_LBAR = (byte) 0xF4;
	public static final byte OO_OFF_SIDE_BANNER = (byte) 0xF3;
	public static final byte OO_OFF_BOTTOM_BANNER = (byte) 0xF2;
	
	public static final byte OO_ON_SCROLL = 0x10;
	
	public static final String EXTRA_COMMAND = "extra.command";
	public static final String EXTRA_ANIMATION_STRING_MSG = "extra.animation.StringMsg";
	public static final String EXTRA_ANIMATION_TYPE = "extra.animation.Type";
	
	public static final String EXTRA_PTS_EXISTS = "extra.pts.exists";
	public static final String EXTRA_PTS_ON = "extra.pts.flag";
	public static final String EXTRA_PTS_VALUE = "extra.pts.value";

    public static final String EXTRA_KEY_VIDEO_URI = "uri.video";
    public static final String EXTRA_KEY_ENABLE_OO = "enable.oo";

	public static final String CATCHER_ACTION_START = "com.melnolor.ott.catcher.ACTION_START";
}
