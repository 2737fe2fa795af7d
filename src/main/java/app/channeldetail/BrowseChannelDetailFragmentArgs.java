package app.channeldetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

/**
 * Navigation arguments for the channel detail screen; both fields are required.
 */
public final class BrowseChannelDetailFragmentArgs implements NavArgs {
    public final int contentId;
    public final String type;

    public BrowseChannelDetailFragmentArgs(int contentId, String type) {
        this.contentId = contentId;
        this.type = type;
    }

    public static final BrowseChannelDetailFragmentArgs fromBundle(Bundle bundle) {
        // Checks run in order: content_id, then presence of type, then non-null type; the first
        // failure throws.
        bundle.setClassLoader(BrowseChannelDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("content_id")) {
            throw new IllegalArgumentException("Required argument \"content_id\" is missing and does not have an android:defaultValue");
        } else {
            int contentId = bundle.getInt("content_id");
            // A key present with a null value passes here and is caught by the null test below.
            if (!bundle.containsKey("type")) {
                throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
            } else {
                String type = bundle.getString("type");
                if (type == null) {
                    throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
                } else {
                    return new BrowseChannelDetailFragmentArgs(contentId, type);
                }
            }
        }
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BrowseChannelDetailFragmentArgs)) {
            return false;
        } else {
            BrowseChannelDetailFragmentArgs args = (BrowseChannelDetailFragmentArgs)other;
            if (this.contentId != args.contentId) {
                return false;
            } else {
                return Objects.equals(this.type, args.type);
            }
        }
    }

    @Override
    public final int hashCode() {
        // type must be non-null here, as fromBundle guarantees. Example: contentId 5 and type "x"
        // give 5 * 31 + 120 = 275.
        return this.contentId * 31 + this.type.hashCode();
    }


    @Override
    public final String toString() {
        return "BrowseChannelDetailFragmentArgs(contentId=" + this.contentId + ", type=" + this.type + ')';
    }
}
