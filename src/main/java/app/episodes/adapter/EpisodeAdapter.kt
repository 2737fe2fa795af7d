/*
 * Turns a list of Episode models into one of two row layouts, chosen once by the constructor's
 * viewType: a list row with title, image, HTML note, play icon and shadow, or a browse card with
 * just an image and play icon. The differ from BaseAdapter holds the current list and uses the
 * callback from createState to compare items. createViewHolder inflates the layout and checks that
 * its children exist, and onBindViewHolder then fills them. Binding reads selectedEpisode, and the
 * matching episode's row hides its play overlay.
 */
package app.episodes.adapter

import base.BaseAdapter
import base.EpisodeViewHolder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Episode
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.binding.BrowseEpisodeItemBinding
import app.binding.EpisodeItemBinding
import app.adapter2.ModelDiffCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import media.route.convert.HtmlUtils
import views.ViewUtils
import androidx.viewbinding.ViewBinding

// viewType 0 binds the episode list item, any other value the browse grid item
class EpisodeAdapter(private val viewType: Int) : BaseAdapter() {

    @JvmField
    var selectedEpisode: Episode? = null

    /** Called with the tapped row and its episode. */
    var itemClickListener: ((View, Any) -> Unit)? = null

    /**
     * Chooses the differ's item comparison by layout kind, and any viewType other than 0 gets the
     * second callback. Both callers use the same viewType, so the list and its diffing always
     * agree.
     */
    override fun createState(): DiffUtil.ItemCallback<Any> = when (viewType) {
        0 -> ModelDiffCallback(6)
        else -> ModelDiffCallback(25)
    }


    /**
     * Checks each required child by id, as a generated view binding would, and returns a binding
     * only when all of them are present. Otherwise it throws with the resource name of the first
     * missing id. The inflated root must be a ConstraintLayout, or the cast fails.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.simple_episode_item, parent, false)
                // id of the first required child that could not be found
                var missingId = R.id.ivPlay
                // glCenter and tvEpisodeDescription are only checked for presence and are not
                // passed into the binding.
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.glCenter) != null) {
                    val ivEpisode = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivEpisode)
                    if (ivEpisode != null) {
                        // If this lookup fails, missingId still holds its starting value of
                        // ivPlay, so the error names ivPlay.
                        val ivPlay = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivPlay)
                        if (ivPlay != null) {
                            missingId = R.id.tvEpisodeDescription
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvEpisodeDescription) != null) {
                                missingId = R.id.tvEpisodeDetail
                                val tvEpisodeDetail = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvEpisodeDetail)
                                if (tvEpisodeDetail != null) {
                                    missingId = R.id.tvEpisodeTitle
                                    val tvEpisodeTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvEpisodeTitle)
                                    if (tvEpisodeTitle != null) {
                                        missingId = R.id.viewShadow
                                        val viewShadow = ViewBindings.findChildViewById<View>(view, R.id.viewShadow)
                                        if (viewShadow != null) {
                                            return EpisodeItemBinding(
                                                view as ConstraintLayout, ivEpisode, ivPlay,
                                                tvEpisodeDetail, tvEpisodeTitle, viewShadow
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        missingId = R.id.ivEpisode
                    }
                } else {
                    missingId = R.id.glCenter
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // The browse card needs only two image views. A missing ivPlay is reported through
                // missingId's starting value.
                val view = inflater.inflate(R.layout.simple_browse_episode_item, parent, false)
                var missingId = R.id.ivPlay
                val ivEpisode = ViewBindings.findChildViewById<ImageView>(view, R.id.ivEpisode)
                if (ivEpisode != null) {
                    val ivPlay = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPlay)
                    if (ivPlay != null) {
                        return BrowseEpisodeItemBinding(view as ConstraintLayout, ivEpisode, ivPlay)
                    }
                } else {
                    missingId = R.id.ivEpisode
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * The cast of holder.binding only succeeds because createViewHolder built the same binding
     * type from the same viewType.
     */
    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Assumes every entry in the list is an Episode. Position must be within the
                // list.
                val model = differ.currentList[position] as Episode
                val binding = (holder.binding as EpisodeItemBinding)

                binding.tvEpisodeTitle.text = model.title

                // An empty image string falls back to the bundled default drawable instead of
                // loading an empty URL.
                if (model.image.isNotEmpty()) {
                    binding.ivEpisode.load(model.image)
                } else {
                    binding.ivEpisode.load(R.drawable.ic_default_video_2)
                }

                // Selection uses Episode equality rather than identity. Both branches set
                // visibility explicitly, because a recycled holder would otherwise keep the
                // previous row's overlay state.
                val isItemSelected = selectedEpisode == model
                if (isItemSelected) {
                    binding.ivPlay.visibility = View.GONE
                    binding.viewShadow.visibility = View.GONE
                } else {
                    binding.ivPlay.visibility = View.VISIBLE
                    binding.viewShadow.visibility = View.VISIBLE
                }
                // videoNote is parsed as HTML, so its markup is shown as styled text instead of
                // raw tags.
                val noteText: Spanned = HtmlUtils.fromHtml(model.videoNote)
                binding.tvEpisodeDetail.text = noteText
                // itemClickListener is read at tap time, so a listener set after binding still
                // fires. While it is null, taps do nothing.
                binding.root.setOnClickListener { itemClickListener?.invoke(it, model) }
            }

            else ->  {
                val model = differ.currentList[position] as Episode
                val binding = (holder.binding as BrowseEpisodeItemBinding)

                ViewUtils.clipToOutline(binding.root)
                if (model.image.isNotEmpty()) {
                    binding.ivEpisode.load(model.image)
                } else {
                    binding.ivEpisode.load(R.drawable.ic_default_video_2)
                }

                // Only the play icon is toggled here, because the browse card has no shadow view.
                val isItemSelected = selectedEpisode == model
                if (isItemSelected) {
                    binding.ivPlay.visibility = View.GONE
                } else {
                    binding.ivPlay.visibility = View.VISIBLE
                }
                binding.root.setOnClickListener { itemClickListener?.invoke(it, model) }
            }

        }

    }


    /**
     * This only assigns the field, so visible rows show the new selection only after they are
     * bound again.
     */
    fun setSelectedEpisode(episode: Episode?) {
        selectedEpisode = episode
    }
}
