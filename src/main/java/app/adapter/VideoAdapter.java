/*
 * Shows a list of cards that are all Series or all Video items, as chosen by the viewType given
 * once to the constructor. BaseAdapter takes its diff callback from createState and its binding
 * from createViewHolder. onBindViewHolder then sends each position to bindItem. bindItem reads the
 * item from the differ's current list, sizes the image, sets the premium badge, loads the picture
 * and attaches a ClickListener. The list contents must match viewType, because bindItem casts each
 * item without checking.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import app.adapter2.ModelDiffCallback;
import app.binding.VideoItemBinding;
import app.click.ClickListener;
import base.BaseAdapter;
import base.EpisodeViewHolder;

import kotlin.jvm.functions.Function2;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.mapper.VideoMapperKt;
import com.ixrorel.rabbithole.domain.model.Series;
import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.ContentViewType;
import com.ixrorel.rabbithole.utilities.ContentViewTypeKt;

import coil.Coil;
import coil.request.ImageRequest;
import kotlin.Pair;

public final class VideoAdapter extends BaseAdapter {
  // 0 binds Series items, 1 and any other value bind Video items.
  public final int viewType;
  /**
   * Asked for hasSubscription on every bind, so the badge reflects the subscription state at the
   * moment a row is bound, not when the adapter was built.
   */
  public final UserFactory userFactory;
  /**
   * Handed to ContentViewTypeKt.size in sizeItem to pick the width and height of every card in
   * this list.
   */
  public final ContentViewType contentViewType;
  /** Called with the tapped card and its Video or Series. */
  public Function2<View, Object, Object> onItemClick;

  public VideoAdapter(UserFactory userFactory, ContentViewType contentViewType, int type) {
    super();
    viewType = type;
    // Every branch stores the same two values; viewType alone changes behaviour, in the later
    // switches.
    switch (viewType) {
      case 0:
      default:
        this.userFactory = userFactory;
        this.contentViewType = contentViewType;
        break;
      case 1:
        this.userFactory = userFactory;
        this.contentViewType = contentViewType;
        break;
      case 2:
        this.userFactory = userFactory;
        this.contentViewType = contentViewType;
        break;
    }
  }

  @Override
  public final DiffUtil.ItemCallback<Object> createState() {
    // Each type gets a ModelDiffCallback built with its own code: 13 for type 0, 14 for type 1,
    // and 28 for type 2 and any other value.
    switch (viewType) {
      case 0:
        return new ModelDiffCallback(13);
      case 1:
        return new ModelDiffCallback(14);
      case 2:
      default:
        return new ModelDiffCallback(28);
    }
  }

  @Override
  public final ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
    // All types inflate the same VideoItemBinding; only the item class, diffing, badge rule and
    // click code differ.
    switch (viewType) {
      case 0:
      default:
        return inflateBinding(inflater, parent);
      case 1:
        return inflateBinding(inflater, parent);
      case 2:
        return inflateBinding(inflater, parent);
    }
  }

  public final VideoItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
    switch (viewType) {
      case 0:
      default:
        return VideoItemBinding.Companion.inflate(inflater, parent);
      case 1:
        return VideoItemBinding.Companion.inflate(inflater, parent);
      case 2:
        return VideoItemBinding.Companion.inflate(inflater, parent);
    }
  }

  public final void bindItem(EpisodeViewHolder holder, int position) {
    switch (viewType) {
      case 0:
        // For type 0 the current list must hold Series; a Video at this position throws
        // ClassCastException.
        Series series = (Series) differ.getCurrentList().get(position);
        VideoItemBinding view = (VideoItemBinding) holder.binding;
        // Sizing is posted to the view's message queue, so it runs after this bind returns rather
        // than inline.
        view.getRootView().post(() -> sizeItem(view));
        // Series use only the subscription flag: subscribers see no badge, and everyone else sees
        // it on every series.
        if (this.userFactory.hasSubscription()) {
          View ivBadge = view.getIvBadge();
          ivBadge.setVisibility(View.GONE);
        } else {
          View ivBadge2 = view.getIvBadge();
          ivBadge2.setVisibility(View.VISIBLE);
        }
        // An empty image string falls back to the placeholder; getImage must not return null,
        // because length() would throw.
        if (series.getImage().length() > 0) {
          AppCompatImageView ivVideoImage = view.getIvVideoImage();
          loadImage(ivVideoImage, series.getImage());
        } else {
          AppCompatImageView ivVideoImage2 = view.getIvVideoImage();
          // The placeholder is set at once and also queued through Coil, so it shows before the
          // request completes.
          ivVideoImage2.setImageResource(R.drawable.ic_placeholder);
          loadImage(ivVideoImage2, R.drawable.ic_placeholder);
        }
        // The click code differs per type: 17 for series, 18 for type 1 videos and 0 for type 2
        // rows.
        view.getRootView().setOnClickListener(new ClickListener(17, this, series));
        break;
      case 1:
        Video video = (Video) differ.getCurrentList().get(position);
        VideoItemBinding binding2 = (VideoItemBinding) holder.binding;
        binding2.getRootView().post(() -> sizeItem(binding2));
        // The badge is hidden when isNotPremium is true for this video and the user's subscription
        // flag, and shown otherwise.
        if (VideoMapperKt.isNotPremium(video, this.userFactory.hasSubscription())) {
          View ivBadge3 = binding2.getIvBadge();
          ivBadge3.setVisibility(View.GONE);
        } else {
          View ivBadge4 = binding2.getIvBadge();
          ivBadge4.setVisibility(View.VISIBLE);
        }
        if (video.getImage().length() > 0) {
          AppCompatImageView ivVideoImage3 = binding2.getIvVideoImage();
          loadImage(ivVideoImage3, video.getImage());
        } else {
          AppCompatImageView ivVideoImage4 = binding2.getIvVideoImage();
          ivVideoImage4.setImageResource(R.drawable.ic_placeholder);
          loadImage(ivVideoImage4, R.drawable.ic_placeholder);
        }
        binding2.getRootView().setOnClickListener(new ClickListener(18, this, video));
        break;
      case 2:
      default:
        Video video2 = (Video) differ.getCurrentList().get(position);
        VideoItemBinding binding22 = (VideoItemBinding) holder.binding;
        View root = binding22.getRootView();
        // Only type 2 and unknown types (the TV rows) make the row focusable before binding.
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        binding22.getRootView().post(() -> sizeItem(binding22));
        if (VideoMapperKt.isNotPremium(video2, this.userFactory.hasSubscription())) {
          View ivBadge5 = binding22.getIvBadge();
          ivBadge5.setVisibility(View.GONE);
        } else {
          View ivBadge6 = binding22.getIvBadge();
          ivBadge6.setVisibility(View.VISIBLE);
        }
        if (video2.getImage().length() > 0) {
          AppCompatImageView ivVideoImage5 = binding22.getIvVideoImage();
          loadImage(ivVideoImage5, video2.getImage());
        } else {
          AppCompatImageView ivVideoImage6 = binding22.getIvVideoImage();
          ivVideoImage6.setImageResource(R.drawable.ic_placeholder);
          loadImage(ivVideoImage6, R.drawable.ic_placeholder);
        }
        binding22.getRootView().setOnClickListener(new ClickListener(0, this, video2));
        break;
    }
  }

  /** Gives the card's image the card size of this list's view type. */
  private void sizeItem(VideoItemBinding binding) {
    AppCompatImageView image = binding.getIvVideoImage();
    // size returns a Pair whose values are cast to Float; a Pair holding any other number type
    // throws ClassCastException here.
    Pair<?, ?> size = ContentViewTypeKt.size(image.getContext(), contentViewType);
    ViewGroup.LayoutParams params = image.getLayoutParams();
    // intValue truncates toward zero: a size of (160.9, 90.4) gives a 160 by 90 image.
    params.width = ((Float) size.getFirst()).intValue();
    params.height = ((Float) size.getSecond()).intValue();
    image.setLayoutParams(params);
  }

  /** Loads the image at url (or the drawable resource) into the view with coil. */
  private static void loadImage(ImageView view, Object url) {
    // Takes Object so that one helper serves both a URL string and a boxed drawable resource id,
    // which Coil accepts as data.
    Coil.imageLoader(view.getContext())
        .enqueue(new ImageRequest.Builder(view.getContext()).data(url).target(view).build());
  }

  @Override
  public final void onBindViewHolder(EpisodeViewHolder holder, int position) {
    // Every type delegates to bindItem, which does the per-type work.
    switch (viewType) {
      case 0:
      default:
        bindItem(holder, position);
        break;
      case 1:
        bindItem(holder, position);
        break;
      case 2:
        bindItem(holder, position);
        break;
    }
  }
}
