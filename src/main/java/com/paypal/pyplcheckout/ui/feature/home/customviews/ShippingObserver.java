/*
 * Observer that routes changed values to ShippingView. The kind set at construction chooses among
 * six static handlers, and the untyped value is cast to what each one takes.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.data.model.pojo.ShippingAddress;
import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;

public final class ShippingObserver implements Observer {

    public final int kind;
    public final ShippingView view;

    public ShippingObserver(ShippingView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        ShippingView recv = this.view;
        // Kinds 0, 3 and 4 carry a Boolean, 1 a ShippingAddress, 2 ShippingMethods, and any other
        // kind a ContingencyEventsModel. An instance paired with a stream of a different type
        // fails with ClassCastException on its first non-null value.
        switch(this.kind) {
            case 0: 
        ShippingView.onShippingLoadingChanged(recv, ((Boolean) value));
        break;
            case 1: 
        ShippingView.onShippingAddressChanged(recv, ((ShippingAddress) value));
        break;
            case 2: 
        ShippingView.onShippingMethodsChanged(recv, ((ShippingMethods) value));
        break;
            case 3: 
        ShippingView.onShippingEnabledChanged(recv, ((Boolean) value));
        break;
            case 4: 
        ShippingView.onShippingVisibilityChanged(recv, ((Boolean) value));
        break;
            default: 
        ShippingView.onContingencyChanged(recv, ((ContingencyEventsModel) value));
            }
    }
}
