/*
 * Rebuilds the redeem screen's two arguments from a navigation Bundle. An absent content_id
 * becomes -1 and an absent type becomes an empty string, while a type key that is present but null
 * throws. equals, hashCode and toString all cover both fields, so two instances read from matching
 * bundles compare equal.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the redeem code screen: the content to return to after a redeemed code.
 */
public final class RedeemCodeFragmentArgs implements NavArgs {
    public final int contentId;
    public final String type;

    public RedeemCodeFragmentArgs(int contentId, String type) {
        this.contentId = contentId;
        this.type = type;
    }

    public static RedeemCodeFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RedeemCodeFragmentArgs.class.getClassLoader());
        int contentId = bundle.containsKey("content_id") ? bundle.getInt("content_id") : -1;
        String type = bundle.containsKey("type") ? bundle.getString("type") : "";
        // This is reached only when the key exists and holds null, because an absent key already
        // gave an empty string.
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        return new RedeemCodeFragmentArgs(contentId, type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RedeemCodeFragmentArgs)) return false;
        RedeemCodeFragmentArgs that = (RedeemCodeFragmentArgs) other;
        if (this.contentId != that.contentId) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // For example, contentId 5 and type "a" give (0*31+5)*31+97 = 252.
        result = result * 31 + this.contentId;
        result = result * 31 + this.type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RedeemCodeFragmentArgs(" + "contentId=" + this.contentId + ", " + "type=" + this.type + ")";
    }
}
