/*
 * Holds the views of the subscription failure screen under a nested scroll view root: three text
 * views for request id, subscription id and start date, and the support chat button. Both inflate
 * overloads inflate fragment_subscription_failure and pass the root to bind. bind checks the four
 * ids in order and only then calls the private constructor, so a returned instance never has a
 * null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_subscription_failure (the subscription recovery screen).
 */
public final class FragmentSubscriptionFailureBinding implements ViewBinding {
    public final NestedScrollView root;
    public final MaterialTextView tvSubscriptionRequestId;
    public final MaterialTextView tvSubscriptionId;
    public final MaterialTextView tvStartDate;
    public final MaterialButton btnChatWithSupport;

    private FragmentSubscriptionFailureBinding(NestedScrollView root, MaterialTextView tvSubscriptionRequestId, MaterialTextView tvSubscriptionId, MaterialTextView tvStartDate, MaterialButton btnChatWithSupport) {
        this.root = root;
        this.tvSubscriptionRequestId = tvSubscriptionRequestId;
        this.tvSubscriptionId = tvSubscriptionId;
        this.tvStartDate = tvStartDate;
        this.btnChatWithSupport = btnChatWithSupport;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static FragmentSubscriptionFailureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSubscriptionFailureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The addView below does so only on request, which needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_subscription_failure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentSubscriptionFailureBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this labeled block with id still holding the id that failed,
        // and the code after the block reports it. For example, if both id texts were found but
        // tvStartDate was not, the message names tvStartDate and btnChatWithSupport is never
        // looked up.
        missingId: {
            id = R.id.tvSubscriptionRequestId;
            MaterialTextView tvSubscriptionRequestId = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionRequestId == null) {
                break missingId;
            }
            id = R.id.tvSubscriptionId;
            MaterialTextView tvSubscriptionId = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionId == null) {
                break missingId;
            }
            id = R.id.tvStartDate;
            MaterialTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }
            id = R.id.btnChatWithSupport;
            MaterialButton btnChatWithSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnChatWithSupport == null) {
                break missingId;
            }
            // The root must itself be a NestedScrollView; the cast throws otherwise, even when all
            // four children were found.
            return new FragmentSubscriptionFailureBinding((NestedScrollView) rootView, tvSubscriptionRequestId, tvSubscriptionId, tvStartDate, btnChatWithSupport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
