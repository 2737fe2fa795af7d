/*
 * Builds the home feed from mixed HomeItem entries held in differ. getItemViewType maps each entry
 * to its layout resource id, onCreateViewHolder inflates a slider or video-section holder for that
 * id, and onBindViewHolder fills the holder by creating a fresh child adapter. A kind-0
 * BrowseSubAdapter fills a slider carousel, and a VideoAdapter fills a section's videos or series.
 * Taps leave through the public nullable callbacks, and the attach and detach hooks start and stop
 * each carousel's automatic sliding.
 */
package app.home.browse

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoAdapter
import app.adapter2.ModelDiffCallback
import app.theme.ClickListener
import app.view.preventDoubleClick
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.databinding.SimpleBrowseSliderBinding
import com.ixrorel.rabbithole.databinding.SimpleBrowseVideoSectionItemBinding
import com.ixrorel.rabbithole.domain.model.HomeItem
import com.ixrorel.rabbithole.domain.model.Series
import com.ixrorel.rabbithole.domain.model.SliderItem
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.domain.model.VideoSection
import com.ixrorel.rabbithole.util.UserFactory
import com.ixrorel.rabbithole.utilities.ContentViewType
import media.route.convert.HtmlUtils

internal class HomeItemAdapter(
    private val userFactory: UserFactory,
) : RecyclerView.Adapter<HomeViewHolder>() {
    /**
     * Created on first access. Submitted lists are diffed on a background thread and the updates
     * are dispatched to this adapter, so item count and binding both read currentList.
     */
    val differ: AsyncListDiffer<HomeItem> by lazy {
        AsyncListDiffer(this, ModelDiffCallback(29) as androidx.recyclerview.widget.DiffUtil.ItemCallback<HomeItem>)
    }

    /**
     * The when has no else branch, so the compiler knows HomeItem has only these two subtypes. The
     * layout ids double as view type constants and are matched again in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (differ.currentList[position]) {
            is SliderItem -> R.layout.simple_browse_slider
            is VideoSection -> R.layout.simple_browse_video_section_item
        }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(
        holder: HomeViewHolder,
        position: Int,
    ) {
        val item = differ.currentList[position]

        when (holder) {
            is SliderViewHolder -> {
                // The nullable cast lets a null entry skip binding, but an entry of another type
                // would still throw.
                val sliderItem = item as SliderItem?

                if (sliderItem != null) {
                    // Because each bind creates a new child adapter, a rebound carousel never
                    // keeps sliders from the item it showed before.
                    val sliderAdapter = BrowseSubAdapter(0)
                    sliderAdapter.differ.submitList(sliderItem.sliders)

                    holder.binding.container.apply {
                        preventDoubleClick()
                        setupAdapter(sliderAdapter)
                        // Starting the timer on bind as well as on attach covers a holder that is
                        // rebound while it stays attached, since such a holder gets no new attach
                        // call.
                        timerInitialize()
                        // A slide's position picks the slider handed to the banner callback.
                        setOnListener { index -> onBannerClick?.invoke(sliderItem.sliders[index]) }
                    }
                }
            }
            is VideoSectionViewHolder -> {
                // Used as a statement, the cast smart-casts item to VideoSection for the rest of
                // this branch, and throws if the entry is a SliderItem.
                item as VideoSection

                val binding = holder.binding
                // Visibility is reset here because a recycled holder may still be hidden from an
                // earlier section that had no videos or series.
                binding.root.isVisible = true

                // A banner section shows only its image, with the header and video list hidden.
                if (item.viewType == "banner") {
                    binding.rvVideos.isGone = true
                    binding.tvHeader.isGone = true
                    binding.ivBannerImage.run {
                        isVisible = true

                        preventDoubleClick()
                        load(item.bannerImageUrl)
                        setOnClickListener(ClickListener(this@HomeItemAdapter, 15))
                    }
                } else {
                    binding.ivBannerImage.isGone = true
                    binding.rvVideos.isVisible = true
                    binding.tvHeader.run {
                        isVisible = true
                        text = HtmlUtils.clean(item.title)
                    }

                    // When both lists are filled, videos take precedence and the series are not
                    // shown.
                    if (item.videos.isNotEmpty()) {
                        val videoAdapter =
                            VideoAdapter(
                                userFactory,
                                ContentViewType.getViewType(item.viewType),
                                2,
                            )
                        binding.rvVideos.adapter = videoAdapter
                        videoAdapter.differ.submitList(item.videos)
                        // Kind 0 routes taps to onVideoClick, while the series branch below uses
                        // kind 1 for onSeriesClick.
                        videoAdapter.onItemClick = VideoSeriesClickHandler(this, 0)
                    } else if (item.series.isNotEmpty()) {
                        val seriesAdapter =
                            VideoAdapter(
                                userFactory,
                                ContentViewType.getViewType(item.viewType),
                                0,
                            )
                        binding.rvVideos.adapter = seriesAdapter
                        seriesAdapter.differ.submitList(item.series)
                        seriesAdapter.onItemClick = VideoSeriesClickHandler(this, 1)
                    } else {
                        // A section with neither videos nor series hides its whole row.
                        binding.root.isGone = true
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HomeViewHolder =
        LayoutInflater.from(parent.context).run {
            // getItemViewType returns only these two layout ids, so the else branch is reached
            // only by a view type that came from elsewhere.
            when (viewType) {
                R.layout.simple_browse_slider ->
                    SliderViewHolder(
                        SimpleBrowseSliderBinding.inflate(
                            this,
                            parent,
                            false,
                        ),
                    )

                R.layout.simple_browse_video_section_item ->
                    VideoSectionViewHolder(
                        SimpleBrowseVideoSectionItemBinding.inflate(
                            this,
                            parent,
                            false,
                        ),
                    )

                else -> throw IllegalArgumentException("Invalid ViewType provided")
            }
        }

    override fun onViewAttachedToWindow(holder: HomeViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is SliderViewHolder) {
            // A carousel scrolled back on screen restarts its slide timer.
            holder.binding.container.timerInitialize()
        }
    }

    override fun onViewDetachedFromWindow(holder: HomeViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is SliderViewHolder) {
            val carousel = holder.binding.container
            // Stops the pending automatic slide of the carousel.
            carousel.slideHandler.removeCallbacks(carousel)
        }
    }

    /**
     * This callback is fed by VideoSeriesClickHandler. While it is null, a video tap does nothing.
     */
    var onVideoClick: ((Video) -> Unit)? = null

    var onSeriesClick: ((Series) -> Unit)? = null

    var onItemClick: ((Any) -> Unit)? = null

    var onBannerClick: ((Any) -> Unit)? = null
}
