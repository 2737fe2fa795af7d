package app.category;

import android.os.Bundle;

import checks.Checks;

import navigation.NavArgs;

import support.BundleHelper;

public final class CategoryFragmentArgs implements NavArgs {
    public final String categoryId;

    public CategoryFragmentArgs(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Needs a non-null "category_id" string. A missing key and a null value throw
     * IllegalArgumentException with different messages.
     */
    public static final CategoryFragmentArgs fromBundle(Bundle bundle) {
        CategoryFragmentArgs categoryFragmentArgs;
        if (BundleHelper.hasArgument(bundle, "bundle", CategoryFragmentArgs.class, "category_id")) {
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
        // Equality uses only categoryId, which keeps it consistent with hashCode.
        if (!(obj instanceof CategoryFragmentArgs) || !Checks.areEqual(this.categoryId, ((CategoryFragmentArgs) obj).categoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws if categoryId is null. fromBundle never creates one that way, but the constructor
        // does not check.
        return this.categoryId.hashCode();
    }

    @Override
    public final String toString() {
        return BundleHelper.concat(new StringBuilder("CategoryFragmentArgs(categoryId="), this.categoryId, ")");
    }
}
