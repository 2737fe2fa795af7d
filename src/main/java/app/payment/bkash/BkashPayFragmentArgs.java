/*
 * Carries the four typed navigation arguments for a payment fragment: a package id, an auto-renew
 * flag, a content id and a type string. fromBundle builds one from a Bundle and rejects any
 * missing key. equals, hashCode and toString cover all four fields, so two instances with the same
 * values compare and hash alike.
 */
package app.payment.bkash;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;


public final class BkashPayFragmentArgs implements NavArgs {
    public final long packageId;
    public final boolean autoRenewable;
    public final int contentId;
    public final String type;

    /**
     * Takes the flag first and the package id last, the reverse of the field order, so callers
     * must follow this parameter order rather than the field list; type is stored without a null
     * check.
     */
    public BkashPayFragmentArgs(boolean hasAutoRenew, String type, int contentId, long packageId) {
        this.packageId = packageId;
        this.autoRenewable = hasAutoRenew;
        this.contentId = contentId;
        this.type = type;
    }

    /**
     * Checks and reads the keys in the fixed order package_id, auto_renewable, content_id, type,
     * so the exception names the earliest absent key in that order. A type key that is present but
     * holds null is rejected separately, after all four reads.
     */
    public static final BkashPayFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(BkashPayFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("package_id")) {
            throw new IllegalArgumentException("Required argument \"package_id\" is missing and does not have an android:defaultValue");
        }
        long j = bundle.getLong("package_id");
        if (!bundle.containsKey("auto_renewable")) {
            throw new IllegalArgumentException("Required argument \"auto_renewable\" is missing and does not have an android:defaultValue");
        }
        boolean autoRenew = bundle.getBoolean("auto_renewable");
        if (!bundle.containsKey("content_id")) {
            throw new IllegalArgumentException("Required argument \"content_id\" is missing and does not have an android:defaultValue");
        }
        int i = bundle.getInt("content_id");
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        String type = bundle.getString("type");
        if (type != null) {
            return new BkashPayFragmentArgs(autoRenew, type, i, j);
        }
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BkashPayFragmentArgs)) return false;
        BkashPayFragmentArgs that = (BkashPayFragmentArgs) other;
        if (this.packageId != that.packageId) return false;
        if (this.autoRenewable != that.autoRenewable) return false;
        if (this.contentId != that.contentId) return false;
        return Intrinsics.areEqual(this.type, that.type);
    }

    @Override
    public int hashCode() {
        long longPackageId = this.packageId;
        return (((((((int) (longPackageId ^ (longPackageId >>> 32))) * 31) + (this.autoRenewable ? 1 : (this.autoRenewable ? 1 : 0))) * 31) + contentId) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "BkashPayFragmentArgs(packageId=" + this.packageId + ", autoRenewable=" + this.autoRenewable + ", contentId=" + this.contentId + ", type=" + this.type + ")";
    }
}
