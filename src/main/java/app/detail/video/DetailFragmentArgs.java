/*
 * Holds the navigation arguments of the video detail screen (video id, type and an autoplay flag)
 * and rebuilds them from a Bundle. Value equality and hashing use all three fields.
 */
package app.detail.video;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class DetailFragmentArgs implements NavArgs {
    public final int videoId;
    public final String type;
    public final boolean hasAutoPlay;

    public DetailFragmentArgs(int videoId, String type, boolean hasAutoPlay) {
        this.videoId = videoId;
        this.type = type;
        this.hasAutoPlay = hasAutoPlay;
    }

    /**
     * video_id and a non-null type are required, and either problem throws
     * IllegalArgumentException. has_auto_play is optional and defaults to false.
     */
    public static final DetailFragmentArgs fromBundle(Bundle bundle) {
        String str;
        boolean z = false;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader the bundle uses if it must unparcel its contents before the reads
        // below.
        bundle.setClassLoader(DetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("video_id")) {
            int i = bundle.getInt("video_id");
            if (bundle.containsKey("type")) {
                str = bundle.getString("type");
                if (str == null) {
                    throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
            }
            if (bundle.containsKey("has_auto_play")) {
                z = bundle.getBoolean("has_auto_play");
            }
            return new DetailFragmentArgs(i, str, z);
        }
        throw new IllegalArgumentException("Required argument \"video_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailFragmentArgs)) {
            return false;
        }
        DetailFragmentArgs detailFragmentArgs = (DetailFragmentArgs) obj;
        // Equal only when all three fields match, and type is compared with a null-tolerant check.
        if (this.videoId != detailFragmentArgs.videoId || !Intrinsics.areEqual(this.type, detailFragmentArgs.type) || this.hasAutoPlay != detailFragmentArgs.hasAutoPlay) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Here type must not be null or hashCode throws. fromBundle ensures this, but the
        // constructor does not. Example: videoId 5, type "a" (hash 97) and hasAutoPlay true give
        // (5*31+97)*31 + 1 = 7813.
        int c = (this.videoId * 31 + this.type.hashCode()) * 31;
        boolean z = this.hasAutoPlay;
        int i = z ? 1 : 0;
        return c + i;
    }

    @Override
    public String toString() {
        return "DetailFragmentArgs(videoId=" + this.videoId + ", type=" + this.type + ", hasAutoPlay=" + this.hasAutoPlay + ')';
    }
}
