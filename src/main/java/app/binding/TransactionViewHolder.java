package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * View binding of simple_transaction_history_item, one payment of My transactions
 * (DistributionAdapter view type 6); llDetails opens and closes with btnViewOrHide.
 */
public final class TransactionViewHolder implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnViewOrHide;

  @NonNull
  public final LinearLayoutCompat llDetails;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvSubscription;

  @NonNull
  public final MaterialTextView tvSubscriptionAmount;

  @NonNull
  public final MaterialTextView tvSubscriptionId;

  @NonNull
  public final MaterialTextView tvSubscriptionStatus;

  @NonNull
  public final MaterialTextView tvTransDate;

  @NonNull
  public final MaterialTextView tvTransTime;

  @NonNull
  public final MaterialTextView tvTransactionId;

  public TransactionViewHolder(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnViewOrHide, @NonNull LinearLayoutCompat llDetails,
      @NonNull MaterialTextView tvAmount, @NonNull MaterialTextView tvSubscription,
      @NonNull MaterialTextView tvSubscriptionAmount, @NonNull MaterialTextView tvSubscriptionId,
      @NonNull MaterialTextView tvSubscriptionStatus, @NonNull MaterialTextView tvTransDate,
      @NonNull MaterialTextView tvTransTime, @NonNull MaterialTextView tvTransactionId) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionViewHolder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_transaction_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionViewHolder bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnViewOrHide;
      MaterialButton btnViewOrHide = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrHide == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayoutCompat llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvSubscription;
      MaterialTextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionAmount;
      MaterialTextView tvSubscriptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionAmount == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionId;
      MaterialTextView tvSubscriptionId = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionId == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionStatus;
      MaterialTextView tvSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatus == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      MaterialTextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tvTransTime;
      MaterialTextView tvTransTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransTime == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      MaterialTextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new TransactionViewHolder((MaterialCardView) rootView, btnViewOrHide, llDetails,
          tvAmount, tvSubscription, tvSubscriptionAmount, tvSubscriptionId, tvSubscriptionStatus,
          tvTransDate, tvTransTime, tvTransactionId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
