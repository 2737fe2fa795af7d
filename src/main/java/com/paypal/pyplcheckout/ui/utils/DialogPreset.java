package com.paypal.pyplcheckout.ui.utils;

import callbacks.CarouselListener;

/**
 * Immutable holder of a dialog's style id, title id, message and action.
 */
public final class DialogPreset {

    public final int styleId;
    public final int titleId;
    public final String message;
    public final CarouselListener action;

    public DialogPreset(int styleId, int titleId, String message, CarouselListener action) {
        this.styleId = styleId;
        this.titleId = titleId;
        this.message = message;
        this.action = action;
    }
}
