/*
 * Text view whose link spans respond to taps, built with Material theme overlays applied.
 */
package com.ixrorel.rabbithole.ui.components;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class HyperLinkTextView extends MaterialTextView {

    public HyperLinkTextView(Context context, AttributeSet attrs) {
        // The two-argument form uses the platform textViewStyle attribute as the default style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HyperLinkTextView(Context context, AttributeSet attrs, int defStyle) {
        // The context is wrapped before super is called so that overlay attributes take effect.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyle, 0), attrs, defStyle);


        setMovementMethod(LinkMovementMethod.getInstance());
    }


}
