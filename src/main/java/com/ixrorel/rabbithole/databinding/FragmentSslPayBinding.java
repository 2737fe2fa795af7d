/*
 * Gives typed access to a payment layout, a FrameLayout root holding a WebView and a progress bar.
 * The inflate overloads build the tree and pass it to bind, which checks the web view first and
 * the progress bar second, throwing at the first missing. Only bind reaches the private
 * constructor.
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
 * Binding of fragment_ssl_pay (the card gateway page).
 */
public final class FragmentSslPayBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView wvSsl;
    public final LinearProgressIndicator piSsl;

    private FragmentSslPayBinding(FrameLayout root, WebView wvSsl, LinearProgressIndicator piSsl) {
        this.root = root;
        this.wvSsl = wvSsl;
        this.piSsl = piSsl;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentSslPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSslPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the layout root that bind casts. When
        // attachToParent is true the root is added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_ssl_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentSslPayBinding bind(View rootView) {
        int id;
        // Breaking out leaves id at the failed lookup. If wvSsl is absent, piSsl is never looked
        // up and the message names wvSsl.
        missingId: {
            id = R.id.wvSsl;
            WebView wvSsl = ViewBindings.findChildViewById(rootView, id);
            if (wvSsl == null) {
                break missingId;
            }
            id = R.id.piSsl;
            LinearProgressIndicator piSsl = ViewBindings.findChildViewById(rootView, id);
            if (piSsl == null) {
                break missingId;
            }
            return new FragmentSslPayBinding((FrameLayout) rootView, wvSsl, piSsl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
