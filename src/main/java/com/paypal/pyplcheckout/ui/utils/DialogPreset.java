/*
 * Holds one dialog's setup in final fields: integer style and title ids, the message text, and a
 * no-argument function used as its action.
 */
package com.paypal.pyplcheckout.ui.utils;

import kotlin.jvm.functions.Function0;

public final class DialogPreset {

    public final int styleId;
    public final int titleId;
    public final String message;
    public final Function0 action;

    public DialogPreset(int styleId, int titleId, String message, Function0 action) {
        this.styleId = styleId;
        this.titleId = titleId;
        this.message = message;
        this.action = action;
    }
}
