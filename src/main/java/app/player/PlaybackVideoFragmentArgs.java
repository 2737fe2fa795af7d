/*
 * Holds the five navigation arguments of a video playback screen and rebuilds them from a Bundle.
 * fromBundle requires video_id, video_url, video_type and video_title, and throws
 * IllegalArgumentException at the first one that is missing or null. channel_base_url is optional
 * and becomes an empty string when absent. equals, hashCode and toString cover all five fields.
 */
package app.player;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackVideoFragmentArgs implements NavArgs {
    public final String channelBaseUrl;
    public final int videoId;
    public final String videoTitle;
    public final String videoType;
    public final String videoUrl;

    /**
     * Three String parameters in a row (url, type, title) can be swapped at a call site without a
     * compile error. The constructor checks none of them for null.
     */
    public PlaybackVideoFragmentArgs(
            int videoId,
            String videoUrl,
            String videoType,
            String videoTitle,
            String channelBaseUrl) {
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.videoType = videoType;
        this.videoTitle = videoTitle;
        this.channelBaseUrl = channelBaseUrl;
    }


    public static final PlaybackVideoFragmentArgs fromBundle(Bundle bundle) {
        // Lets the Bundle unmarshal classes with this app's class loader before any value is read.
        bundle.setClassLoader(PlaybackVideoFragmentArgs.class.getClassLoader());
        if(!bundle.containsKey("video_id")) {
            throw new IllegalArgumentException("Required argument \"video_id\" is missing and does not have an android:defaultValue");
        } else {
            // getInt yields 0 for an absent key, so the containsKey check is what rejects a
            // missing id.
            int videoId = bundle.getInt("video_id");
            if(!bundle.containsKey("video_url")) {
                throw new IllegalArgumentException("Required argument \"video_url\" is missing and does not have an android:defaultValue");
            } else {
                // getString returns null both for a stored null and for a value of another type,
                // so both cases end in the exception below.
                String videoUrl = bundle.getString("video_url");
                if(videoUrl == null) {
                    throw new IllegalArgumentException("Argument \"video_url\" is marked as non-null but was passed a null value.");
                } else if(!bundle.containsKey("video_type")) {
                    throw new IllegalArgumentException("Required argument \"video_type\" is missing and does not have an android:defaultValue");
                } else {
                    String videoType = bundle.getString("video_type");
                    if(videoType == null) {
                        throw new IllegalArgumentException("Argument \"video_type\" is marked as non-null but was passed a null value.");
                    } else if(!bundle.containsKey("video_title")) {
                        throw new IllegalArgumentException("Required argument \"video_title\" is missing and does not have an android:defaultValue");
                    } else {
                        String videoTitle = bundle.getString("video_title");
                        if(videoTitle == null) {
                            throw new IllegalArgumentException("Argument \"video_title\" is marked as non-null but was passed a null value.");
                        } else {
                            String channelBaseUrl;
                            // An absent key and a key present with null differ: absence yields the
                            // empty-string default, while an explicit null is rejected just like
                            // the required strings.
                            if(bundle.containsKey("channel_base_url")) {
                                channelBaseUrl = bundle.getString("channel_base_url");
                                if(channelBaseUrl == null) {
                                    throw new IllegalArgumentException("Argument \"channel_base_url\" is marked as non-null but was passed a null value.");
                                }
                            } else {
                                channelBaseUrl = "";
                            }

                            // Reaching here means every value passed to the constructor is
                            // non-null.
                            return new PlaybackVideoFragmentArgs(videoId, videoUrl, videoType, videoTitle, channelBaseUrl);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof PlaybackVideoFragmentArgs)) {
            return false;
        } else {
            PlaybackVideoFragmentArgs that = (PlaybackVideoFragmentArgs)other;
            // The int id is compared first, so pairs with different ids are rejected before any
            // string comparison.
            if(this.videoId != that.videoId) {
                return false;
            } else if(!Intrinsics.areEqual(this.videoUrl, that.videoUrl)) {
                return false;
            } else if(!Intrinsics.areEqual(this.videoType, that.videoType)) {
                return false;
            } else if(!Intrinsics.areEqual(this.videoTitle, that.videoTitle)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.channelBaseUrl, that.channelBaseUrl);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Equals the usual chain with multiplier 31. With id 1 and string hashes 1, 2, 3, 4: 31,
        // then (31+1)*31=992, then (992+2)*31=30814, then (30814+3)*31=955327, and finally
        // 4+955327=955331. Overflow wraps silently, and all strings must be non-null.
        int result = this.videoId * 31;
        result = (result + this.videoUrl.hashCode()) * 31;
        result = (result + this.videoType.hashCode()) * 31;
        result = (result + this.videoTitle.hashCode()) * 31;
        return this.channelBaseUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaybackVideoFragmentArgs(videoId=");
        // Strings are appended as they are, so an empty channelBaseUrl prints as nothing after its
        // equals sign.
        sb.append(this.videoId).append(", videoUrl=").append(this.videoUrl).append(", videoType=").append(this.videoType).append(", videoTitle=").append(this.videoTitle).append(", channelBaseUrl=");
        return sb.append(this.channelBaseUrl).append(')').toString();
    }
}
