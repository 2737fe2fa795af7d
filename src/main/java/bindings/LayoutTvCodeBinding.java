/*
 * Binds layout_tv_code, the section ActivateTvBinding nests under its constraintQrCode id. bind
 * finds the button and the two text views under the root and keeps the root ConstraintLayout both
 * as the root and as constraintQrCode.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * View binding of layout_tv_code, the code section of the Activate TV screen.
 */
public final class LayoutTvCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout constraintQrCode;

  @NonNull
  public final Button getNewCode;

  @NonNull
  public final TextView refreshToken;

  @NonNull
  public final EditText tvToken;

  private LayoutTvCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintQrCode, @NonNull Button getNewCode, @NonNull TextView refreshToken, @NonNull EditText tvToken) {
    this.rootView = rootView;
    this.constraintQrCode = constraintQrCode;
    this.getNewCode = getNewCode;
    this.refreshToken = refreshToken;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; the root is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_tv_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found, checked
    // in the order getNewCode, refreshToken, tvToken.
    missingId: {
      id = R.id.getNewCode;
      Button getNewCode = ViewBindings.findChildViewById(rootView, id);
      if (getNewCode == null) {
        break missingId;
      }

      id = R.id.refreshToken;
      TextView refreshToken = ViewBindings.findChildViewById(rootView, id);
      if (refreshToken == null) {
        break missingId;
      }

      id = R.id.tvToken;
      EditText tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // The root is not looked up by id. The view handed to bind is itself cast to
      // ConstraintLayout and stored twice, so it must be that layout's root.
      return new LayoutTvCodeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, getNewCode, refreshToken, tvToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
