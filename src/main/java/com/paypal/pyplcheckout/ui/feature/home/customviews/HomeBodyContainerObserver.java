/*
 * Adapts an Observer to one of two static handlers on PayPalHomeBodyContainer, chosen by a kind
 * code fixed at construction, so a single class serves both the body visibility stream and the
 * loading stream.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

public final class HomeBodyContainerObserver implements Observer {

    public final int kind;
    public final PayPalHomeBodyContainer container;

    public HomeBodyContainerObserver(PayPalHomeBodyContainer container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onChanged(Object value) {
        PayPalHomeBodyContainer recv = this.container;
        // Kind 0 goes to the visibility handler; every other kind, not only 1, goes to the loading
        // handler.
        switch(this.kind) {
            case 0: 
        PayPalHomeBodyContainer.onBodyVisibilityChanged(recv, ((Boolean) value));
        break;
            default: 
        PayPalHomeBodyContainer.onBodyLoadingChanged(recv, ((Boolean) value));
        }
    }
}
