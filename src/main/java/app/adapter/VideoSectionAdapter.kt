/*
 * Renders each list item as one VideoSection: either a tappable banner image, or an HTML-formatted
 * header above a nested RecyclerView whose own VideoAdapter is rebuilt on every bind. Items come
 * from the base adapter's differ and are cast to VideoSection, so the list must hold only that
 * type. The host assigns the four nullable callbacks. Each click lambda reads its property at tap
 * time, so a callback set after binding still applies, and a null one makes the tap do nothing.
 * Nested item taps go out through onVideoClick or onSeriesClick, and header taps through
 * onHeaderClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import coil.load
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.VideoSectionBinding
import base.BaseAdapter
import base.EpisodeViewHolder
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Series
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.domain.model.VideoSection
import com.ixrorel.rabbithole.util.UserFactory
import com.ixrorel.rabbithole.utilities.ContentViewType
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.adapter2.ModelDiffCallback
import media.route.convert.HtmlUtils

class VideoSectionAdapter(val userFactory: UserFactory) : BaseAdapter() {

    /**
     * Receives the Video tapped inside a nested list; the return value is ignored.
     */
    var onVideoClick: ((Video) -> Any?)? = null
    var onSeriesClick: ((Series) -> Any?)? = null
    var onHeaderClick: ((VideoSection) -> Any?)? = null
    var onBannerClick: ((String) -> Any?)? = null

    override fun createState(): DiffUtil.ItemCallback<Any> = ModelDiffCallback(15)

    /**
     * Inflates without attaching to parent and resolves the three child views. A missing ID throws
     * NullPointerException naming the resource, and a root that is not a LinearLayoutCompat fails
     * the cast below with ClassCastException.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.simple_video_section_item, parent, false)
        val ivBannerImage = view.findViewById<ShapeableImageView>(R.id.ivBannerImage)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivBannerImage)}")
        val rvVideos = view.findViewById<RecyclerView>(R.id.rvVideos)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvVideos)}")
        val tvHeader = view.findViewById<MaterialTextView>(R.id.tvHeader)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvHeader)}")
        return VideoSectionBinding(view as LinearLayoutCompat, ivBannerImage, rvVideos, tvHeader)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val videoSection = differ.currentList[position] as VideoSection
        val binding = holder.binding as VideoSectionBinding

        // Only the exact string "banner" takes this path. Holders are recycled, so both branches
        // set every view's visibility themselves; without that, a reused row would keep showing
        // the previous section's banner or list.
        if (videoSection.viewType == "banner") {
            binding.rvVideos.isVisible = false
            binding.tvHeader.isVisible = false
            binding.ivBannerImage.apply {
                isVisible = true
                load(videoSection.bannerImageUrl)
                // The callback receives the URL the banner links to.
                setOnClickListener { onBannerClick?.invoke(videoSection.bannerClickableUrl) }
            }
        } else {
            binding.ivBannerImage.isVisible = false
            binding.rvVideos.isVisible = true
            binding.tvHeader.isVisible = true
            binding.tvHeader.text = HtmlUtils.fromHtml(videoSection.title)

            when {
                // Videos win over series: a section carrying both shows only its videos.
                videoSection.videos.isNotEmpty() -> {
                    // A fresh adapter replaces whatever the reused holder had, so nested scroll
                    // and item state are not kept across binds; the third argument is 1 for videos
                    // and 0 for series.
                    VideoAdapter(
                        userFactory,
                        ContentViewType.getViewType(videoSection.viewType),
                        1
                    ).also { adapter ->
                        binding.rvVideos.adapter = adapter
                        adapter.differ.submitList(videoSection.videos)
                        // The item is cast to Video; the first lambda argument is ignored.
                        adapter.onItemClick = { _, item -> onVideoClick?.invoke(item as Video) }
                    }
                    binding.tvHeader.setOnClickListener { onHeaderClick?.invoke(videoSection) }
                }
                videoSection.series.isNotEmpty() -> {
                    VideoAdapter(
                        userFactory,
                        ContentViewType.getViewType(videoSection.viewType),
                        0
                    ).also { adapter ->
                        binding.rvVideos.adapter = adapter
                        adapter.differ.submitList(videoSection.series)
                        // Here items are cast to Series, matching the list submitted just above.
                        adapter.onItemClick = { _, item -> onSeriesClick?.invoke(item as Series) }
                    }
                    binding.tvHeader.setOnClickListener { onHeaderClick?.invoke(videoSection) }
                }
                else -> {
                    // With neither list filled, the row keeps its root but shows none of its three
                    // views.
                    binding.ivBannerImage.isVisible = false
                    binding.rvVideos.isVisible = false
                    binding.tvHeader.isVisible = false
                }
            }
        }
    }
}
