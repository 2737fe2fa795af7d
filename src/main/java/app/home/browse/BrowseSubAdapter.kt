/*
 * Adapter for the small lists inside home items. Its kind is fixed at construction and decides
 * three steps: createState picks the diff callback, createViewHolder inflates the matching
 * binding, and onBindViewHolder casts both the current list entry and the holder's binding to that
 * kind's types. So the list submitted to differ must hold only Slider entries for kind 0 and only
 * ChannelDetail entries for any other kind. An entry of the wrong type throws ClassCastException
 * on bind.
 */
package app.home.browse

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter2.ModelDiffCallback
import base.BaseAdapter
import base.EpisodeViewHolder
import androidx.recyclerview.widget.DiffUtil
import app.view.preventDoubleClick
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.databinding.SimpleBrowseChannelDetailItemBinding
import com.ixrorel.rabbithole.databinding.SimpleBrowseSliderItemBinding
import com.ixrorel.rabbithole.domain.model.ChannelDetail
import com.ixrorel.rabbithole.domain.model.Slider

// Kind 0 shows slider images, any other kind shows channel posters.
internal class BrowseSubAdapter(
    private val kind: Int,
) : BaseAdapter() {
    override fun createState(): DiffUtil.ItemCallback<*> =
        when (kind) {
            0 -> ModelDiffCallback(27)
            else -> ModelDiffCallback(16)
        }

    override fun createViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup,
    ): ViewBinding =
        when (kind) {
            0 -> SimpleBrowseSliderItemBinding.inflate(inflater, group, false)
            else -> SimpleBrowseChannelDetailItemBinding.inflate(inflater, group, false)
        }

    override fun onBindViewHolder(
        holder: EpisodeViewHolder,
        position: Int,
    ) {
        when (kind) {
            0 -> {
                // Both casts depend on createViewHolder having inflated the slider binding for
                // this same kind.
                val slider = differ.currentList[position] as Slider
                val binding = holder.binding as SimpleBrowseSliderItemBinding

                binding.root.preventDoubleClick()

                val image = binding.ivSliderImage

                // An empty banner URL loads the bundled default slider drawable instead, so either
                // way the image from a recycled view's earlier item is replaced.
                if (slider.bannerImage.isNotEmpty()) {
                    image.load(slider.bannerImage)
                } else {
                    image.load(R.drawable.ic_default_slider_image)
                }

                // A new listener is set on every bind, replacing the one left from whatever item
                // this recycled view showed before.
                binding.root.setOnClickListener(ChannelClickListener(0, this, slider))
            }
            else -> {
                val detail = differ.currentList[position] as ChannelDetail
                val binding = holder.binding as SimpleBrowseChannelDetailItemBinding

                binding.root.preventDoubleClick()
                binding.ivChannel.load(detail.poster)
                binding.root.setOnClickListener(ChannelClickListener(1, this, detail))
            }
        }
    }

    var clickListener: ((Any) -> Unit)? = null
}
