/*
 * Binds the watch list fragment's layout: a frame layout root holding one recycler view. Both
 * inflate overloads inflate fragment_my_watchlist and hand the root to bind. The root is kept
 * private and read through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * View binding of fragment_my_watchlist (MyWatchListFragment).
 */
public final class MyWatchListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMyWatchList;

  private MyWatchListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMyWatchList) {
    this.rootView = rootView;
    this.rvMyWatchList = rvMyWatchList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, the addView call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWatchListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking out of this block always reports rvMyWatchList. A root that
    // is not a FrameLayout fails at the cast instead.
    missingId: {
      id = R.id.rvMyWatchList;
      RecyclerView rvMyWatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyWatchList == null) {
        break missingId;
      }

      return new MyWatchListBinding((FrameLayout) rootView, rvMyWatchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
