/*
 * Observer that forwards changed values to PayPalSnappingRecyclerView. The construction-time kind
 * chooses the carousel visibility, carousel loading or contingency handler.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public final class SnappingObserver implements Observer {

    public final int kind;
    public final PayPalSnappingRecyclerView view;

    public SnappingObserver(PayPalSnappingRecyclerView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        PayPalSnappingRecyclerView recv = this.view;
        // Kinds 0 and 1 cast the value to Boolean, and any other kind casts it to
        // ContingencyEventsModel. A mismatched stream therefore throws ClassCastException on its
        // first non-null value.
        switch(this.kind) {
            case 0: 
        PayPalSnappingRecyclerView.onCarouselVisibilityChanged(recv, ((Boolean) value));
        break;
            case 1: 
        PayPalSnappingRecyclerView.onCarouselLoadingChanged(recv, ((Boolean) value));
        break;
            default: 
        PayPalSnappingRecyclerView.onContingencyChanged(recv, ((ContingencyEventsModel) value));
            }
    }
}
