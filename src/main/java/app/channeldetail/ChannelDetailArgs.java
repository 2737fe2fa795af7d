/*
 * Holds the two navigation arguments of the channel detail screen and reads them from a Bundle,
 * with channel_id required and has_auto_play defaulting to false. Equality and hashing use both
 * values, so two instances with the same id and flag are interchangeable as keys.
 */
package app.channeldetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ChannelDetailArgs implements NavArgs {
    public final int channelId;
    public final boolean hasAutoPlay;

    public ChannelDetailArgs(int i, boolean z) {
        this.channelId = i;
        this.hasAutoPlay = z;
    }

    public static final ChannelDetailArgs fromBundle(Bundle bundle) {
        boolean z;
        bundle.setClassLoader(ChannelDetailArgs.class.getClassLoader());
        // A missing channel_id throws IllegalArgumentException, while a missing has_auto_play is
        // not an error.
        if (bundle.containsKey("channel_id")) {
            int i = bundle.getInt("channel_id");
            if (bundle.containsKey("has_auto_play")) {
                z = bundle.getBoolean("has_auto_play");
            } else {
                z = false;
            }
            return new ChannelDetailArgs(i, z);
        }
        throw new IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelDetailArgs)) {
            return false;
        }
        ChannelDetailArgs channelDetailArgs = (ChannelDetailArgs) obj;
        if (this.channelId != channelDetailArgs.channelId || this.hasAutoPlay != channelDetailArgs.hasAutoPlay) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: channelId 5 with hasAutoPlay true gives 5 * 31 + 1 = 156, and with false gives
        // 155; the multiplication wraps on overflow.
        int i = this.channelId * 31;
        boolean z = this.hasAutoPlay;
        return i + ((z) ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The text names ChannelDetailFragmentArgs rather than this class's name.
        StringBuilder a = new StringBuilder("ChannelDetailFragmentArgs(channelId=");
        a.append(this.channelId);
        a.append(", hasAutoPlay=");
        a.append(this.hasAutoPlay);
        a.append(")");
        return a.toString();
    }
}
