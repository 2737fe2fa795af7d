package com.melnolor.ott.android.gcm;

/**
 * A push message as GNCUtil parses it: the 15-byte header (category, subcategory, action, timestamp,
 * payload length), the payload and what it carries (headend ID, command number, command), and the
 * optional PTS trailer.
 */
public class GNCMessage {

    public byte msgCategory;

    public byte msgSubCategory;

    public byte action;

    public long timestamp;

    public int payloadLength;

    public String payload;

    public String headendID;

    public int commandNumber;

    public String command;

    public boolean ptsOn;

    public long ptsValue;
}
