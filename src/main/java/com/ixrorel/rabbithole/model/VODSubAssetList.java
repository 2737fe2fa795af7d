/*
 * Holds one entry of an asset list: ids, title, thumbnail, short description, duration, screen
 * name, a list of genre strings, and primitive flags and counts. Boolean fields default to false
 * and int fields to 0 until they are set, so a 0 season count, release year or offer id cannot be
 * told apart from one that was never set. Getters return the stored references as they are, so the
 * genre list is shared with callers.
 */
package com.ixrorel.rabbithole.model;

import java.util.ArrayList;

public class VODSubAssetList {

    private String assetId;

    private String assetTitle;

    private String thumbnail;

    private String smalldescription;

    /**
     * Primitive, so it reads false until setBookmark is called.
     */
    private boolean bookmark;

    /**
     * Read through getSSID and written through setSs_Id.
     */
    private boolean ss_Id;

    /**
     * Defaults to 0 when unset.
     */
    private int seasons;

    private String duration;

    private String seriesId;

    private String screenName;

    private int yearOfRelease;

    private ArrayList<String> subcategorygenerList;

    /**
     * An int here, while VODResponse keeps offerId as a string, so moving a value between the two
     * needs a conversion.
     */
    private int offerId;

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public int getYearOfRelease() {
        return yearOfRelease;
    }

    public void setYearOfRelease(int yearOfRelease) {
        this.yearOfRelease = yearOfRelease;
    }

    /**
     * Returns a boxed Boolean made from a primitive field, so the result is never null and is
     * either TRUE or FALSE.
     */
    public Boolean getSSID ()
    {
        return ss_Id;
    }

    public void setSs_Id (boolean  ss_Id)
    {
        this.ss_Id = ss_Id;
    }

    public int getSeasons ()
    {
        return seasons;
    }

    public void setSeasons (int seasons)
    {
        this.seasons = seasons;
    }

    /**
     * Reads the seriesId field that setSeriesId writes.
     */
    public String getSeriesID ()
    {
        return seriesId;
    }

    public void setSeriesId (String seriesId)
    {
        this.seriesId = seriesId;
    }


    public String getAssetId ()
    {
        return assetId;
    }

    public void setAssetId (String assetId)
    {
        this.assetId = assetId;
    }

    public String getAssetTitle ()
    {
        return assetTitle;
    }

    public void setAssetTitle (String assetTitle)
    {
        this.assetTitle = assetTitle;
    }

    public String getThumbnail ()
    {
        return thumbnail;
    }

    public void setThumbnail (String thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public String getSmalldescription ()
    {
        return smalldescription;
    }

    public void setSmalldescription (String smalldescription)
    {
        this.smalldescription = smalldescription;
    }

    public String getDuration ()
    {
        return duration;
    }

    public void setDuration (String duration)
    {
        this.duration = duration;
    }

    public String getScreenName ()
    {
        return screenName;
    }

    public void setScreenName (String screenName)
    {
        this.screenName = screenName;
    }

    /**
     * May be null if no genre list was set. The list returned is the same one stored here.
     */
    public ArrayList<String> getSubcategorygenerList() {
        return subcategorygenerList;
    }

    public void setSubcategorygenerList(ArrayList<String> subcategorygenerList) {
        this.subcategorygenerList = subcategorygenerList;
    }
}
