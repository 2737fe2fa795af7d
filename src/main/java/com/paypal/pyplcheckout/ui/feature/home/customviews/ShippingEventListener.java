/*
 * Forwards event-bus callbacks to ShippingView, so one class stands in for ten distinct handlers.
 * The kind given at construction picks which static ShippingView method receives the event type
 * and result data, both passed through unchanged. The view is held in a final field for the
 * listener's whole life.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public final class ShippingEventListener implements EventListener {

    /**
     * Handler code: 0 address selected, 1 added, 2 updated, 3 method selected, 4 method updated, 5
     * error, 6 loading, 7 reset, 8 cancel; any other value dispatches to the complete handler.
     */
    public final int kind;
    public final ShippingView view;

    public ShippingEventListener(ShippingView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData resultData) {
        ShippingView recv = this.view;
        // Ten outcomes come from nine explicit cases plus the default. Adding a new event means
        // adding a case before the default, or it would silently reach the complete handler.
        switch(this.kind) {
            case 0: 
        ShippingView.onAddressSelectedEvent(recv, eventType, resultData);
        break;
            case 1: 
        ShippingView.onAddressAddedEvent(recv, eventType, resultData);
        break;
            case 2: 
        ShippingView.onAddressUpdatedEvent(recv, eventType, resultData);
        break;
            case 3: 
        ShippingView.onMethodSelectedEvent(recv, eventType, resultData);
        break;
            case 4: 
        ShippingView.onMethodUpdatedEvent(recv, eventType, resultData);
        break;
            case 5: 
        ShippingView.onShippingErrorEvent(recv, eventType, resultData);
        break;
            case 6: 
        ShippingView.onShippingLoadingEvent(recv, eventType, resultData);
        break;
            case 7: 
        ShippingView.onShippingResetEvent(recv, eventType, resultData);
        break;
            case 8: 
        ShippingView.onShippingCancelEvent(recv, eventType, resultData);
        break;
            default: 
        ShippingView.onShippingCompleteEvent(recv, eventType, resultData);
            }
    }
}
