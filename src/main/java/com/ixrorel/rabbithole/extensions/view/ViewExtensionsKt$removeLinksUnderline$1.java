package com.ixrorel.rabbithole.extensions.view;

import android.text.TextPaint;
import android.text.style.URLSpan;

import intrinsics.Checks;

/**
 * URLSpan created with a null URL, so getURL() returns null; it exists only to change how the link
 * is drawn.
 */
public final class ViewExtensionsKt$removeLinksUnderline$1 extends URLSpan {
    protected ViewExtensionsKt$removeLinksUnderline$1() {
        super((String) null);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        Checks.checkNotNullParameter(ds, "ds");
        // The super call comes first so the link colour still applies; the underline it turns on
        // is then switched off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
