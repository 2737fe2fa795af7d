/*
 * Inflates or wraps fragment_my_subscription and exposes twenty-one of its views as final public
 * fields, with the ScrollView root kept private behind getRoot. Both inflate overloads end in
 * bind, which looks up each view in field order inside a labeled block. The first lookup that
 * returns null breaks out of the block, and the code after it throws a NullPointerException naming
 * that view's resource id. A binding is therefore built only when every view was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * View binding of fragment_my_subscription (MySubscriptionFragment and its observers).
 */
public final class FragmentMySubscriptionBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so the root is reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView activatePackage;

  @NonNull
  public final TextView amountTv;

  /**
   * The three buttons are looked up typed as Button; a view with one of these ids but another
   * class fails in bind with ClassCastException.
   */
  @NonNull
  public final Button btnCancelAgreement;

  @NonNull
  public final Button btnCancelSubscription;

  @NonNull
  public final Button btnSubscribeNow;

  @NonNull
  public final LinearLayout cvCurrentPlan;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endDateDesc;

  @NonNull
  public final TextView errorDescriptionTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView estimatedBill;

  /**
   * Like cvCurrentPlan, this is typed LinearLayout, so callers get layout methods and not a
   * card's.
   */
  @NonNull
  public final LinearLayout llBkashDirectCharge;

  @NonNull
  public final TextView paymentId;

  /**
   * progressIndicator and shimmerAnimation are both ContentLoadingProgressBar, so each can be
   * shown or hidden through that class's show and hide.
   */
  @NonNull
  public final ContentLoadingProgressBar progressIndicator;

  @NonNull
  public final RelativeLayout relEmptyView;

  @NonNull
  public final ContentLoadingProgressBar shimmerAnimation;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView statusSubscribed;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView tvCurrentPlan;

  @NonNull
  public final TextView tvUserContact;

  /**
   * Private; the only caller is bind, which passes views in field order.
   */
  private FragmentMySubscriptionBinding(@NonNull ScrollView rootView, @NonNull TextView activatePackage, @NonNull TextView amountTv, @NonNull Button btnCancelAgreement, @NonNull Button btnCancelSubscription, @NonNull Button btnSubscribeNow, @NonNull LinearLayout cvCurrentPlan, @NonNull TextView endDate, @NonNull TextView endDateDesc, @NonNull TextView errorDescriptionTv, @NonNull TextView errorTv, @NonNull TextView estimatedBill, @NonNull LinearLayout llBkashDirectCharge, @NonNull TextView paymentId, @NonNull ContentLoadingProgressBar progressIndicator, @NonNull RelativeLayout relEmptyView, @NonNull ContentLoadingProgressBar shimmerAnimation, @NonNull TextView startDate, @NonNull TextView statusSubscribed, @NonNull TextView statusTv, @NonNull TextView tvCurrentPlan, @NonNull TextView tvUserContact) {
    this.rootView = rootView;
    this.activatePackage = activatePackage;
    this.amountTv = amountTv;
    this.btnCancelAgreement = btnCancelAgreement;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnSubscribeNow = btnSubscribeNow;
    this.cvCurrentPlan = cvCurrentPlan;
    this.endDate = endDate;
    this.endDateDesc = endDateDesc;
    this.errorDescriptionTv = errorDescriptionTv;
    this.errorTv = errorTv;
    this.estimatedBill = estimatedBill;
    this.llBkashDirectCharge = llBkashDirectCharge;
    this.paymentId = paymentId;
    this.progressIndicator = progressIndicator;
    this.relEmptyView = relEmptyView;
    this.shimmerAnimation = shimmerAnimation;
    this.startDate = startDate;
    this.statusSubscribed = statusSubscribed;
    this.statusTv = statusTv;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvUserContact = tvUserContact;
  }

  /**
   * Narrows the return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and its layout params are not
    // set by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching and so returns this layout's root; the parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_my_subscription, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id naming the view not found; only a complete run of
    // lookups reaches the return at its end.
    missingId: {
      // Order decides which id is reported. If both amountTv and endDate are missing, the message
      // names amountTv, because it is checked first.
      id = R.id.activatePackage;
      TextView activatePackage = ViewBindings.findChildViewById(rootView, id);
      if (activatePackage == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.btnCancelAgreement;
      Button btnCancelAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAgreement == null) {
        break missingId;
      }

      id = R.id.btnCancelSubscription;
      Button btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnSubscribeNow;
      Button btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.cvCurrentPlan;
      LinearLayout cvCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrentPlan == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateDesc;
      TextView endDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (endDateDesc == null) {
        break missingId;
      }

      id = R.id.errorDescriptionTv;
      TextView errorDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionTv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.estimatedBill;
      TextView estimatedBill = ViewBindings.findChildViewById(rootView, id);
      if (estimatedBill == null) {
        break missingId;
      }

      // Each later lookup repeats the same three steps: set id, look the view up, break on null. A
      // new view added here must follow that order to be reported correctly.
      id = R.id.llBkashDirectCharge;
      LinearLayout llBkashDirectCharge = ViewBindings.findChildViewById(rootView, id);
      if (llBkashDirectCharge == null) {
        break missingId;
      }

      id = R.id.paymentId;
      TextView paymentId = ViewBindings.findChildViewById(rootView, id);
      if (paymentId == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ContentLoadingProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.relEmptyView;
      RelativeLayout relEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyView == null) {
        break missingId;
      }

      id = R.id.shimmerAnimation;
      ContentLoadingProgressBar shimmerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAnimation == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.statusSubscribed;
      TextView statusSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (statusSubscribed == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlan;
      TextView tvCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlan == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every field has a non-null view.
      id = R.id.tvUserContact;
      TextView tvUserContact = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContact == null) {
        break missingId;
      }

      // Even with all views found, a root that is not a ScrollView throws ClassCastException here.
      return new FragmentMySubscriptionBinding((ScrollView) rootView, activatePackage, amountTv, btnCancelAgreement, btnCancelSubscription, btnSubscribeNow, cvCurrentPlan, endDate, endDateDesc, errorDescriptionTv, errorTv, estimatedBill, llBkashDirectCharge, paymentId, progressIndicator, relEmptyView, shimmerAnimation, startDate, statusSubscribed, statusTv, tvCurrentPlan, tvUserContact);
    }
    // The local and the block label share the name missingId, which Java allows; getResourceName
    // returns the id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
