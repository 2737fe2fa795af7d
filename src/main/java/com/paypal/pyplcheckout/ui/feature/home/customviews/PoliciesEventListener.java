/*
 * Bridges event-bus callbacks to PayPalPoliciesAndRightsLinkView. Each instance binds one view and
 * a kind code at construction. onEvent then passes the event type and result data, unchanged, to
 * the static handler that code selects, so one class can back several subscriptions on the same
 * view.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public final class PoliciesEventListener implements EventListener {

    /**
     * Selects the handler: 0 payment, 1 shipping, 2 add card, 3 profile, 4 currency, 5 loading;
     * any other value, including negatives, falls through to the reset handler.
     */
    public final int kind;
    public final PayPalPoliciesAndRightsLinkView view;

    public PoliciesEventListener(PayPalPoliciesAndRightsLinkView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData resultData) {
        PayPalPoliciesAndRightsLinkView recv = this.view;
        switch(this.kind) {
            case 0: 
        PayPalPoliciesAndRightsLinkView.onPaymentEvent(recv, eventType, resultData);
        break;
            case 1: 
        PayPalPoliciesAndRightsLinkView.onShippingEvent(recv, eventType, resultData);
        break;
            case 2: 
        PayPalPoliciesAndRightsLinkView.onAddCardEvent(recv, eventType, resultData);
        break;
            case 3: 
        PayPalPoliciesAndRightsLinkView.onProfileEvent(recv, eventType, resultData);
        break;
            case 4: 
        PayPalPoliciesAndRightsLinkView.onCurrencyEvent(recv, eventType, resultData);
        break;
            case 5: 
        PayPalPoliciesAndRightsLinkView.onLoadingEvent(recv, eventType, resultData);
        break;
            default: 
        PayPalPoliciesAndRightsLinkView.onResetEvent(recv, eventType, resultData);
            }
    }
}
