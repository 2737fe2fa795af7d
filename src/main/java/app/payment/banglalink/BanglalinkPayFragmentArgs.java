/*
 * Holds the five navigation arguments of the Banglalink payment screen and rebuilds them from a
 * Bundle. fromBundle reads each required key in a fixed order and throws on the first one missing,
 * or on a null plan or type. It then passes the values to the constructor. equals, hashCode and
 * toString cover all five fields, so two instances built from the same values compare equal.
 */
package app.payment.banglalink;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ixrorel.rabbithole.domain.model.SubscriptionPlan;

import java.io.Serializable;


import kotlin.jvm.internal.Intrinsics;

public final class BanglalinkPayFragmentArgs implements NavArgs {
    /**
     * Never null when built by fromBundle; hashCode dereferences it and type directly, so both
     * must be non-null there.
     */
    public final SubscriptionPlan subscriptionPlan;
    public final boolean autoRenewable;
    public final int paymentMethodId;
    public final int contentId;
    public final String type;

    /**
     * Stores the values as given, with no checks; callers other than fromBundle must keep plan and
     * type non-null themselves.
     */
    public BanglalinkPayFragmentArgs(int paymentMethodId, int contentId, SubscriptionPlan subscriptionPlan, String type, boolean autoRenewable) {
        this.subscriptionPlan = subscriptionPlan;
        this.autoRenewable = autoRenewable;
        this.paymentMethodId = paymentMethodId;
        this.contentId = contentId;
        this.type = type;
    }

    public static final BanglalinkPayFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before the plan is read, so the Bundle can unmarshal the app's
        // SubscriptionPlan class.
        bundle.setClassLoader(BanglalinkPayFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("subscription_plan")) {
            throw new IllegalArgumentException("Required argument \"subscription_plan\" is missing and does not have an android:defaultValue");
        }
        // Depends only on the SubscriptionPlan class, so it gives the same result on every call;
        // it runs after the key check and before the value is read.
        if (!Parcelable.class.isAssignableFrom(SubscriptionPlan.class) && !Serializable.class.isAssignableFrom(SubscriptionPlan.class)) {
            throw new UnsupportedOperationException(SubscriptionPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        SubscriptionPlan plan = (SubscriptionPlan) bundle.get("subscription_plan");
        if (plan == null) {
            throw new IllegalArgumentException("Argument \"subscription_plan\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("auto_renewable")) {
            throw new IllegalArgumentException("Required argument \"auto_renewable\" is missing and does not have an android:defaultValue");
        }
        // containsKey ran first, so a missing key never falls back to getBoolean's false default;
        // a stored value of another type still yields false.
        boolean autoRenewable = bundle.getBoolean("auto_renewable");
        if (!bundle.containsKey("payment_method_id")) {
            throw new IllegalArgumentException("Required argument \"payment_method_id\" is missing and does not have an android:defaultValue");
        }
        int paymentMethodId = bundle.getInt("payment_method_id");
        if (!bundle.containsKey("content_id")) {
            throw new IllegalArgumentException("Required argument \"content_id\" is missing and does not have an android:defaultValue");
        }
        int contentId = bundle.getInt("content_id");
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        // getString also returns null when the stored value is not a String, which the next check
        // rejects.
        String type = bundle.getString("type");
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        return new BanglalinkPayFragmentArgs(paymentMethodId, contentId, plan, type, autoRenewable);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BanglalinkPayFragmentArgs)) {
            return false;
        }
        BanglalinkPayFragmentArgs other = (BanglalinkPayFragmentArgs) o;
        SubscriptionPlan otherPlan = other.subscriptionPlan;
        // areEqual is a null-safe comparison, so a null plan on either side does not throw here.
        if (!Intrinsics.areEqual(subscriptionPlan, otherPlan)) {
            return false;
        }
        if (autoRenewable != other.autoRenewable) {
            return false;
        }
        if (paymentMethodId != other.paymentMethodId) {
            return false;
        }
        if (contentId != other.contentId) {
            return false;
        }
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = subscriptionPlan.hashCode() * 31;
        int renewable = autoRenewable ? 1 : 0;
        // The ternary leaves 0 or 1. Example: plan hash 2, true, method 3, content 4, type hash 5
        // gives ((62+1)*31+3)*31+4 = 60640, times 31 = 1879840, plus 5 = 1879845; larger values
        // wrap in int arithmetic.
        int result = (((hash + (renewable != 0 ? 1 : renewable)) * 31 + paymentMethodId) * 31 + contentId) * 31;
        return type.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BanglalinkPayFragmentArgs(subscriptionPlan=").append(subscriptionPlan).append(", autoRenewable=").append(autoRenewable).append(", paymentMethodId=").append(paymentMethodId).append(", contentId=").append(contentId).append(", type=").append(type).append(")").toString();
    }
}
