/*
 * Holds one live channel entry: numeric id and offer id, title and thumbnail text, description,
 * duration, screen name, season count, release year, a genre list and a bookmark flag. The
 * no-argument constructor leaves every field at its Java default, so the entry is filled in one
 * field at a time through setters.
 */
package com.ixrorel.rabbithole.model;

import java.util.ArrayList;

public class LiveTvsubassetschannel {

    /**
     * The id, offer id, season count and year are ints that default to 0, so a zero cannot be told
     * apart from a value that was never set.
     */
    private int channelId;
    private String channelTitle;
    private String channelthumbnail;
    private int channelofferId;
    private String channelsmalldescription;
    /**
     * Duration is free text, so no unit or format is enforced here.
     */
    private String channelduration;
    private String channelscreenName;
    private int channelseasons;
    private int channelyearOfRelease;
    /**
     * Null until set; the setter keeps the caller's list reference, so later edits to that list
     * show through this object.
     */
    private ArrayList<String> channelsubcategorygenerList;
    /**
     * Defaults to false; the boolean getter is named isChannelbookmark rather than
     * getChannelbookmark.
     */
    private boolean channelbookmark;

    /**
     * Sets nothing, so string and list fields start as null.
     */
    public LiveTvsubassetschannel(){
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getChannelthumbnail() {
        return channelthumbnail;
    }

    public void setChannelthumbnail(String channelthumbnail) {
        this.channelthumbnail = channelthumbnail;
    }

    public int getChannelofferId() {
        return channelofferId;
    }

    public void setChannelofferId(int channelofferId) {
        this.channelofferId = channelofferId;
    }

    public boolean isChannelbookmark() {
        return channelbookmark;
    }

    public void setChannelbookmark(boolean channelbookmark) {
        this.channelbookmark = channelbookmark;
    }

    public String getChannelsmalldescription() {
        return channelsmalldescription;
    }

    public void setChannelsmalldescription(String channelsmalldescription) {
        this.channelsmalldescription = channelsmalldescription;
    }

    public int getChannelyearOfRelease() {
        return channelyearOfRelease;
    }

    public void setChannelyearOfRelease(int channelyearOfRelease) {
        this.channelyearOfRelease = channelyearOfRelease;
    }

    public String getChannelduration() {
        return channelduration;
    }

    public void setChannelduration(String channelduration) {
        this.channelduration = channelduration;
    }

    public String getChannelscreenName() {
        return channelscreenName;
    }

    public void setChannelscreenName(String channelscreenName) {
        this.channelscreenName = channelscreenName;
    }

    public int getChannelseasons() {
        return channelseasons;
    }

    public void setChannelseasons(int channelseasons) {
        this.channelseasons = channelseasons;
    }

    public ArrayList<String> getChannelsubcategorygenerList() {
        return channelsubcategorygenerList;
    }

    public void setChannelsubcategorygenerList(ArrayList<String> channelsubcategorygenerList) {
        this.channelsubcategorygenerList = channelsubcategorygenerList;
    }

}
