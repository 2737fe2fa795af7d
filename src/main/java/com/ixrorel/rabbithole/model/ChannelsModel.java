/*
 * Holds one channel's id, name, poster image and short description, all set through the
 * constructor.
 */
package com.ixrorel.rabbithole.model;

public class ChannelsModel {
    private String channelID;
    private String channelName;
    private String posterImage1;
    private String shortDescription;

    /**
     * The arguments fill fields under other names: id becomes channelID, channelTitle becomes
     * channelName, and channelthumbnail becomes posterImage1.
     */
    public ChannelsModel(String id, String channelTitle, String channelthumbnail, String shortDescription) {
        this.channelID = id;
        this.channelName = channelTitle;
        this.posterImage1 = channelthumbnail;
        this.shortDescription = shortDescription;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    /**
     * getTitle and setTitle read and write channelName, as there is no field called title.
     */
    public String getTitle() {
        return channelName;
    }

    public void setTitle(String title) {
        this.channelName = title;
    }

    public String getposterImage1() {
        return posterImage1;
    }

    public void setposterImage1(String posterImage1) {
        this.posterImage1 = posterImage1;
    }

    /**
     * getDec and setDec read and write shortDescription.
     */
    public String getDec() {
        return shortDescription;
    }

    public void setDec(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}
