/*
 * Carries the four navigation arguments of a highlights see-all screen and rebuilds them from a
 * Bundle. fromBundle reads cat_id, title, content_view_type and category_id in that order. It
 * throws IllegalArgumentException at the first one that is missing or whose string value is null,
 * so an instance from fromBundle holds non-null strings. equals compares all four fields, and
 * hashCode mixes them in the same order with multiplier 31, so equal instances hash alike.
 */
package presentation.browse;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

public final class SeeAllHighlightsFragmentArgs implements NavArgs {
    public final int catId;
    public final String title;
    public final String contentViewType;
    public final String categoryId;

    public SeeAllHighlightsFragmentArgs(int catId, String title,
        String contentViewType, String categoryId) {
        this.catId = catId;
        this.title = title;
        this.contentViewType = contentViewType;
        this.categoryId = categoryId;
    }

    public static final SeeAllHighlightsFragmentArgs fromBundle(Bundle bundle) {
        // Only cat_id goes through hasArgument, which also sets the class loader before the first
        // lookup; the later keys use containsKey directly on the same bundle.
        if (!hasArgument(bundle, "cat_id")) {
            throw new IllegalArgumentException(
                "Required argument \"cat_id\" is missing and does not have an android:defaultValue");
        } else {
            // cat_id is an int, so only its presence is checked and no null test is needed.
            int catId = bundle.getInt("cat_id");
            String title;
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
                // A key present with a null value still passes containsKey, so the null is
                // rejected separately; the same pattern repeats for the two later strings.
                if (title == null) {
                    throw new IllegalArgumentException(
                        "Argument \"title\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue");
            }

            String contentViewType;
            if (bundle.containsKey("content_view_type")) {
                contentViewType = bundle.getString("content_view_type");
                if (contentViewType == null) {
                    throw new IllegalArgumentException(
                        "Argument \"content_view_type\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException(
                    "Required argument \"content_view_type\" is missing and does not have an android:defaultValue");
            }

            String categoryId;
            if (bundle.containsKey("category_id")) {
                categoryId = bundle.getString("category_id");
                if (categoryId == null) {
                    throw new IllegalArgumentException(
                        "Argument \"category_id\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException(
                    "Required argument \"category_id\" is missing and does not have an android:defaultValue");
            }

            return new SeeAllHighlightsFragmentArgs(catId, title, contentViewType, categoryId);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SeeAllHighlightsFragmentArgs)) {
            return false;
        } else {
            SeeAllHighlightsFragmentArgs other = (SeeAllHighlightsFragmentArgs)o;
            if (this.catId != other.catId) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contentViewType, other.contentViewType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categoryId, other.categoryId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Worked example: with catId 2 and string hashes t, c and k for title, contentViewType and
        // categoryId, the result is ((2*31 + t)*31 + c)*31 + k, with int overflow wrapping
        // silently.
        int hash = this.catId * 31;
        int withTitle = combine(this.title, hash, 31);
        int withContentViewType = combine(this.contentViewType, withTitle, 31);
        // categoryId is added last without a further multiply.
        return this.categoryId.hashCode() + withContentViewType;
    }

    @Override
    public String toString() {
        return concat(new StringBuilder("SeeAllHighlightsFragmentArgs(catId=")
            .append(this.catId)
            .append(", title=")
            .append(this.title)
            .append(", contentViewType=")
            .append(this.contentViewType)
            .append(", categoryId="), this.categoryId, ")");
    }

    /** Whether bundle holds key, read with this class's class loader. */
    private static boolean hasArgument(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(SeeAllHighlightsFragmentArgs.class.getClassLoader());
        return bundle.containsKey(key);
    }

    /**
     * Appends the last field value and the closing parenthesis, then builds the string.
     */
    private static String concat(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** One step of the data-class hash: (hash + value's hash) * multiplier. */
    private static int combine(String value, int hash, int multiplier) {
        // A null value would throw here; fromBundle never lets one in.
        return (hash + value.hashCode()) * multiplier;
    }
}
