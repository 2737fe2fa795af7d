/*
 * Holds the payment result screen's arguments and rebuilds them from a navigation Bundle.
 * fromBundle checks in order: the content id and type with their defaults, then status, then the
 * message. Status has no default and must be present, non-null and of a class a Bundle can store.
 * Any failed check throws before an object is built, so every instance from fromBundle has
 * non-null strings and a non-null status. equals, hashCode and toString cover all four fields.
 */
package paymentsuccess;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;
import com.ixrorel.rabbithole.utilities.SubscriptionStatus;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the payment result screen: the gateway's status (required) and message, and
 * the content to return to.
 */
public final class PaymentSuccessFragmentArgs implements NavArgs {
    public final int contentId;
    public final String contentType;
    public final SubscriptionStatus status;
    public final String message;

    public PaymentSuccessFragmentArgs(int contentId, String contentType, SubscriptionStatus status, String message) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.status = status;
        this.message = message;
    }

    public static PaymentSuccessFragmentArgs fromBundle(Bundle bundle) {
        // Set before bundle.get("status") so the Bundle can rebuild a stored Parcelable status
        // with this app's classes.
        bundle.setClassLoader(PaymentSuccessFragmentArgs.class.getClassLoader());
        int contentId = bundle.containsKey("content_id") ? bundle.getInt("content_id") : -1;
        // The value is read from the key type but kept as contentType, so callers must put it
        // under type.
        String contentType = bundle.containsKey("type") ? bundle.getString("type") : "";
        if (contentType == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        // Unlike the other keys, a missing status is an error and gets no default.
        if (!bundle.containsKey("status")) {
            throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
        }
        // This checks the class SubscriptionStatus itself, not the stored value, so it gives the
        // same answer on every call. It throws only when that class could not be stored in a
        // Bundle at all.
        if (!Parcelable.class.isAssignableFrom(SubscriptionStatus.class) && !Serializable.class.isAssignableFrom(SubscriptionStatus.class)) {
            throw new UnsupportedOperationException(SubscriptionStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns the stored object untyped. The cast throws ClassCastException if a
        // value of another type was put under status.
        SubscriptionStatus status = (SubscriptionStatus) bundle.get("status");
        if (status == null) {
            throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
        }
        // An absent message becomes empty; a message key present with a null value is refused
        // below.
        String message = bundle.containsKey("message") ? bundle.getString("message") : "";
        if (message == null) {
            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }
        return new PaymentSuccessFragmentArgs(contentId, contentType, status, message);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentSuccessFragmentArgs)) return false;
        PaymentSuccessFragmentArgs that = (PaymentSuccessFragmentArgs) other;
        if (this.contentId != that.contentId) return false;
        if (!Intrinsics.areEqual(this.contentType, that.contentType)) return false;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + this.contentId;
        result = result * 31 + this.contentType.hashCode();
        // status is non-null for any instance from fromBundle, so on that path this hash cannot
        // fail.
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PaymentSuccessFragmentArgs(" + "contentId=" + this.contentId + ", " + "contentType=" + this.contentType + ", " + "status=" + this.status + ", " + "message=" + this.message + ")";
    }
}
