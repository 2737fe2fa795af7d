/*
 * Rebuilds the Robi payment screen's five arguments from a navigation Bundle. Each absent key
 * falls back to a default: -1L for package_id, false for auto_renewable, an empty string for
 * payment_method_id and type, and -1 for content_id. Both string keys throw when present but null.
 * equals, hashCode and toString cover all five fields, and they compare the strings by value.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the Robi payment screen; the payment method id comes as text.
 */
public final class RobiPaymentFragmentArgs implements NavArgs {
    public final long packageId;
    public final boolean autoRenew;
    public final String paymentMethodId;
    public final int contentId;
    public final String contentType;

    public RobiPaymentFragmentArgs(long packageId, boolean autoRenew, String paymentMethodId, int contentId, String contentType) {
        this.packageId = packageId;
        this.autoRenew = autoRenew;
        this.paymentMethodId = paymentMethodId;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    /**
     * Keys are read in field order, so a null payment_method_id throws before type is ever
     * checked.
     */
    public static RobiPaymentFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RobiPaymentFragmentArgs.class.getClassLoader());
        // The -1L applies only to an absent key; a key holding another type makes Bundle return
        // its own default, 0.
        long packageId = bundle.containsKey("package_id") ? bundle.getLong("package_id") : -1L;
        boolean autoRenew = bundle.containsKey("auto_renewable") ? bundle.getBoolean("auto_renewable") : false;
        String paymentMethodId = bundle.containsKey("payment_method_id") ? bundle.getString("payment_method_id") : "";
        if (paymentMethodId == null) {
            throw new IllegalArgumentException("Argument \"payment_method_id\" is marked as non-null but was passed a null value.");
        }
        int contentId = bundle.containsKey("content_id") ? bundle.getInt("content_id") : -1;
        String contentType = bundle.containsKey("type") ? bundle.getString("type") : "";
        if (contentType == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        return new RobiPaymentFragmentArgs(packageId, autoRenew, paymentMethodId, contentId, contentType);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RobiPaymentFragmentArgs)) return false;
        RobiPaymentFragmentArgs that = (RobiPaymentFragmentArgs) other;
        if (this.packageId != that.packageId) return false;
        if (this.autoRenew != that.autoRenew) return false;
        // Intrinsics.areEqual compares by equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.paymentMethodId, that.paymentMethodId)) return false;
        if (this.contentId != that.contentId) return false;
        if (!Intrinsics.areEqual(this.contentType, that.contentType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the long into an int by XOR-ing its high and low halves. For example, the default
        // -1L gives 0xFFFFFFFF00000000, which casts to 0, and 4294967297 gives (2^32+1)^1 = 2^32,
        // which also casts to 0.
        result = result * 31 + (int) (this.packageId ^ (this.packageId >>> 32));
        result = result * 31 + (this.autoRenew ? 1 : 0);
        // Calls hashCode on both strings, so an instance needs non-null strings; fromBundle
        // ensures this, but the public constructor does not check.
        result = result * 31 + this.paymentMethodId.hashCode();
        result = result * 31 + this.contentId;
        result = result * 31 + this.contentType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RobiPaymentFragmentArgs(" + "packageId=" + this.packageId + ", " + "autoRenew=" + this.autoRenew + ", " + "paymentMethodId=" + this.paymentMethodId + ", " + "contentId=" + this.contentId + ", " + "contentType=" + this.contentType + ")";
    }
}
