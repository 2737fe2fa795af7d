package com.ixrorel.rabbithole.utilities;

import strings.StringHelper;

import java.util.Locale;

import intrinsics.Checks;

public final class PaymentMethodTypeKt {
    /**
     * True for "gpay" or "google" in any letter case, compared with Locale.ROOT.
     */
    public static final boolean hasGooglePayment(String $this$hasGooglePayment) {
        Checks.checkNotNullParameter($this$hasGooglePayment, "<this>");
        return $this$hasGooglePayment.length() > 0
                && StringHelper.lowercaseEquals($this$hasGooglePayment, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "gpay")
                || StringHelper.lowercaseEquals($this$hasGooglePayment, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "google");
    }

    public static final boolean hasBkashPayment(String $this$hasBkashPayment) {
        Checks.checkNotNullParameter($this$hasBkashPayment, "<this>");
        return StringHelper.lowercaseEquals($this$hasBkashPayment, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "bkash");
    }

    public static final boolean hasGpPayment(String $this$hasGpPayment) {
        Checks.checkNotNullParameter($this$hasGpPayment, "<this>");
        return StringHelper.lowercaseEquals($this$hasGpPayment, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "gp");
    }
}
