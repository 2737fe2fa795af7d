/*
 * Event listener that forwards events to one of two static handlers on PYPLCheckoutUtils. The
 * constructor used fixes the kind. The form taking a ReturnToProviderOperationType sets kind 0,
 * and the form taking a WebView sets kind 1; either object is stored in the shared target field.
 */
package com.paypal.pyplcheckout.ui.utils;

import android.webkit.WebView;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public final class UtilsEventListener implements EventListener {

    public final int kind;
    public final String name;
    /**
     * Holds either a ReturnToProviderOperationType or a WebView. onEvent casts it back according
     * to kind, and the two constructors keep the kind and this type paired.
     */
    public final Object target;
    public final PYPLCheckoutUtils utils;

    public UtilsEventListener(PYPLCheckoutUtils utils, String name, ReturnToProviderOperationType operationType) {
        this.kind = 0;
        this.utils = utils;
        this.name = name;
        this.target = operationType;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData resultData) {
        String name = this.name;
        PYPLCheckoutUtils utils = this.utils;
        Object target = this.target;
        int kind = this.kind;
        switch(kind) {
            case 0: 
        PYPLCheckoutUtils.onReturnToProviderEvent(utils, name, ((ReturnToProviderOperationType) target), eventType, resultData);
        break;
            default: 
        // The WebView handler takes its arguments in a different order, with name and view before
        // utils.
        PYPLCheckoutUtils.onWebViewEvent(name, ((WebView) target), utils, eventType, resultData);
        }
    }

    public UtilsEventListener(String name, WebView webView, PYPLCheckoutUtils utils) {
        this.kind = 1;
        this.name = name;
        this.target = webView;
        this.utils = utils;
    }
}
