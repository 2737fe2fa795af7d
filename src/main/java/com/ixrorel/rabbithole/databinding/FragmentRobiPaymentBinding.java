/*
 * Gives typed access to a payment layout made of a FrameLayout root holding a WebView and a
 * progress bar. inflate builds the tree and passes it to bind, which finds the web view, then the
 * progress bar, and throws on the first that is missing. The constructor is private, so every
 * instance holds all three views.
 */
package com.ixrorel.rabbithole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_robi_payment (the Robi gateway page).
 */
public final class FragmentRobiPaymentBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView wvRobi;
    public final LinearProgressIndicator piRobi;

    private FragmentRobiPaymentBinding(FrameLayout root, WebView wvRobi, LinearProgressIndicator piRobi) {
        this.root = root;
        this.wvRobi = wvRobi;
        this.piRobi = piRobi;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentRobiPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRobiPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the call returns the layout root, not parent. attachToParent true then
        // adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_robi_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentRobiPaymentBinding bind(View rootView) {
        int id;
        // A failed lookup leaves id at the view just tried. With wvRobi found and piRobi absent,
        // the message names piRobi.
        missingId: {
            id = R.id.wvRobi;
            WebView wvRobi = ViewBindings.findChildViewById(rootView, id);
            if (wvRobi == null) {
                break missingId;
            }
            id = R.id.piRobi;
            LinearProgressIndicator piRobi = ViewBindings.findChildViewById(rootView, id);
            if (piRobi == null) {
                break missingId;
            }
            // The cast throws if the root is not a FrameLayout.
            return new FragmentRobiPaymentBinding((FrameLayout) rootView, wvRobi, piRobi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
