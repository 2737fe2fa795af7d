/*
 * Classifies a payment method name by comparing its Locale.ROOT lowercase form with fixed names,
 * so letter case never matters.
 */
package com.ixrorel.rabbithole.utilities;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodTypeKt {
    public static final boolean hasGooglePayment(String $this$hasGooglePayment) {
        Intrinsics.checkNotNullParameter($this$hasGooglePayment, "<this>");
        // Returns true when the lowercased text is "gpay" or "google"; an empty string equals
        // neither, so it gives false.
        return $this$hasGooglePayment.length() > 0
                && $this$hasGooglePayment.toLowerCase(Locale.ROOT).equals("gpay")
                || $this$hasGooglePayment.toLowerCase(Locale.ROOT).equals("google");
    }

    public static final boolean hasBkashPayment(String $this$hasBkashPayment) {
        Intrinsics.checkNotNullParameter($this$hasBkashPayment, "<this>");
        return $this$hasBkashPayment.toLowerCase(Locale.ROOT).equals("bkash");
    }

    public static final boolean hasGpPayment(String $this$hasGpPayment) {
        Intrinsics.checkNotNullParameter($this$hasGpPayment, "<this>");
        return $this$hasGpPayment.toLowerCase(Locale.ROOT).equals("gp");
    }
}
