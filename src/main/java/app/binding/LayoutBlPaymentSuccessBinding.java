/*
 * Binds layout_bl_payment_success, a LinearLayoutCompat root with a close button and a done
 * button. inflate hands the new tree to bind, which finds btnClose and then btnDone, and builds
 * the binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrorel.rabbithole.R;

/**
 * Binding of layout_bl_payment_success, the last step of the Banglalink payment.
 */
public final class LayoutBlPaymentSuccessBinding implements ViewBinding {
    /**
     * Public, and also returned by getRoot with its concrete type.
     */
    public final LinearLayoutCompat root;
    public final MaterialButton btnClose;
    public final MaterialButton btnDone;

    private LayoutBlPaymentSuccessBinding(LinearLayoutCompat root, MaterialButton btnClose, MaterialButton btnDone) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static LayoutBlPaymentSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBlPaymentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the parent, if given, only shapes the layout params.
        View root = inflater.inflate(R.layout.layout_bl_payment_success, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static LayoutBlPaymentSuccessBinding bind(View rootView) {
        int id;
        // Leaving this block by break skips the constructor; the value left in id is the one
        // turned into the message.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }
            // Casting to LinearLayoutCompat throws ClassCastException if the root is of another
            // type.
            return new LayoutBlPaymentSuccessBinding((LinearLayoutCompat) rootView, btnClose, btnDone);
        }
        // For example, if btnClose is found but btnDone is absent, the message ends in id/btnDone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
