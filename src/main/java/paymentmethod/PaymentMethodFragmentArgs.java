/*
 * Holds the payment method screen's two arguments and reads them from a navigation Bundle, with
 * equality and hashing over both. Absent keys give contentId -1 and an empty type; only a type key
 * present with a null value is refused.
 */
package paymentmethod;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the payment method screen: the content the payment is for (-1 and "" when
 * none), as the plan screen passes them on.
 */
public final class PaymentMethodFragmentArgs implements NavArgs {
    public final int contentId;
    public final String type;

    public PaymentMethodFragmentArgs(int contentId, String type) {
        this.contentId = contentId;
        this.type = type;
    }

    public static PaymentMethodFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PaymentMethodFragmentArgs.class.getClassLoader());
        // -1 stands for no content, the same default the Nagad, PayPal and result screens'
        // arguments use for content_id.
        int contentId = bundle.containsKey("content_id") ? bundle.getInt("content_id") : -1;
        String type = bundle.containsKey("type") ? bundle.getString("type") : "";
        // Reached only when the type key exists and holds null.
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        return new PaymentMethodFragmentArgs(contentId, type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentMethodFragmentArgs)) return false;
        PaymentMethodFragmentArgs that = (PaymentMethodFragmentArgs) other;
        if (this.contentId != that.contentId) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starts from 0. For example, contentId 7 and type "a" hash to 7*31 + 97 = 314.
        result = result * 31 + this.contentId;
        result = result * 31 + this.type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PaymentMethodFragmentArgs(" + "contentId=" + this.contentId + ", " + "type=" + this.type + ")";
    }
}
