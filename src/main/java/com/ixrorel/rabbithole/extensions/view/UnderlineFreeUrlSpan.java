package com.ixrorel.rabbithole.extensions.view;

import android.text.TextPaint;
import android.text.style.URLSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * URLSpan that keeps the link's URL and colour but draws it without an underline.
 */
public final class UnderlineFreeUrlSpan extends URLSpan {
    protected UnderlineFreeUrlSpan(String url) {
        super(url);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The super call comes first so the link colour still applies; the underline it turns on
        // is then switched off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
