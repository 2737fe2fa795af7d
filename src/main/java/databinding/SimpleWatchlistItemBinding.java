package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrorel.rabbithole.R;

/**
 * View binding of simple_watchlist_item, one title of the watch list (VideoListAdapter view
 * type 4).
 */
public final class SimpleWatchlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivVideoImage;

  public SimpleWatchlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivBadge, @NonNull AppCompatImageView ivVideoImage) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivVideoImage = ivVideoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleWatchlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_watchlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleWatchlistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBadge;
      ShapeableImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivVideoImage;
      AppCompatImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      return new SimpleWatchlistItemBinding((RelativeLayout) rootView, ivBadge, ivVideoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
