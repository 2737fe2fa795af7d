package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji2.text.ItemBindRunnable;
import androidx.mediarouter.app.ImageLoaders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter2.ModelDiffCallback;
import app.binding.VideoItemBinding;
import app.click.ClickListener;
import app.home.browse.BrowseClickListener;
import base.BaseAdapter;
import base.EpisodeViewHolder;
import app.store.DataStoreHolder;
import app.util.ViewUtils;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.mapper.VideoMapperKt;
import com.ixrorel.rabbithole.domain.model.Series;
import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.ContentViewType;

public final class VideoAdapter extends BaseAdapter {
  // 0 binds Series items, 1 and any other value bind Video items.
  public final int viewType;
  public final UserFactory userFactory;
  public final ContentViewType contentViewType;

  public VideoAdapter(UserFactory userFactory, ContentViewType contentViewType, int type) {
    super();
    viewType = type;
    // All branches store the same two fields; the type changes only the diff callback, the bind
    // logic and the click listener.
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
  public final DataStoreHolder createLayoutManager() {
    // Each type gets its own ModelDiffCallback variant; unknown values share type 2's.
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
    // Every type inflates VideoItemBinding, which is what lets bindItem cast holder.binding to it.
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
        return VideoItemBinding.inflate(inflater, parent);
      case 1:
        return VideoItemBinding.inflate(inflater, parent);
      case 2:
        return VideoItemBinding.inflate(inflater, parent);
    }
  }

  /**
   * position must lie within the differ's current list, and its items must be Series for type 0
   * and Video otherwise, or the cast throws ClassCastException.
   */
  public final void bindItem(EpisodeViewHolder holder, int position) {
    switch (viewType) {
      case 0:
        Series series = (Series) getDiffer().currentList.get(position);
        VideoItemBinding view = (VideoItemBinding) holder.binding;
        // post queues the runnable on the view's message queue, so it runs after this bind returns
        // rather than inline.
        view.root.post(
            new ItemBindRunnable(5, view, view.root.getContext(), this));
        // For series the badge depends only on the subscription: hidden for subscribers, shown
        // otherwise.
        if (this.userFactory.hasSubscription()) {
          View ivBadge = view.ivBadge;
          ivBadge.setVisibility(View.GONE);
        } else {
          View ivBadge2 = view.ivBadge;
          ivBadge2.setVisibility(View.VISIBLE);
        }
        // A zero-length image string loads the placeholder drawable instead of a URL.
        if (series.getImage().length() > 0) {
          AppCompatImageView ivVideoImage = view.ivVideoImage;
          ImageLoaders.loadUrl(ivVideoImage, series.getImage(), null);
        } else {
          AppCompatImageView ivVideoImage2 = view.ivVideoImage;
          ImageLoaders.loadDrawable(ivVideoImage2, R.drawable.ic_placeholder);
        }
        view.root.setOnClickListener(new ClickListener(17, this, series));
        break;
      case 1:
        Video video = (Video) getDiffer().currentList.get(position);
        VideoItemBinding binding2 = (VideoItemBinding) holder.binding;
        binding2.root.post(
                    new ItemBindRunnable(6, binding2, binding2.root.getContext(), this));
        // For videos the badge also depends on the video itself, via isNotPremium with the
        // subscription flag.
        if (VideoMapperKt.isNotPremium(video, this.userFactory.hasSubscription())) {
          View ivBadge3 = binding2.ivBadge;
          ivBadge3.setVisibility(View.GONE);
        } else {
          View ivBadge4 = binding2.ivBadge;
          ivBadge4.setVisibility(View.VISIBLE);
        }
        if (video.getImage().length() > 0) {
          AppCompatImageView ivVideoImage3 = binding2.ivVideoImage;
          ImageLoaders.loadUrl(ivVideoImage3, video.getImage(), null);
        } else {
          AppCompatImageView ivVideoImage4 = binding2.ivVideoImage;
          ImageLoaders.loadDrawable(ivVideoImage4, R.drawable.ic_placeholder);
        }
        binding2.root.setOnClickListener(new ClickListener(18, this, video));
        break;
      case 2:
      default:
        Video video2 = (Video) getDiffer().currentList.get(position);
        VideoItemBinding binding22 = (VideoItemBinding) holder.binding;
        View root = binding22.root;
        // Only type 2 and unknown types pass the root through ViewUtils before binding.
        ViewUtils.prepareItemView(root);
        binding22.root.post(
                    new ItemBindRunnable(7, binding22, binding22.root.getContext(), this));
        if (VideoMapperKt.isNotPremium(video2, this.userFactory.hasSubscription())) {
          View ivBadge5 = binding22.ivBadge;
          ivBadge5.setVisibility(View.GONE);
        } else {
          View ivBadge6 = binding22.ivBadge;
          ivBadge6.setVisibility(View.VISIBLE);
        }
        if (video2.getImage().length() > 0) {
          AppCompatImageView ivVideoImage5 = binding22.ivVideoImage;
          ImageLoaders.loadUrl(ivVideoImage5, video2.getImage(), null);
        } else {
          AppCompatImageView ivVideoImage6 = binding22.ivVideoImage;
          ImageLoaders.loadDrawable(ivVideoImage6, R.drawable.ic_placeholder);
        }
        // Types 2 and above use BrowseClickListener where the other types use ClickListener.
        binding22.root.setOnClickListener(new BrowseClickListener(0, this, video2));
        break;
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every type delegates to bindItem, which does the per-type work; the holder must be an
    // EpisodeViewHolder or the cast throws.
    switch (viewType) {
      case 0:
      default:
        bindItem((EpisodeViewHolder) holder, position);
        break;
      case 1:
        bindItem((EpisodeViewHolder) holder, position);
        break;
      case 2:
        bindItem((EpisodeViewHolder) holder, position);
        break;
    }
  }
}
