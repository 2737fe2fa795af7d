/*
 * Describes one media entry to be cast: a media URL, an int stream type, a content type, display
 * text, an image URL, a token and a cast URL. It implements Android Parcelable so it can travel in
 * Intents or Bundles. writeToParcel and the Parcel constructor must move the same fields in the
 * same order, because a Parcel is read back in strict sequence with no field names.
 */
package com.ixrorel.rabbithole.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CastMediaItem implements Parcelable {

    private String mediaUrl;
    private int streamType;
    private String contentType;
    private String subTitle;
    private String title;
    private String imageUrl;
    private String token;
    private String castUrl;

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public CastMediaItem(String mediaUrl, int streamType, String contentType, String subTitle, String title, String imageUrl, String token, String castUrl) {
        this.mediaUrl = mediaUrl;
        this.streamType = streamType;
        this.contentType = contentType;
        this.subTitle = subTitle;
        this.title = title;
        this.imageUrl = imageUrl;
        this.token = token;
        this.castUrl = castUrl;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, with streamType read as an int in
     * second place. A field added, dropped or moved in only one of the two methods shifts every
     * later read and corrupts the object.
     */
    protected CastMediaItem(Parcel in) {
        mediaUrl = in.readString();
        streamType = in.readInt();
        contentType = in.readString();
        subTitle = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        token = in.readString();
        castUrl = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when it rebuilds the object from a Parcel,
     * so it must keep this name and stay static and final.
     */
    public static final Creator<CastMediaItem> CREATOR = new Creator<CastMediaItem>() {
        @Override
        public CastMediaItem createFromParcel(Parcel in) {
            return new CastMediaItem(in);
        }

        @Override
        public CastMediaItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable array handling
            // expects.
            return new CastMediaItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * flags is ignored because every field is a primitive or a String, written one after another.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaUrl);
        // The int is written between strings, so it must be read at the same position on the other
        // side.
        dest.writeInt(streamType);
        dest.writeString(contentType);
        dest.writeString(subTitle);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(token);
        dest.writeString(castUrl);
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCastUrl() {
        return castUrl;
    }

    public void setCastUrl(String castUrl) {
        this.castUrl = castUrl;
    }
}
