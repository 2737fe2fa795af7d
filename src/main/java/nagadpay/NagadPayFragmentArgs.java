/*
 * Carries the five arguments of the Nagad payment screen and rebuilds them from a navigation
 * Bundle. fromBundle reads each key and falls back to -1, false or an empty string when the key is
 * absent; it refuses only a type key that is present but null. equals, hashCode and toString cover
 * all five fields, so two reads of the same Bundle compare equal.
 */
package nagadpay;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the Nagad payment screen.
 */
public final class NagadPayFragmentArgs implements NavArgs {
    public final long packageId;
    public final boolean autoRenewable;
    public final int contentId;
    public final String type;
    public final int paymentMethodId;

    public NagadPayFragmentArgs(long packageId, boolean autoRenewable, int contentId, String type, int paymentMethodId) {
        this.packageId = packageId;
        this.autoRenewable = autoRenewable;
        this.contentId = contentId;
        this.type = type;
        this.paymentMethodId = paymentMethodId;
    }

    public static NagadPayFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(NagadPayFragmentArgs.class.getClassLoader());
        // Absent keys give the sentinel -1 for packageId, contentId and paymentMethodId, so a
        // screen opened without them sees -1 rather than 0.
        long packageId = bundle.containsKey("package_id") ? bundle.getLong("package_id") : -1L;
        boolean autoRenewable = bundle.containsKey("auto_renewable") ? bundle.getBoolean("auto_renewable") : false;
        int contentId = bundle.containsKey("content_id") ? bundle.getInt("content_id") : -1;
        String type = bundle.containsKey("type") ? bundle.getString("type") : "";
        // Only a type key present with a null value reaches this check, because an absent key
        // already gave the empty string.
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        int paymentMethodId = bundle.containsKey("payment_method_id") ? bundle.getInt("payment_method_id") : -1;
        return new NagadPayFragmentArgs(packageId, autoRenewable, contentId, type, paymentMethodId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NagadPayFragmentArgs)) return false;
        NagadPayFragmentArgs that = (NagadPayFragmentArgs) other;
        if (this.packageId != that.packageId) return false;
        if (this.autoRenewable != that.autoRenewable) return false;
        if (this.contentId != that.contentId) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (this.paymentMethodId != that.paymentMethodId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the 64-bit packageId into 32 bits by XOR of its two halves: packageId 5 gives 5,
        // and -1 gives 0.
        result = result * 31 + (int) (this.packageId ^ (this.packageId >>> 32));
        result = result * 31 + (this.autoRenewable ? 1 : 0);
        result = result * 31 + this.contentId;
        // This line needs a non-null type. fromBundle guarantees one, but the public constructor
        // does not check.
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.paymentMethodId;
        return result;
    }

    @Override
    public String toString() {
        return "NagadPayFragmentArgs(" + "packageId=" + this.packageId + ", " + "autoRenewable=" + this.autoRenewable + ", " + "contentId=" + this.contentId + ", " + "type=" + this.type + ", " + "paymentMethodId=" + this.paymentMethodId + ")";
    }
}
