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
import androidx.mediarouter.app.o0_2
import click.ClickListener
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Episode
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.binding.BrowseEpisodeItemBinding
import app.binding.EpisodeItemBinding
import app.adapter2.ModelDiffCallback
import kotlin.jvm.internal.j_2
import store.DataStoreHolder
import media.route.convert.HtmlUtils
import ui.ViewUtils
import androidx.viewbinding.ViewBinding

// viewType 0 binds the episode list item, any other value the browse grid item
class EpisodeAdapter(private val viewType: Int) : BaseAdapter() {

    @JvmField
    var selectedEpisode: Episode? = null


    /**
     * The branch must match the layout and binding chosen by createViewHolder for the same
     * viewType.
     */
    override fun createLoader(): DataStoreHolder = when (viewType) {
        0 -> ModelDiffCallback(6)
        else -> ModelDiffCallback(25)
    }


    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.simple_episode_item, parent, false)
                // id of the first required child that could not be found
                var missingId = R.id.ivPlay
                // Each check advances missingId only after the previous child was found, so the
                // exception names the first child that is absent. If ivPlay is the first one
                // missing, the initial value already names it. glCenter and tvEpisodeDescription
                // must exist but are not passed to the binding.
                if (j_2.n(R.id.glCenter, view) as Guideline? != null) {
                    val ivEpisode = j_2.n(R.id.ivEpisode, view) as AppCompatImageView?
                    if (ivEpisode != null) {
                        val ivPlay = j_2.n(R.id.ivPlay, view) as ShapeableImageView?
                        if (ivPlay != null) {
                            missingId = R.id.tvEpisodeDescription
                            if (j_2.n(R.id.tvEpisodeDescription, view) as MaterialTextView? != null) {
                                missingId = R.id.tvEpisodeDetail
                                val tvEpisodeDetail = j_2.n(R.id.tvEpisodeDetail, view) as MaterialTextView?
                                if (tvEpisodeDetail != null) {
                                    missingId = R.id.tvEpisodeTitle
                                    val tvEpisodeTitle = j_2.n(R.id.tvEpisodeTitle, view) as MaterialTextView?
                                    if (tvEpisodeTitle != null) {
                                        missingId = R.id.viewShadow
                                        val viewShadow = j_2.n(R.id.viewShadow, view) as View?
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
                // The message reads like "Missing required view with ID: <package>:id/ivPlay".
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                val view = inflater.inflate(R.layout.simple_browse_episode_item, parent, false)
                var missingId = R.id.ivPlay
                val ivEpisode = j_2.n(R.id.ivEpisode, view) as ImageView?
                if (ivEpisode != null) {
                    val ivPlay = j_2.n(R.id.ivPlay, view) as ImageView?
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

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Assumes every entry in state.items is an Episode. Position must be within
                // state.items.
                val model = state.items[position] as Episode
                // This cast holds only because createViewHolder builds EpisodeItemBinding for the
                // same viewType.
                val binding = (holder.binding as EpisodeItemBinding)

                binding.tvEpisodeTitle.text = model.title

                // An empty image string falls back to the default drawable rather than loading a
                // URL.
                if (model.image.isNotEmpty()) {
                    o0_2.u(binding.ivEpisode, model.image, null)
                } else {
                    o0_2.t(binding.ivEpisode, R.drawable.ic_default_video_2)
                }

                // Uses equals on Episode, not identity. The selected row hides the play icon and
                // shadow, and every other row shows them again, because recycled views keep old
                // visibility.
                val isItemSelected = selectedEpisode == model
                if (isItemSelected) {
                    binding.ivPlay.visibility = View.GONE
                    binding.viewShadow.visibility = View.GONE
                } else {
                    binding.ivPlay.visibility = View.VISIBLE
                    binding.viewShadow.visibility = View.VISIBLE
                }
                // videoNote is parsed as HTML, so its markup is rendered rather than shown as
                // text.
                val noteText: Spanned = HtmlUtils.fromHtml(model.videoNote)
                binding.tvEpisodeDetail.text = noteText
                binding.root.setOnClickListener(ClickListener(8, this@EpisodeAdapter, model))
            }

            else ->  {
                val model = state.items[position] as Episode
                val binding = (holder.binding as BrowseEpisodeItemBinding)

                ViewUtils.clipToOutline(binding.root)
                if (model.image.isNotEmpty()) {
                    o0_2.u(binding.ivEpisode, model.image, null)
                } else {
                    o0_2.t(binding.ivEpisode, R.drawable.ic_default_video_2)
                }

                val isItemSelected = selectedEpisode == model
                if (isItemSelected) {
                    binding.ivPlay.visibility = View.GONE
                } else {
                    binding.ivPlay.visibility = View.VISIBLE
                }
                binding.root.setOnClickListener(ClickListener(26, this@EpisodeAdapter, model))
            }

        }

    }


    /**
     * Only stores the episode and triggers no redraw. Rows pick up the new selection when they are
     * next bound.
     */
    fun setSelectedEpisode(episode: Episode?) {
        selectedEpisode = episode
    }
}
