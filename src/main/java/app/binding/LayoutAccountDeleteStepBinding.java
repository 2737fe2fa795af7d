/*
 * Binds layout_account_delete_step: a LinearLayout root holding cancel and continue buttons and a
 * check-box image. The inflate overloads feed bind, which resolves btnCancel, btnContinue and
 * ivCheckBox in that order. It either builds the binding or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * View binding of layout_account_delete_step, the auto-renew and delete-account steps.
 */
public final class LayoutAccountDeleteStepBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  /**
   * A plain ImageView, so it holds no checked state of its own.
   */
  @NonNull
  public final ImageView ivCheckBox;

  private LayoutAccountDeleteStepBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull ImageView ivCheckBox) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.ivCheckBox = ivCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountDeleteStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountDeleteStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below if requested.
    View root = inflater.inflate(R.layout.layout_account_delete_step, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountDeleteStepBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched, which is the one reported when a lookup breaks out.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      return new LayoutAccountDeleteStepBinding((LinearLayout) rootView, btnCancel, btnContinue, ivCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the given tree lacks ivCheckBox, both buttons are found first and the message then names
    // ivCheckBox.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
