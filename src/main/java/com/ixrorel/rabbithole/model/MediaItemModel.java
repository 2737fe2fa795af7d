/*
 * Pairs a Google Cast MediaInfo with an int position, both given to the constructor and editable
 * through setters.
 */
package com.ixrorel.rabbithole.model;

import com.google.android.gms.cast.MediaInfo;

public class MediaItemModel {
    private MediaInfo mediaInfo;
    /**
     * Any int is accepted, and nothing checks it against a list size.
     */
    private int position;

    public MediaItemModel(MediaInfo mediaInfo, int position) {
        this.mediaInfo = mediaInfo;
        this.position = position;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
