/*
 * Reads and writes the see-all screen's four navigation arguments. fromBundle passes each string
 * key through the helper string, which returns the default when the key is absent and throws when
 * it is present but null. toBundle writes all four back under the same keys, so for non-null
 * fields fromBundle(args.toBundle()) equals args. equals and hashCode compare all four fields.
 */
package navargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation args of the see-all screen (seeAllFragment): the category (cat_id), the sections'
 * view type (content_view_type), the title and the content type ("video" or "series"). Each has the
 * nav graph's default when absent.
 */
public final class SeeAllFragmentArgs implements NavArgs {
    public final int catId;
    public final String contentViewType;
    public final String title;
    public final String type;

    public SeeAllFragmentArgs(int catId, String contentViewType, String title, String type) {
        this.catId = catId;
        this.contentViewType = contentViewType;
        this.title = title;
        this.type = type;
    }

    public static final SeeAllFragmentArgs fromBundle(Bundle bundle) {
        // Throws at once on a null Bundle, before any key is read.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(SeeAllFragmentArgs.class.getClassLoader());
        // cat_id is read directly because an int has no null case; an absent key gives -1.
        int catId = bundle.containsKey("cat_id") ? bundle.getInt("cat_id") : -1;
        return new SeeAllFragmentArgs(catId,
                string(bundle, "content_view_type", "vertical"),
                string(bundle, "title", ""),
                string(bundle, "type", "video"));
    }

    /** The string under key; absent gives the default, a null value is refused. */
    private static String string(Bundle bundle, String key, String defaultValue) {
        if (!bundle.containsKey(key)) {
            return defaultValue;
        }
        String value = bundle.getString(key);
        // A key that is present but mapped to null, as after putString("title", null), is refused
        // instead of getting the default.
        if (value == null) {
            throw new IllegalArgumentException(
                    "Argument \"" + key + "\" is marked as non-null but was passed a null value.");
        }
        return value;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Every key is written, so a round trip never falls back to defaults. A null field is
        // stored as null, and fromBundle then refuses it.
        bundle.putInt("cat_id", catId);
        bundle.putString("content_view_type", contentViewType);
        bundle.putString("title", title);
        bundle.putString("type", type);
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeeAllFragmentArgs)) {
            return false;
        }
        SeeAllFragmentArgs other = (SeeAllFragmentArgs) o;
        return catId == other.catId && Intrinsics.areEqual(contentViewType, other.contentViewType)
                && Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(type, other.type);
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 per field, starting from catId. It needs non-null strings, which
        // fromBundle guarantees.
        return ((catId * 31 + contentViewType.hashCode()) * 31 + title.hashCode()) * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return "SeeAllFragmentArgs(catId=" + catId + ", contentViewType=" + contentViewType
                + ", title=" + title + ", type=" + type + ")";
    }
}
