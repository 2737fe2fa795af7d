/*
 * Observer that forwards Boolean changes to PayPalTopBannerView, letting one class serve four
 * banner streams according to its kind.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

public final class TopBannerObserver implements Observer {

    public final int kind;
    public final PayPalTopBannerView view;

    public TopBannerObserver(PayPalTopBannerView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        PayPalTopBannerView recv = this.view;
        // 0 visibility, 1 loading, 2 error; any other kind goes to the enabled handler. Every
        // branch casts the value to Boolean, so a non-Boolean value throws ClassCastException.
        switch(this.kind) {
            case 0: 
        PayPalTopBannerView.onBannerVisibilityChanged(recv, ((Boolean) value));
        break;
            case 1: 
        PayPalTopBannerView.onBannerLoadingChanged(recv, ((Boolean) value));
        break;
            case 2: 
        PayPalTopBannerView.onBannerErrorChanged(recv, ((Boolean) value));
        break;
            default: 
        PayPalTopBannerView.onBannerEnabledChanged(recv, ((Boolean) value));
            }
    }
}
