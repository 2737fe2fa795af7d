/*
 * Carries the four navigation arguments of a purchase screen as public final fields and rebuilds
 * them from a Bundle. fromBundle checks the keys one by one and throws at the first required value
 * that is missing or null. So an instance it returns always holds a non-null plan and type.
 * equals, hashCode and toString cover all four fields, so two argument sets with the same values
 * compare equal.
 */
package app.billing.google;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixrorel.rabbithole.domain.model.SubscriptionPlan;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleInAppPurchaseFragmentArgs implements NavArgs {
    public final int contentId;
    public final SubscriptionPlan subscriptionPlan;
    public final int paymentMethodId;
    public final String type;

    /**
     * The parameter order differs from the field declaration order. paymentMethodId and contentId
     * are adjacent ints, so swapping them at a call site still compiles. Nothing here checks for
     * null; only fromBundle enforces a non-null plan and type.
     */
    public GoogleInAppPurchaseFragmentArgs(
            SubscriptionPlan subscriptionPlan,
            int paymentMethodId,
            int contentId,
            String type) {
        this.subscriptionPlan = subscriptionPlan;
        this.paymentMethodId = paymentMethodId;
        this.contentId = contentId;
        this.type = type;
    }


    public static final GoogleInAppPurchaseFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
        // Serializable plan class when it is read below.
        bundle.setClassLoader(GoogleInAppPurchaseFragmentArgs.class.getClassLoader());
        if(!bundle.containsKey("subscription_plan")) {
            throw new IllegalArgumentException("Required argument \"subscription_plan\" is missing and does not have an android:defaultValue");
        } else if(!Parcelable.class.isAssignableFrom(SubscriptionPlan.class) && !Serializable.class.isAssignableFrom(SubscriptionPlan.class)) {
            throw new UnsupportedOperationException(SubscriptionPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // A value of another type stored under this key makes the cast throw
            // ClassCastException.
            SubscriptionPlan subscriptionPlan = (SubscriptionPlan)bundle.get("subscription_plan");
            if(subscriptionPlan == null) {
                throw new IllegalArgumentException("Argument \"subscription_plan\" is marked as non-null but was passed a null value.");
            } else if(!bundle.containsKey("payment_method_id")) {
                throw new IllegalArgumentException("Required argument \"payment_method_id\" is missing and does not have an android:defaultValue");
            } else {
                int paymentMethodId = bundle.getInt("payment_method_id");
                if(!bundle.containsKey("content_id")) {
                    throw new IllegalArgumentException("Required argument \"content_id\" is missing and does not have an android:defaultValue");
                } else {
                    int contentId = bundle.getInt("content_id");
                    if(!bundle.containsKey("type")) {
                        throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
                    } else {
                        // getString yields null both for a stored null and for a value of another
                        // type, and either case ends in the exception below.
                        String type = bundle.getString("type");
                        if(type == null) {
                            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
                        } else {
                            return new GoogleInAppPurchaseFragmentArgs(subscriptionPlan, paymentMethodId, contentId, type);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof GoogleInAppPurchaseFragmentArgs)) {
            return false;
        } else {
            GoogleInAppPurchaseFragmentArgs that = (GoogleInAppPurchaseFragmentArgs)other;
            if(!Intrinsics.areEqual(this.subscriptionPlan, that.subscriptionPlan)) {
                return false;
            } else if(this.paymentMethodId != that.paymentMethodId) {
                return false;
            } else if(this.contentId != that.contentId) {
                return false;
            } else {
                return Intrinsics.areEqual(type, that.type);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Assumes a non-null plan and type. With plan hash 1, payment method 2, content 3 and type
        // hash 4: 1*31+2=33, then 33*31+3=1026, then 1026*31+4=31810. Int overflow wraps silently.
        int result = this.subscriptionPlan.hashCode();
        result = result * 31 + this.paymentMethodId;
        result = result * 31 + this.contentId;
        return result * 31 + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "GoogleInAppPurchaseFragmentArgs(subscriptionPlan=" + this.subscriptionPlan + ", paymentMethodId=" + this.paymentMethodId + ", contentId=" + this.contentId + ", type=" + this.type + ')';
    }
}
