/*
 * Binds the fragment_subscription_plan layout: a LinearLayoutCompat root holding a progress bar, a
 * RecyclerView of plans, two text views and two buttons. Inflating goes through either inflate
 * overload and always ends in bind, which resolves the six children in a fixed order inside a
 * labelled block. Callers get either a binding with every field set or a NullPointerException,
 * never a half-filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_subscription_plan (the plan screen).
 */
public final class FragmentSubscriptionPlanBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete type, so callers need no cast.
     */
    public final LinearLayoutCompat root;
    public final LinearProgressIndicator progressBar;
    public final RecyclerView rvPlans;
    public final MaterialTextView tvDistributionPage;
    public final MaterialTextView tvReport;
    public final MaterialButton btnRedeemCode;
    public final MaterialButton btnContinue;

    private FragmentSubscriptionPlanBinding(LinearLayoutCompat root, LinearProgressIndicator progressBar, RecyclerView rvPlans, MaterialTextView tvDistributionPage, MaterialTextView tvReport, MaterialButton btnRedeemCode, MaterialButton btnContinue) {
        this.root = root;
        this.progressBar = progressBar;
        this.rvPlans = rvPlans;
        this.tvDistributionPage = tvDistributionPage;
        this.tvReport = tvReport;
        this.btnRedeemCode = btnRedeemCode;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static FragmentSubscriptionPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSubscriptionPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the inflater never attaches, leaving that to the
        // explicit addView below so that both paths end in the same bind call.
        View root = inflater.inflate(R.layout.fragment_subscription_plan, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentSubscriptionPlanBinding bind(View rootView) {
        // Updated before each lookup, so the failure path reports the id that was being searched
        // when the break happened.
        int id;
        missingId: {
            // Order matters only for reporting: with both rvPlans and btnContinue missing, the
            // message names rvPlans, the earlier of the two.
            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rvPlans;
            RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
            if (rvPlans == null) {
                break missingId;
            }
            id = R.id.tvDistributionPage;
            MaterialTextView tvDistributionPage = ViewBindings.findChildViewById(rootView, id);
            if (tvDistributionPage == null) {
                break missingId;
            }
            id = R.id.tvReport;
            MaterialTextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }
            id = R.id.btnRedeemCode;
            MaterialButton btnRedeemCode = ViewBindings.findChildViewById(rootView, id);
            if (btnRedeemCode == null) {
                break missingId;
            }
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            // Reached only once all six lookups succeed; the root cast throws ClassCastException
            // if the view is not a LinearLayoutCompat.
            return new FragmentSubscriptionPlanBinding((LinearLayoutCompat) rootView, progressBar, rvPlans, tvDistributionPage, tvReport, btnRedeemCode, btnContinue);
        }
        // For example, a missing tvReport leaves id at R.id.tvReport, and the message carries its
        // full resource name ending in id/tvReport.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
