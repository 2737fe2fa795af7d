/*
 * Carries the PayPal payment screen's navigation arguments: a required SubscriptionPlan and four
 * optional values. fromBundle checks the plan first: the key must be present, its class must be
 * one a Bundle can store, and its value non-null. It then reads the rest with defaults of false,
 * -1, -1 and an empty string. Every failed check throws, so a returned object has a non-null plan
 * and type. equals, hashCode and toString use all five fields.
 */
package paypal;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the PayPal payment screen: the chosen plan, the payment method and the
 * content to return to.
 */
public final class PaypalUiState implements NavArgs {
    public final SubscriptionPlan subscriptionPlan;
    public final boolean autoRenewable;
    public final int paymentMethodId;
    public final int contentId;
    public final String type;

    public PaypalUiState(SubscriptionPlan subscriptionPlan, boolean autoRenewable, int paymentMethodId, int contentId, String type) {
        this.subscriptionPlan = subscriptionPlan;
        this.autoRenewable = autoRenewable;
        this.paymentMethodId = paymentMethodId;
        this.contentId = contentId;
        this.type = type;
    }

    public static PaypalUiState fromBundle(Bundle bundle) {
        // Set first so the Bundle can rebuild a stored Parcelable or Serializable plan with this
        // app's classes.
        bundle.setClassLoader(PaypalUiState.class.getClassLoader());
        // The plan has no default, so opening the screen without it throws here.
        if (!bundle.containsKey("subscription_plan")) {
            throw new IllegalArgumentException("Required argument \"subscription_plan\" is missing and does not have an android:defaultValue");
        }
        // This checks the class, not the value, so it gives the same answer on every call.
        if (!Parcelable.class.isAssignableFrom(SubscriptionPlan.class) && !Serializable.class.isAssignableFrom(SubscriptionPlan.class)) {
            throw new UnsupportedOperationException(SubscriptionPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The untyped get is cast, so a value of another type under this key throws
        // ClassCastException.
        SubscriptionPlan subscriptionPlan = (SubscriptionPlan) bundle.get("subscription_plan");
        if (subscriptionPlan == null) {
            throw new IllegalArgumentException("Argument \"subscription_plan\" is marked as non-null but was passed a null value.");
        }
        // When their keys are absent, autoRenewable becomes false and paymentMethodId and
        // contentId become -1.
        boolean autoRenewable = bundle.containsKey("auto_renewable") ? bundle.getBoolean("auto_renewable") : false;
        int paymentMethodId = bundle.containsKey("payment_method_id") ? bundle.getInt("payment_method_id") : -1;
        int contentId = bundle.containsKey("content_id") ? bundle.getInt("content_id") : -1;
        String type = bundle.containsKey("type") ? bundle.getString("type") : "";
        // Only a type key present with a null value reaches this throw.
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        return new PaypalUiState(subscriptionPlan, autoRenewable, paymentMethodId, contentId, type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaypalUiState)) return false;
        PaypalUiState that = (PaypalUiState) other;
        // Intrinsics.areEqual is null-safe and calls SubscriptionPlan.equals. Two separately built
        // plans therefore match only if that class compares by value.
        if (!Intrinsics.areEqual(this.subscriptionPlan, that.subscriptionPlan)) return false;
        if (this.autoRenewable != that.autoRenewable) return false;
        if (this.paymentMethodId != that.paymentMethodId) return false;
        if (this.contentId != that.contentId) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Hashing uses SubscriptionPlan.hashCode, so this stays consistent with equals only as far
        // as that class keeps its own two consistent.
        result = result * 31 + this.subscriptionPlan.hashCode();
        result = result * 31 + (this.autoRenewable ? 1 : 0);
        result = result * 31 + this.paymentMethodId;
        result = result * 31 + this.contentId;
        result = result * 31 + this.type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PaypalUiState(" + "subscriptionPlan=" + this.subscriptionPlan + ", " + "autoRenewable=" + this.autoRenewable + ", " + "paymentMethodId=" + this.paymentMethodId + ", " + "contentId=" + this.contentId + ", " + "type=" + this.type + ")";
    }
}
