/*
 * Runnable that applies one deferred action to a PayPalSnappingRecyclerView, chosen once at
 * construction: kind 0 snaps to the selected view, and any other kind scrolls to the start.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public final class SnappingRunnable implements Runnable {

    public final int kind;
    public final PayPalSnappingRecyclerView view;

    public SnappingRunnable(PayPalSnappingRecyclerView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        PayPalSnappingRecyclerView recv = this.view;
        switch(this.kind) {
            case 0: 
        PayPalSnappingRecyclerView.snapToSelectedView(recv);
        break;
            default: 
        PayPalSnappingRecyclerView.scrollToStart(recv);
            }
    }
}
