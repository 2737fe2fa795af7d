/*
 * TextView that takes text and listeners only through its setCCA* methods. The standard setters
 * are overridden so that the three listener setters register nothing and setText blanks the
 * content. The setCCA* methods call the superclass versions directly to get past those overrides.
 * Every method also updates static guard counters that all instances share.
 */
package com.solretix.challenge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CcaTextView extends TextView {

    public static int guardIndex = 1;
    public static int guardState;

    /**
     * Both constructors pass their arguments straight to TextView, and the second also forwards
     * the default style attribute i.
     */
    public CcaTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CcaTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void setCCAOnFocusChangeListener(CcaFocusChangeListener ccaFocusChangeListener) {
        int i = guardState + 121;
        guardIndex = i % 128;
        int i2 = i % 2;
        // Calling super skips this class's overriding setOnFocusChangeListener, which ignores its
        // argument.
        super.setOnFocusChangeListener(ccaFocusChangeListener);
        int i3 = guardIndex + 5;
        guardState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public void setCCAOnClickListener(CcaClickListener ccaClickListener) {
        int i = guardIndex;
        int i2 = i + 83;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        // A CcaClickListener is accepted where a View.OnClickListener is expected, and calling
        // super keeps the no-op override from dropping it.
        super.setOnClickListener(ccaClickListener);
        int i4 = guardState;
        int i5 = i4 + 123;
        guardIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    public void setCCAOnTouchListener(CcaTouchListener ccaTouchListener) {
        int i = guardIndex + 61;
        guardState = i % 128;
        int i2 = i % 2 != 0 ? 1 : 0;
        // Going through super is the only way a touch listener reaches the view.
        super.setOnTouchListener(ccaTouchListener);
        if (i2 == 1) {
            throw null;
        }
        int i3 = guardIndex + 53;
        guardState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public void setCCAText(CharSequence charSequence) {
        int i = guardState + 25;
        guardIndex = i % 128;
        int i2 = i % 2;
        // Calling super avoids the overriding setText below, which would store "" in place of the
        // text; the buffer is made EDITABLE.
        super.setText(charSequence, TextView.BufferType.EDITABLE);
        int i3 = guardState + 63;
        guardIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    // Listeners can only be set through setCCAOnFocusChangeListener
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        int i = guardIndex + 7;
        guardState = i % 128;
        int i2 = i % 2;
    }

    // Listeners can only be set through setCCAOnClickListener
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        int i = guardState + 91;
        guardIndex = i % 128;
        int i2 = i % 2;
    }

    // Listeners can only be set through setCCAOnTouchListener
    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        int i = guardState + 61;
        guardIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Text can only be set through setCCAText
    @Override // android.widget.TextView
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        int i = guardIndex + 13;
        guardState = i % 128;
        int i2 = i % 2 != 0 ? 1 : 0;
        // The caller's text is discarded and only the buffer type is passed through, so the view
        // is cleared rather than updated.
        super.setText("", bufferType);
        if (i2 == 1) {
            throw null;
        }
    }

    // The displayed text is never returned
    @Override // android.widget.TextView
    public CharSequence getText() {
        int i = guardState + 123;
        guardIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 59 / 0;
        }
        // An empty string, not null, goes back to callers.
        return "";
    }
}
