/*
 * URLSpan built with a null URL whose click handler accepts only a non-null view.
 */
package com.ixrorel.rabbithole.extensions.view;

import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt$setTextWithLinkSupport$urlSpan$1 extends URLSpan {
    protected ViewExtensionsKt$setTextWithLinkSupport$urlSpan$1() {
        super((String) null);
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        // A null widget fails here with Kotlin's parameter null-check exception, which names the
        // parameter.
        Intrinsics.checkNotNullParameter(widget, "widget");
        throw null;
    }
}
