/*
 * Renders Video items from the base adapter's differ list into see-all cards. It inflates the card
 * binding and loads each video's image with Coil, or a placeholder when the image string is empty.
 * It shows a badge unless the video counts as not premium for the user's subscription, and it sets
 * a click listener carrying the video. After binding, a posted task resizes the card image to fill
 * one grid column at the aspect ratio given for the adapter's ContentViewType.
 */
package presentation.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.BaseAdapter;
import base.EpisodeViewHolder;
import app.binding.SeeAllItemBinding;
import app.adapter2.ModelDiffCallback;
import app.click.ClickListener;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.mapper.VideoMapperKt;
import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.ContentViewType;
import com.ixrorel.rabbithole.utilities.ContentViewTypeKt;
import com.google.android.material.imageview.ShapeableImageView;

import coil.Coil;
import coil.request.ImageRequest;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Binds Video items into see-all rows and marks premium videos with a badge, as the other lists do.
 */
public final class VideoAdapter extends BaseAdapter {
    public final UserFactory userFactory;
    public final ContentViewType contentViewType;
    /** Called with the tapped card and its Video. */
    public Function2<View, Object, Object> onItemClick;

    public VideoAdapter(UserFactory userFactory, ContentViewType contentViewType) {
        super();
        this.userFactory = userFactory;
        this.contentViewType = contentViewType;
    }

    @Override
    public DiffUtil.ItemCallback<Object> createState() {
        return new ModelDiffCallback(11);
    }

    @Override
    public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return SeeAllItemBinding.Companion.inflate(inflater, parent);
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder episodeViewHolder, int position) {
        // The cast assumes every item submitted to this adapter is a Video.
        Object item = this.differ.getCurrentList().get(position);
        var video = (Video) item;

        SeeAllItemBinding binding = (SeeAllItemBinding) episodeViewHolder.binding;
        AppCompatImageView ivVideoImage = binding.getIvVideoImage();

        // Posting defers sizing until the view's queued message runs, by which time the card is
        // normally attached to the list whose width sizeItem needs.
        binding.getRootView().post(() -> sizeItem(binding));
        byte hasImage;
        // An empty image string falls back to the placeholder drawable.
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
            Coil.imageLoader(imageView.getContext()).enqueue(
                new ImageRequest.Builder(imageView.getContext()).data(imageUrl).target(imageView).build());
        } else {
            imageView = ivVideoImage;
            imageView.setImageResource(R.drawable.ic_placeholder);
            Coil.imageLoader(imageView.getContext()).enqueue(
                new ImageRequest.Builder(imageView.getContext()).data(R.drawable.ic_placeholder).target(imageView).build());
        }

        boolean notPremium = VideoMapperKt.isNotPremium(video, userFactory.hasSubscription());
        ShapeableImageView badge = binding.getIvBadge();

        // Both branches set visibility, because a recycled card may still carry the previous
        // item's badge state.
        if (notPremium) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
        }

        // A new listener on each bind ties the card to the video shown now, not the one it held
        // before recycling.
        ClickListener clickListener = new ClickListener(15, this, video);
        binding.getRootView().setOnClickListener(clickListener);
    }

    /**
     * Gives the card's image the width of its grid cell and the height of this list's view type's
     * card shape.
     */
    private void sizeItem(SeeAllItemBinding binding) {
        View root = binding.getRootView();
        // Returns early when the card is not in a RecyclerView, for example if it was detached
        // before the posted task ran.
        if (!(root.getParent() instanceof RecyclerView)) {
            return;
        }
        RecyclerView list = (RecyclerView) root.getParent();
        int columns = list.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) list.getLayoutManager()).getSpanCount() : 1;
        ViewGroup.MarginLayoutParams rootParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        AppCompatImageView image = binding.getIvVideoImage();
        Pair<?, ?> size = ContentViewTypeKt.size(image.getContext(), contentViewType);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // Example: a 1080 px list with 3 columns and 8 px side margins gives 1080/3 - 8 - 8 = 344
        // px wide; a size pair of (16, 9) then gives 344*9/16 = 193 px high after truncation.
        params.width = list.getWidth() / columns - rootParams.leftMargin - rootParams.rightMargin;
        params.height = (int) (params.width * (Float) size.getSecond() / (Float) size.getFirst());
        image.setLayoutParams(params);
    }
}
