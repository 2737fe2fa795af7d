/*
 * One adapter serves six row layouts, and the constructor's viewType fixes which one: 0 is the
 * search row, 1 the video item, 2 and 3 the live-match grid, 4 the watch list, and any other value
 * the see-all item. createState picks the diff callback, createViewHolder inflates the matching
 * binding, and bindItem fills that binding from the Video at the position in differ.currentList.
 * Because viewType never changes for an instance, every row has the same binding type, and the
 * casts in bindItem depend on createViewHolder having built that type. Badge visibility comes from
 * userFactory.hasSubscription(), used either alone or through isNotPremium.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import clicks.ClickListener
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.mapper.VideoMapperKt.isNotPremium
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.util.UserFactory
import com.google.android.material.imageview.ShapeableImageView
import app.binding.LiveMatchItemBinding
import app.binding.SeeAllItemBinding
import databinding.SimpleSearchItemBinding
import databinding.SimpleWatchlistItemBinding
import app.binding.VideoItemBinding
import app.adapter2.ModelDiffCallback
import base.BaseAdapter
import base.EpisodeViewHolder

class VideoListAdapter(
    val userFactory: UserFactory,
    val viewType: Int
) :
    BaseAdapter() {
    /** Row click of the search, trending and channel lists: the clicked view and its video. */
    var listener: ((View, Video) -> Unit)? = null

    /** Row click of the related list. */
    var onItemClick: ((Video) -> Unit)? = null

    /** Row click of the watch list and see-all grid: the video and its id. */
    var callback: ((Video, String) -> Unit)? = null

    /**
     * The number given to ModelDiffCallback is chosen only by viewType, and any value outside 0 to
     * 4 gets the same callback as the see-all case.
     */
    override fun createState(): DiffUtil.ItemCallback<Any> {
        return when (viewType) {
            0 -> ModelDiffCallback(1)
            1 -> ModelDiffCallback(2)
            2 -> ModelDiffCallback(7)
            3 -> ModelDiffCallback(10)
            4 -> ModelDiffCallback(22)
            else -> ModelDiffCallback(23)
        }
    }

    /**
     * Types 0 and 4 build their binding by hand: they look up ivBadge and then ivVideoImage, and
     * throw a NullPointerException naming the first one missing. The other types use generated
     * inflate calls.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding {
        return when (viewType) {
            0 -> {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                val view = inflater.inflate(R.layout.simple_search_item, container, false)
                // id reported when a required child view is missing
                var missingId = R.id.ivVideoImage
                val ivBadge = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivBadge)
                if (ivBadge != null) {
                    val ivVideoImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivVideoImage)
                    if (ivVideoImage != null) {
                        // The cast needs the layout's root to be a RelativeLayout, or it throws
                        // ClassCastException.
                        return SimpleSearchItemBinding(view as RelativeLayout, ivBadge, ivVideoImage)
                    }
                } else {
                    // missingId changes only when ivBadge is absent. Otherwise it keeps
                    // ivVideoImage, which must be the missing view if the code reaches the throw.
                    missingId = R.id.ivBadge
                }
                // getResourceName turns the numeric id into a readable resource name for the
                // message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> VideoItemBinding.inflate(inflater, container)
            2 -> createGridViewHolder(inflater, container)
            3 -> createGridViewHolder(inflater, container)
            4 -> {
                // Same lookup order and error path as type 0, but for the watch list layout.
                val view = inflater.inflate(R.layout.simple_watchlist_item, container, false)
                // id reported when a required child view is missing
                var missingId = R.id.ivVideoImage
                val ivBadge = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivBadge)
                if (ivBadge != null) {
                    val ivVideoImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivVideoImage)
                    if (ivVideoImage != null) {
                        return SimpleWatchlistItemBinding(view as RelativeLayout, ivBadge, ivVideoImage)
                    }
                } else {
                    missingId = R.id.ivBadge
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> SeeAllItemBinding.inflate(inflater, container)
        }
    }

    /**
     * Types 2 and 3 both get a LiveMatchItemBinding.
     */
    fun createGridViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LiveMatchItemBinding {
        return when (viewType) {
            2 -> LiveMatchItemBinding.inflate(inflater, container)
            else -> LiveMatchItemBinding.inflate(inflater, container)
        }
    }

    /**
     * Each branch casts the item at position to Video and holder.binding to the type
     * createViewHolder made for the same viewType. It then loads an image with Coil, sets the
     * badge and installs a ClickListener. The listener gets a number chosen per type, this adapter
     * and the model.
     */
    fun bindItem(holder: EpisodeViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val model = differ.currentList[position] as Video
                val binding = holder.binding as SimpleSearchItemBinding

                // An empty posterImage2 shows ic_placeholder rather than loading an empty string.
                if (model.posterImage2.isNotEmpty()) {
                    binding.ivVideoImage.load(model.posterImage2)
                } else {
                    binding.ivVideoImage.load(R.drawable.ic_placeholder)
                }
                // The badge here depends only on the subscription, whatever the video is, while
                // types 2 and up pass both the model and the subscription to isNotPremium.
                if (userFactory.hasSubscription()) {
                    binding.ivBadge.visibility = View.GONE
                } else {
                    binding.ivBadge.visibility = View.VISIBLE
                }
                // A new listener is set on every bind, so a recycled row always carries its
                // current model.
                binding.root.setOnClickListener(ClickListener(2, this, model))
            }

            1 -> {
                val model = differ.currentList[position] as Video
                val binding = holder.binding as VideoItemBinding
                binding.ivVideoImage.load(model.posterImage2)
                if (userFactory.hasSubscription()) {
                    binding.ivBadge.visibility = View.GONE
                } else {
                    binding.ivBadge.visibility = View.VISIBLE
                }
                binding.root.setOnClickListener(ClickListener(3, this, model))
            }

            2 -> {
                val model = differ.currentList[position] as Video
                val binding = holder.binding as LiveMatchItemBinding
                // The grid types load posterImage1 instead of posterImage2.
                binding.ivVideoImage.load(model.posterImage1)
                // The badge is hidden when isNotPremium returns true for this video and the user's
                // subscription state, and shown otherwise.
                if (isNotPremium(model, userFactory.hasSubscription()))
                    binding.ivBadge.visibility = View.GONE
                else
                    binding.ivBadge.visibility = View.VISIBLE
                binding.root.setOnClickListener(ClickListener(9, this, model))
            }

            3 -> {
                val model = differ.currentList[position] as Video
                val binding = holder.binding as LiveMatchItemBinding
                binding.ivVideoImage.load(model.posterImage1)
                if (isNotPremium(model, userFactory.hasSubscription()))
                    binding.ivBadge.visibility = View.GONE
                else
                    binding.ivBadge.visibility = View.VISIBLE
                // Same binding as type 2; only the number passed to ClickListener differs.
                binding.root.setOnClickListener(ClickListener(12, this, model))
            }

            4 -> {
                val model = differ.currentList[position] as Video
                val binding = holder.binding as SimpleWatchlistItemBinding

                // The watch list sets the badge before loading the image; the two steps touch
                // different views.
                if (isNotPremium(model, userFactory.hasSubscription())) {
                    binding.ivBadge.visibility = View.GONE
                } else {
                    binding.ivBadge.visibility = View.VISIBLE
                }
                binding.ivVideoImage.load(model.image)

                binding.root.setOnClickListener(ClickListener(24, this, model))
            }

            else -> {
                val model = differ.currentList[position] as Video
                val binding = holder.binding as SeeAllItemBinding
                // Images are tried in order: image first, then posterImage2, then the placeholder.
                // For example, an empty image with a non-empty posterImage2 loads posterImage2.
                if (model.image.isNotEmpty()) {
                    binding.ivVideoImage.load(model.image)
                } else if (model.posterImage2.isNotEmpty()) {
                    binding.ivVideoImage.load(model.posterImage2)
                } else {
                    binding.ivVideoImage.load(R.drawable.ic_placeholder)
                }


                if (isNotPremium(model, userFactory.hasSubscription())) {
                    binding.ivBadge.visibility = View.GONE
                } else {
                    binding.ivBadge.visibility = View.VISIBLE
                }

                // As in every branch, the root view takes the click, not the image or the badge.
                binding.root.setOnClickListener(ClickListener(25, this, model))
            }
        }
    }

    /**
     * Every branch makes the same call.
     */
    override fun onBindViewHolder(
        holder: EpisodeViewHolder,
        position: Int
    ) = when (viewType) {
        0 -> bindItem(holder, position)
        1 -> bindItem(holder, position)
        2 -> bindItem(holder, position)
        3 -> bindItem(holder, position)
        4 -> bindItem(holder, position)
        else -> bindItem(holder, position)
    }
}
