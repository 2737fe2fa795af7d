/*
 * Binds layout_account_delete_permanent: a LinearLayout root with a cancel button, a delete button
 * and a learn-more text view. The inflate overloads inflate the layout and pass it to bind, which
 * looks up the three children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * View binding of layout_account_delete_permanent, the permanent-delete step.
 */
public final class LayoutAccountDeletePermanentBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot; bind casts the incoming view to LinearLayout
   * and throws ClassCastException for any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvLearnMore;

  private LayoutAccountDeletePermanentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDelete, @NonNull TextView tvLearnMore) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.tvLearnMore = tvLearnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountDeletePermanentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountDeletePermanentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only contributes layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.layout_account_delete_permanent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountDeletePermanentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the throw, with id still set to the view
    // that was missing.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      return new LayoutAccountDeletePermanentBinding((LinearLayout) rootView, btnCancel, btnDelete, tvLearnMore);
    }
    // For example, with btnDelete absent, tvLearnMore is never searched and the message ends in
    // id/btnDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
