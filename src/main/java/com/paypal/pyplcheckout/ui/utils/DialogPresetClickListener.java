/*
 * Positive-click listener that hands the clicked DialogMaker and a stored DialogCallback to
 * DialogPresets. Kind 0 runs the primary action handler; any other kind runs the secondary one.
 */
package com.paypal.pyplcheckout.ui.utils;

import callbacks.DialogCallback;

public final class DialogPresetClickListener implements DialogMaker.PositiveClickListener {

    public final int kind;
    public final DialogCallback preset;

    public DialogPresetClickListener(DialogCallback preset, int kind) {
        this.kind = kind;
        this.preset = preset;
    }

    @Override
    public final void onPositiveClick(DialogMaker dialogMaker) {
        DialogCallback callback = this.preset;
        switch(this.kind) {
            case 0: 
        DialogPresets.onPrimaryActionClick(callback, dialogMaker);
        break;
            default: 
        DialogPresets.onSecondaryActionClick(callback, dialogMaker);
        }
    }
}
