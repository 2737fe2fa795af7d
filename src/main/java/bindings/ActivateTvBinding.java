/*
 * Binds the views of fragment_activate_tv. bind looks up each required view by id under the root,
 * nests a LayoutTvCodeBinding for the included code section, and builds a holder whose fields
 * cannot be reassigned. If a view is absent, it throws a NullPointerException naming the first id
 * it cannot find. The inflate methods inflate the layout and hand its root to bind. A caller uses
 * inflate, or calls bind directly on a view that is already inflated.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * View binding of fragment_activate_tv (ActivateTvFragment, bradedor.observeTvState).
 */
public final class ActivateTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final LinearLayout btnGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LayoutTvCodeBinding constraintQrCode;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ActivateTvBinding(@NonNull LinearLayout rootView, @NonNull Button btnActivate, @NonNull Button btnDisconnect, @NonNull LinearLayout btnGroup, @NonNull ProgressBar progressBar, @NonNull View statusDot, @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull LayoutTvCodeBinding constraintQrCode) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnDisconnect = btnDisconnect;
    this.btnGroup = btnGroup;
    this.progressBar = progressBar;
    this.statusDot = statusDot;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.constraintQrCode = constraintQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from the
    // parent. The root is then added by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_activate_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateTvBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found, which the code after the block reports.
    missingId: {
      id = R.id.btnActivate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnDisconnect;
      Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusDot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The included code section is found by its own id and then bound as a whole by
      // LayoutTvCodeBinding, which checks the views inside it.
      id = R.id.constraintQrCode;
      View constraintQrCode = ViewBindings.findChildViewById(rootView, id);
      if (constraintQrCode == null) {
        break missingId;
      }
      LayoutTvCodeBinding binding_constraintQrCode = LayoutTvCodeBinding.bind(constraintQrCode);

      // The root must be a LinearLayout, the layout's root type; any other view makes this cast
      // fail.
      return new ActivateTvBinding((LinearLayout) rootView, btnActivate, btnDisconnect, btnGroup, progressBar, statusDot, tvDescription, tvName, binding_constraintQrCode);
    }
    // getResourceName gives the full package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
