/*
 * Gives typed access to the redeem code layout: its scrolling root, a progress bar, the code field
 * and the redeem button. The inflate overloads build the tree from the layout and hand it to bind,
 * which finds the three child views in a fixed order and throws on the first that is absent. Only
 * bind calls the private constructor, so every instance holds all four views.
 */
package com.ixrorel.rabbithole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_redeem_code (the redeem code screen).
 */
public final class FragmentRedeemCodeBinding implements ViewBinding {
    public final NestedScrollView root;
    public final LinearProgressIndicator loadingView;
    public final TextInputEditText etRedeemCode;
    public final MaterialButton btnRedeem;

    private FragmentRedeemCodeBinding(NestedScrollView root, LinearProgressIndicator loadingView, TextInputEditText etRedeemCode, MaterialButton btnRedeem) {
        this.root = root;
        this.loadingView = loadingView;
        this.etRedeemCode = etRedeemCode;
        this.btnRedeem = btnRedeem;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static FragmentRedeemCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRedeemCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's root instead of parent, which bind expects. Attaching
        // is done after, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_redeem_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentRedeemCodeBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks here with id left at the view just tried. If loadingView and
        // etRedeemCode are found but btnRedeem is not, the message names btnRedeem.
        missingId: {
            id = R.id.loadingView;
            LinearProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.etRedeemCode;
            TextInputEditText etRedeemCode = ViewBindings.findChildViewById(rootView, id);
            if (etRedeemCode == null) {
                break missingId;
            }
            id = R.id.btnRedeem;
            MaterialButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
            if (btnRedeem == null) {
                break missingId;
            }
            // The cast throws if the root is not a NestedScrollView.
            return new FragmentRedeemCodeBinding((NestedScrollView) rootView, loadingView, etRedeemCode, btnRedeem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
