/*
 * Holds the five navigation arguments the payment fragment is opened with and rebuilds them from a
 * Bundle. fromBundle checks each key in a fixed order and throws IllegalArgumentException on the
 * first one that is missing or, for the plan and the two strings, holds null, so an instance it
 * returns has no null object fields. equals, hashCode and toString cover all five fields, giving
 * value semantics when argument sets are compared.
 */
package app.payment.dob;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixrorel.rabbithole.domain.model.SubscriptionPlan;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class GpDobPayFragmentArgs implements NavArgs {
    public final boolean autoRenewable;
    public final int contentId;
    public final String paymentMethodId;
    public final String type;
    public final SubscriptionPlan subscriptionPlan;

    public GpDobPayFragmentArgs(SubscriptionPlan subscriptionPlan, boolean autoRenewable, String paymentMethodId, int contentId, String type) {
        this.subscriptionPlan = subscriptionPlan;
        this.autoRenewable = autoRenewable;
        this.paymentMethodId = paymentMethodId;
        this.contentId = contentId;
        this.type = type;
    }

    public static GpDobPayFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading the plan so the Bundle can unparcel an
        // app-defined class with a loader that knows it.
        bundle.setClassLoader(GpDobPayFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("subscription_plan")) {
            throw new IllegalArgumentException("Required argument \"subscription_plan\" is missing and does not have an android:defaultValue");
        }
        // This check is on the class, not the value, so it fails the same way on every call if
        // SubscriptionPlan is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(SubscriptionPlan.class) && !Serializable.class.isAssignableFrom(SubscriptionPlan.class)) {
            throw new UnsupportedOperationException(SubscriptionPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        SubscriptionPlan subscriptionPlan = (SubscriptionPlan) bundle.get("subscription_plan");
        if (subscriptionPlan == null) {
            throw new IllegalArgumentException("Argument \"subscription_plan\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("auto_renewable")) {
            throw new IllegalArgumentException("Required argument \"auto_renewable\" is missing and does not have an android:defaultValue");
        }
        // Presence is checked first because getBoolean returns false for a missing key, which
        // would otherwise look the same as a real false; getInt below works the same way with 0.
        boolean autoRenewableArg = bundle.getBoolean("auto_renewable");
        if (!bundle.containsKey("payment_method_id")) {
            throw new IllegalArgumentException("Required argument \"payment_method_id\" is missing and does not have an android:defaultValue");
        }
        String paymentMethodIdArg = bundle.getString("payment_method_id");
        // A key may be present with a null value, which containsKey accepts, so non-null is
        // checked separately.
        if (paymentMethodIdArg == null) {
            throw new IllegalArgumentException("Argument \"payment_method_id\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("content_id")) {
            throw new IllegalArgumentException("Required argument \"content_id\" is missing and does not have an android:defaultValue");
        }
        int contentIdArg = bundle.getInt("content_id");
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        String typeArg = bundle.getString("type");
        if (typeArg == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        return new GpDobPayFragmentArgs(subscriptionPlan, autoRenewableArg, paymentMethodIdArg, contentIdArg, typeArg);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GpDobPayFragmentArgs)) {
            return false;
        }
        GpDobPayFragmentArgs that = (GpDobPayFragmentArgs) object;
        // Intrinsics.areEqual handles null on either side, so equals does not throw on null fields
        // even where hashCode would.
        if (!Intrinsics.areEqual(this.subscriptionPlan, that.subscriptionPlan)) {
            return false;
        }
        if (this.autoRenewable != that.autoRenewable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMethodId, that.paymentMethodId)) {
            return false;
        }
        if (this.contentId != that.contentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in declaration order with multiplier 31, giving (((plan*31 + auto)*31 +
        // method)*31 + contentId)*31 + type, where auto is 1 for true and 0 for false and overflow
        // wraps; a null object field passed through the constructor would throw
        // NullPointerException here.
        int result = this.subscriptionPlan.hashCode() * 31;
        int i = this.autoRenewable ? 1 : 0;
        int i2 = (result + i) * 31;
        int i3 = ((i2 + this.paymentMethodId.hashCode()) * 31 + this.contentId) * 31;
        return this.type.hashCode() + i3;
    }

    @Override
    public String toString() {
        return "GpDobPayFragmentArgs(subscriptionPlan=" + this.subscriptionPlan + ", autoRenewable=" + this.autoRenewable + ", paymentMethodId=" + this.paymentMethodId + ", contentId=" + this.contentId + ", type=" + this.type + ")";
    }
}
