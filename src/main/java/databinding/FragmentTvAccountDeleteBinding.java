/*
 * Binds the TV account delete screen: the title and subtitle texts, the loading spinner, and three
 * included panels each wrapped in its own binding. bind looks up the six ids in one loop, then
 * builds the nested bindings from the found panel roots. A panel's own missing child therefore
 * fails inside that panel's bind, after this screen's ids have all been found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_tv_account_delete: title, subtitle, spinner and the three included panels.
 */
public final class FragmentTvAccountDeleteBinding implements ViewBinding {

    public final LinearLayout root;
    public final AutoRenewBinding autoRenew;
    public final DeleteAccountBinding deleteAccount;
    public final ProgressBar pbLoading;
    public final PermanentlyDeleteAccountBinding permanentlyDeleteAccount;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    public FragmentTvAccountDeleteBinding(LinearLayout root, AutoRenewBinding autoRenew, DeleteAccountBinding deleteAccount,
            ProgressBar pbLoading, PermanentlyDeleteAccountBinding permanentlyDeleteAccount, TextView tvSubtitle, TextView tvTitle) {
        this.root = root;
        this.autoRenew = autoRenew;
        this.deleteAccount = deleteAccount;
        this.pbLoading = pbLoading;
        this.permanentlyDeleteAccount = permanentlyDeleteAccount;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentTvAccountDeleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTvAccountDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tv_account_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_tv_account_delete, failing with the id of the first missing view. */
    public static FragmentTvAccountDeleteBinding bind(View rootView) {
        // ids and views are parallel arrays, and the constructor call below reads views by
        // position: 0 auto-renew panel, 1 delete panel, 2 spinner, 3 permanent-delete panel, 4
        // subtitle, 5 title. Adding or reordering an id means updating those indices too.
        int[] ids = {R.id.autoRenew, R.id.deleteAccount, R.id.pbLoading, R.id.permanentlyDeleteAccount, R.id.tvSubtitle, R.id.tvTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first null, so later ids are not looked up and the message
            // names only that one.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The casts here assume each found view matches its class; a mismatch throws
        // ClassCastException.
        return new FragmentTvAccountDeleteBinding((LinearLayout) rootView, AutoRenewBinding.bind(views[0]),
                DeleteAccountBinding.bind(views[1]), (ProgressBar) views[2], PermanentlyDeleteAccountBinding.bind(views[3]),
                (TextView) views[4], (TextView) views[5]);
    }
}
