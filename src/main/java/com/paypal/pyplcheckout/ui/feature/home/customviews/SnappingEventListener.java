/*
 * Forwards event-bus callbacks to PayPalSnappingRecyclerView. The kind fixed at construction picks
 * one of four static handlers, and the event type and result data pass through unchanged.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public final class SnappingEventListener implements EventListener {

    public final int kind;
    public final PayPalSnappingRecyclerView view;

    public SnappingEventListener(PayPalSnappingRecyclerView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData resultData) {
        PayPalSnappingRecyclerView recv = this.view;
        // 0 funding, 1 add card, 2 currency; every other kind, not only 3, reaches the reset
        // handler.
        switch(this.kind) {
            case 0: 
        PayPalSnappingRecyclerView.onFundingEvent(recv, eventType, resultData);
        break;
            case 1: 
        PayPalSnappingRecyclerView.onAddCardEvent(recv, eventType, resultData);
        break;
            case 2: 
        PayPalSnappingRecyclerView.onCurrencyEvent(recv, eventType, resultData);
        break;
            default: 
        PayPalSnappingRecyclerView.onResetEvent(recv, eventType, resultData);
            }
    }
}
