package presentation.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.v0_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.mediarouter.app.o0_2;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewbinding.ViewBinding;

import base.BaseAdapter;
import base.EpisodeViewHolder;
import app.binding.SeeAllItemBinding;
import datastore.DataStoreHolder;
import app.adapter2.ModelDiffCallback;
import listener.ClickListener;
import view.ViewUtils;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.mapper.VideoMapperKt;
import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.ContentViewType;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds Video items into see-all rows and marks non-premium videos with a badge.
 */
public final class VideoAdapter extends BaseAdapter {
    public final UserFactory userFactory;
    public final ContentViewType contentViewType;

    public VideoAdapter(UserFactory userFactory, ContentViewType contentViewType) {
        super();
        this.userFactory = userFactory;
        this.contentViewType = contentViewType;
    }

    @Override
    public DataStoreHolder createItemDecoration() {
        return new ModelDiffCallback(11);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SeeAllItemBinding.inflate(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
        // Every state item must be a Video; any other type fails the next cast.
        Object item = this.getState().items.get(position);
        var video = (Video) item;

        SeeAllItemBinding binding = (SeeAllItemBinding) episodeViewHolder.binding;
        AppCompatImageView ivVideoImage = binding.ivVideoImage;

        binding.root.post(new v0_2(19, binding, this));
        byte hasImage;
        // An empty image string falls back to the placeholder drawable. getImage must not return
        // null because length() is called on it.
        if (video.getImage().length() > 0) {
            hasImage = 1;
        } else {
            hasImage = 0;
        }
        String imageUrl;
        AppCompatImageView imageView;
        if (hasImage != 0) {
            imageUrl = video.getImage();
            imageView = ivVideoImage;
            o0_2.u(imageView, imageUrl, null);
        } else {
            imageView = ivVideoImage;
            o0_2.t(imageView, R.drawable.ic_placeholder);
        }

        // Both branches set the badge, so a recycled holder never keeps the previous row's
        // visibility.
        boolean notPremium = VideoMapperKt.isNotPremium(video, userFactory.hasSubscription());
        ShapeableImageView badge = binding.ivBadge;

        if (notPremium) {
            ViewUtils.show(badge);
        } else {
            ViewUtils.hide(badge);
        }

        ClickListener clickListener = new ClickListener(15, this, video);
        // The listener is replaced on every bind so a recycled row opens the video it now shows.
        binding.root.setOnClickListener(clickListener);
    }
}
