/*
 * Holds the views of one transaction row: the card root, the view-or-hide button, the details
 * panel, and the text views for amount, subscription, ids, status, date and time. It has no
 * inflate or bind. Whoever builds it finds the eleven views and passes them to the constructor,
 * which stores them without checks, so a null argument stays null in its field.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one list row.
 */
public final class TransactionViewHolder implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialButton btnViewOrHide;
    public final LinearLayoutCompat llDetails;
    public final MaterialTextView tvAmount;
    public final MaterialTextView tvSubscription;
    public final MaterialTextView tvSubscriptionAmount;
    public final MaterialTextView tvSubscriptionId;
    public final MaterialTextView tvSubscriptionStatus;
    public final MaterialTextView tvTransDate;
    public final MaterialTextView tvTransTime;
    public final MaterialTextView tvTransactionId;

    /**
     * Nine parameters share the type MaterialTextView, so swapping two of them compiles without
     * error; callers must pass them in exactly this order.
     */
    public TransactionViewHolder(MaterialCardView root, MaterialButton btnViewOrHide, LinearLayoutCompat llDetails, MaterialTextView tvAmount, MaterialTextView tvSubscription, MaterialTextView tvSubscriptionAmount, MaterialTextView tvSubscriptionId, MaterialTextView tvSubscriptionStatus, MaterialTextView tvTransDate, MaterialTextView tvTransTime, MaterialTextView tvTransactionId) {
        this.root = root;
        this.btnViewOrHide = btnViewOrHide;
        this.llDetails = llDetails;
        this.tvAmount = tvAmount;
        this.tvSubscription = tvSubscription;
        this.tvSubscriptionAmount = tvSubscriptionAmount;
        this.tvSubscriptionId = tvSubscriptionId;
        this.tvSubscriptionStatus = tvSubscriptionStatus;
        this.tvTransDate = tvTransDate;
        this.tvTransTime = tvTransTime;
        this.tvTransactionId = tvTransactionId;
    }

    /**
     * Returns the card, which is the view that represents the whole row.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
