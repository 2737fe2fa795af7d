/*
 * Observer that forwards a changed value to one of four static handlers on
 * PayPalPoliciesAndRightsLinkView. The kind fixed at construction picks the handler, and the
 * untyped value is cast to the type that handler expects.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public final class PoliciesObserver implements Observer {

    public final int kind;
    public final PayPalPoliciesAndRightsLinkView view;

    public PoliciesObserver(PayPalPoliciesAndRightsLinkView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        PayPalPoliciesAndRightsLinkView recv = this.view;
        // Kinds 0 to 2 expect a Boolean and any other kind a ContingencyEventsModel. A value of
        // another type throws ClassCastException at the cast, while null passes through.
        switch(this.kind) {
            case 0: 
        PayPalPoliciesAndRightsLinkView.onPoliciesVisibilityChanged(recv, ((Boolean) value));
        break;
            case 1: 
        PayPalPoliciesAndRightsLinkView.onPoliciesEnabledChanged(recv, ((Boolean) value));
        break;
            case 2: 
        PayPalPoliciesAndRightsLinkView.onPoliciesLoadingChanged(recv, ((Boolean) value));
        break;
            default: 
        PayPalPoliciesAndRightsLinkView.onContingencyChanged(recv, ((ContingencyEventsModel) value));
            }
    }
}
