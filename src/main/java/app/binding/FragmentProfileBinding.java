/*
 * Holds the root ScrollView and the six buttons of the fragment_profile layout, built either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate overloads end
 * in bind, which looks up each button by id in a fixed order. On the first button it cannot find,
 * bind throws a NullPointerException carrying that id's resource name, so it never returns a
 * partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * View binding of fragment_profile (ProfileFragment).
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivateTv;

  @NonNull
  public final Button btnGdpr;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnMySubscription;

  @NonNull
  public final Button btnMyTransactions;

  @NonNull
  public final Button btnWatchList;

  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull Button btnActivateTv, @NonNull Button btnGdpr, @NonNull Button btnLogout, @NonNull Button btnMySubscription, @NonNull Button btnMyTransactions, @NonNull Button btnWatchList) {
    this.rootView = rootView;
    this.btnActivateTv = btnActivateTv;
    this.btnGdpr = btnGdpr;
    this.btnLogout = btnLogout;
    this.btnMySubscription = btnMySubscription;
    this.btnMyTransactions = btnMyTransactions;
    this.btnWatchList = btnWatchList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed while attaching is always declined, so the inflater can take layout
    // params from it; attaching, if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the throw. For
    // example, if btnLogout is absent, id stays R.id.btnLogout and the buttons after it are never
    // searched.
    missingId: {
      id = R.id.btnActivateTv;
      Button btnActivateTv = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateTv == null) {
        break missingId;
      }

      id = R.id.btnGdpr;
      Button btnGdpr = ViewBindings.findChildViewById(rootView, id);
      if (btnGdpr == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnMySubscription;
      Button btnMySubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnMySubscription == null) {
        break missingId;
      }

      id = R.id.btnMyTransactions;
      Button btnMyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTransactions == null) {
        break missingId;
      }

      id = R.id.btnWatchList;
      Button btnWatchList = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchList == null) {
        break missingId;
      }

      // Runs only after all six buttons are found; the cast needs the root to be a ScrollView and
      // throws ClassCastException otherwise.
      return new FragmentProfileBinding((ScrollView) rootView, btnActivateTv, btnGdpr, btnLogout, btnMySubscription, btnMyTransactions, btnWatchList);
    }
    // getResourceName gives the full package:type/entry name, turning the raw integer id into text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
