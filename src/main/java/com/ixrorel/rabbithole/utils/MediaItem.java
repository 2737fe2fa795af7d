/*
 * A Parcelable value object describing one playable stream with its display metadata and image
 * URLs. writeToParcel stores the fields, and the Parcel constructor, reached through CREATOR,
 * reads them back, so the order in both must match field for field. Among the scalar fields only
 * title and url can change after construction, and the image list can grow through addImage.
 */
package com.ixrorel.rabbithole.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A playable item handed to the player screen and to the cast queue: title, subtitle, studio,
 * stream url, content (MIME) type, duration and its images (the first is the cover art).
 */
public class MediaItem implements Parcelable {
    private String title;
    private String subTitle;
    private String studio;
    private String url;
    private String contentType;
    /**
     * getMediaInfoItem multiplies this by 1000 to get the cast stream duration in milliseconds, so
     * it is held in seconds.
     */
    private int duration;
    private ArrayList<String> images;

    public MediaItem(String title, String subTitle, String studio, String url, String contentType, int duration,
                     ArrayList<String> images) {
        this.title = title;
        this.subTitle = subTitle;
        this.studio = studio;
        this.url = url;
        this.contentType = contentType;
        this.duration = duration;
        // A null list becomes an empty one, so getImage and addImage can use images without a null
        // check.
        this.images = images == null ? new ArrayList<String>() : images;
    }

    protected MediaItem(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        studio = in.readString();
        url = in.readString();
        contentType = in.readString();
        duration = in.readInt();
        // Read last because writeToParcel writes the list last; moving either side would misread
        // every field after the change.
        images = in.createStringArrayList();
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getStudio() {
        return studio;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentType() {
        return contentType;
    }

    public int getDuration() {
        return duration;
    }

    /** The image at the index, or null when there is none. */
    public String getImage(int index) {
        // Example: with two images, index 1 gives the second and index 2 gives null instead of
        // throwing.
        return index < images.size() ? images.get(index) : null;
    }

    public void addImage(String image) {
        images.add(image);
    }

    @Override
    public int describeContents() {
        // The parcel holds only strings, an int and a string list, with no file descriptors, so no
        // content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(studio);
        dest.writeString(url);
        dest.writeString(contentType);
        dest.writeInt(duration);
        dest.writeStringList(images);
    }
}
