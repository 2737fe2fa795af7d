/*
 * Holds the views of one subscription plan row: check mark, name, amount, duration, auto-renewal
 * status, validity line and details. inflate creates the row detached, adds it to parent when
 * attachToParent is true, then calls bind. bind finds each child in turn inside a labelled block.
 * The first missing one breaks out with id still set to its value, and the code after the block
 * turns that id into a resource name for the exception. clPlan and root hold the same object,
 * since the layout's root is the plan card itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * Binding of simple_subscription_plan_item (one plan row); its root is the plan card clPlan.
 */
public final class SimpleSubscriptionPlanItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * bind passes the same cast rootView for both root and clPlan, so anything set through one is
     * seen through the other.
     */
    public final ConstraintLayout clPlan;
    public final AppCompatImageView ivCheck;
    public final MaterialTextView tvPlanName;
    public final MaterialTextView tvAmount;
    public final MaterialTextView tvDuration;
    public final MaterialTextView tvAutoRenewalStatus;
    public final LinearLayoutCompat llValidity;
    public final MaterialTextView tvValidity;
    public final MaterialTextView tvDetails;

    private SimpleSubscriptionPlanItemBinding(ConstraintLayout root, ConstraintLayout clPlan, AppCompatImageView ivCheck, MaterialTextView tvPlanName, MaterialTextView tvAmount, MaterialTextView tvDuration, MaterialTextView tvAutoRenewalStatus, LinearLayoutCompat llValidity, MaterialTextView tvValidity, MaterialTextView tvDetails) {
        this.root = root;
        this.clPlan = clPlan;
        this.ivCheck = ivCheck;
        this.tvPlanName = tvPlanName;
        this.tvAmount = tvAmount;
        this.tvDuration = tvDuration;
        this.tvAutoRenewalStatus = tvAutoRenewalStatus;
        this.llValidity = llValidity;
        this.tvValidity = tvValidity;
        this.tvDetails = tvDetails;
    }

    /**
     * The return type narrows View to ConstraintLayout, so callers get the concrete root type
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SimpleSubscriptionPlanItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleSubscriptionPlanItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_subscription_plan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static SimpleSubscriptionPlanItemBinding bind(View rootView) {
        // Declared outside the labelled block so the code after the block can still read the last
        // id tried.
        int id;
        // The block ends only by the return or by a break. Every break lands on the throw below,
        // so bind either returns a complete binding or fails.
        missingId: {
            // Lookups run in a fixed order, starting with ivCheck. If two views are missing, only
            // the first is reported; for example, with tvAmount and tvDetails both absent, the
            // message names tvAmount.
            id = R.id.ivCheck;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }
            id = R.id.tvPlanName;
            MaterialTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanName == null) {
                break missingId;
            }
            id = R.id.tvAmount;
            MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tvDuration;
            MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.tvAutoRenewalStatus;
            MaterialTextView tvAutoRenewalStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoRenewalStatus == null) {
                break missingId;
            }
            id = R.id.llValidity;
            LinearLayoutCompat llValidity = ViewBindings.findChildViewById(rootView, id);
            if (llValidity == null) {
                break missingId;
            }
            id = R.id.tvValidity;
            MaterialTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }
            id = R.id.tvDetails;
            MaterialTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }
            // The root is cast only after all eight children are found. If the layout's top
            // element is not a ConstraintLayout, bind throws ClassCastException here, not the
            // missing-view error.
            return new SimpleSubscriptionPlanItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivCheck, tvPlanName, tvAmount, tvDuration, tvAutoRenewalStatus, llValidity, tvValidity, tvDetails);
        }
        // Reached only through a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
