/*
 * Implements four callback interfaces for a single PayPalSnappingRecyclerView, so one object can
 * be registered as its scroll-completion, dismissal, selection and dialog positive-click listener.
 * Each callback forwards to the matching static handler, with the stored view as the first
 * argument.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

import com.paypal.pyplcheckout.ui.utils.DialogMaker;

public final class SnappingRecyclerViewListener implements SnappingRecyclerView.OnViewDismissedListener, SnappingRecyclerView.OnViewSelectedListener, DialogMaker.PositiveClickListener, SnappingRecyclerView.OnSmoothScrollByListener {

    public final PayPalSnappingRecyclerView view;

    public SnappingRecyclerViewListener(PayPalSnappingRecyclerView view) {
        this.view = view;
    }

    @Override
    public final void onCompleted() {
        PayPalSnappingRecyclerView.onSmoothScrollCompleted(this.view);
    }

    @Override
    public final void onDismissed(View view, int adapterPosition) {
        // The parameter view is the dismissed item view and is separate from the field, which is
        // the owning recycler view; both are passed along with the adapter position.
        PayPalSnappingRecyclerView.onViewDismissed(this.view, view, adapterPosition);
    }

    @Override
    public final void onPositiveClick(DialogMaker dialogMaker) {
        PayPalSnappingRecyclerView.onDialogPositiveClick(this.view, dialogMaker);
    }

    @Override
    public final void onSelected(View view, int adapterPosition) {
        PayPalSnappingRecyclerView.onViewSelected(this.view, view, adapterPosition);
    }
}
