/*
 * Holds the one required navigation argument, a non-null category id string, for the category
 * screen. fromBundle reads it from a Bundle under the key "category_id" and throws
 * IllegalArgumentException when the key is absent or its value is null. equals, hashCode and
 * toString all depend only on categoryId, so two instances with the same id are interchangeable.
 */
package app.category;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;


public final class CategoryFragmentArgs implements NavArgs {
    /**
     * Non-null when built through fromBundle; the public constructor itself accepts null without
     * checking.
     */
    public final String categoryId;

    public CategoryFragmentArgs(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The key is checked before it is read because Bundle.getString returns null both for a
     * missing key and for a stored null. Checking first lets the two cases throw different
     * messages.
     */
    public static final CategoryFragmentArgs fromBundle(Bundle bundle) {
        CategoryFragmentArgs categoryFragmentArgs;
        if (hasArgument(bundle, "category_id")) {
            String string = bundle.getString("category_id");
            if (string != null) {
                categoryFragmentArgs = new CategoryFragmentArgs(string);
            } else {
                throw new IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
        }
        return categoryFragmentArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryFragmentArgs) || !Intrinsics.areEqual(this.categoryId, ((CategoryFragmentArgs) obj).categoryId)) {
            return false;
        }
        return true;
    }

    /**
     * Calls categoryId.hashCode() directly, so it relies on categoryId being non-null, unlike
     * equals, which compares through Intrinsics.areEqual.
     */
    @Override
    public final int hashCode() {
        return this.categoryId.hashCode();
    }

    @Override
    public final String toString() {
        // For an id of "42" this yields "CategoryFragmentArgs(categoryId=42)".
        return concat(new StringBuilder("CategoryFragmentArgs(categoryId="), this.categoryId, ")");
    }

    /** Whether bundle holds key, read with this class's class loader. */
    private static boolean hasArgument(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before containsKey, which can unparcel the bundle's contents, so
        // that any app classes stored in it can be resolved.
        bundle.setClassLoader(CategoryFragmentArgs.class.getClassLoader());
        return bundle.containsKey(key);
    }

    private static String concat(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
