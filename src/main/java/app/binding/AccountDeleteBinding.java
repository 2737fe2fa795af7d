/*
 * Ties the views of the account delete layout to typed fields. bind looks up the progress bar,
 * subtitle and title, then the three included step panels, by id. Each include is wrapped in its
 * own binding, and the whole set is returned with the ScrollView root. inflate builds the layout
 * and delegates to bind, so both paths pass through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * View binding of fragment_account_delete (AccountDeleteFragment and the accountdelete handlers).
 */
public final class AccountDeleteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ContentLoadingProgressBar piAccountDelete;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutAccountDeleteStepBinding autoRenew;

  @NonNull
  public final LayoutAccountDeleteStepBinding deleteAccount;

  @NonNull
  public final LayoutAccountDeletePermanentBinding permanentlyDeleteAccount;

  /**
   * Private, so instances come only from bind, after each of the six lookups has found its view.
   */
  private AccountDeleteBinding(@NonNull ScrollView rootView, @NonNull ContentLoadingProgressBar piAccountDelete, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull LayoutAccountDeleteStepBinding autoRenew, @NonNull LayoutAccountDeleteStepBinding deleteAccount, @NonNull LayoutAccountDeletePermanentBinding permanentlyDeleteAccount) {
    this.rootView = rootView;
    this.piAccountDelete = piAccountDelete;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.autoRenew = autoRenew;
    this.deleteAccount = deleteAccount;
    this.permanentlyDeleteAccount = permanentlyDeleteAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so the value returned is the layout's own
    // root and not the parent, which bind needs for its ScrollView cast; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out of it with id still holding the failing id, so the
    // single throw below serves all six lookups.
    missingId: {
      id = R.id.piAccountDelete;
      ContentLoadingProgressBar piAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (piAccountDelete == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.autoRenew;
      View autoRenew = ViewBindings.findChildViewById(rootView, id);
      if (autoRenew == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by the step layout's binding;
      // autoRenew and deleteAccount share that binding type.
      LayoutAccountDeleteStepBinding binding_autoRenew = LayoutAccountDeleteStepBinding.bind(autoRenew);

      id = R.id.deleteAccount;
      View deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }
      LayoutAccountDeleteStepBinding binding_deleteAccount = LayoutAccountDeleteStepBinding.bind(deleteAccount);

      id = R.id.permanentlyDeleteAccount;
      View permanentlyDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (permanentlyDeleteAccount == null) {
        break missingId;
      }
      LayoutAccountDeletePermanentBinding binding_permanentlyDeleteAccount = LayoutAccountDeletePermanentBinding.bind(permanentlyDeleteAccount);

      // The root is cast without a check, so a root that is not a ScrollView fails with
      // ClassCastException and not with the missing-id message.
      return new AccountDeleteBinding((ScrollView) rootView, piAccountDelete, tvSubtitle, tvTitle, binding_autoRenew, binding_deleteAccount, binding_permanentlyDeleteAccount);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the id, so
    // an absent progress bar is reported by the name of piAccountDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
