/*
 * Carries a highlights screen's single navigation argument, a category id, and rebuilds it from a
 * Bundle. fromBundle first checks that the key exists, then that its value is non-null, and throws
 * IllegalArgumentException in either case. So an instance built by fromBundle always has a
 * non-null categoryId, and equals, hashCode and toString work over that one field.
 */
package presentation.browse;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

public final class HighlightsFragmentArgs implements NavArgs {
    public final String categoryId;

    public HighlightsFragmentArgs(String categoryId) {
        this.categoryId = categoryId;
    }

    public static final HighlightsFragmentArgs fromBundle(Bundle bundle) {
        if (!hasArgument(bundle, "category_id")) {
            throw new IllegalArgumentException(
                "Required argument \"category_id\" is missing and does not have an android:defaultValue");
        } else {
            // A key stored with a null value still passes hasArgument, so the null has to be
            // caught separately here.
            String categoryId = bundle.getString("category_id");
            if (categoryId == null) {
                throw new IllegalArgumentException(
                    "Argument \"category_id\" is marked as non-null but was passed a null value.");
            } else {
                return new HighlightsFragmentArgs(categoryId);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HighlightsFragmentArgs)) {
            return false;
        } else {
            HighlightsFragmentArgs other = (HighlightsFragmentArgs)o;
            if (!Intrinsics.areEqual(this.categoryId, other.categoryId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // No null check is made because fromBundle never stores null; a null passed straight to
        // the constructor would throw NullPointerException here.
        return this.categoryId.hashCode();
    }

    @Override
    public String toString() {
        return concat(
            new StringBuilder("HighlightsFragmentArgs(categoryId="), this.categoryId, ")");
    }

    /** Whether bundle holds key, read with this class's class loader. */
    private static boolean hasArgument(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(HighlightsFragmentArgs.class.getClassLoader());
        return bundle.containsKey(key);
    }

    private static String concat(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
