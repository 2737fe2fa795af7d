package app.home.browse

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixrorel.rabbithole.databinding.SimpleBrowseSliderBinding
import com.ixrorel.rabbithole.databinding.SimpleBrowseVideoSectionItemBinding

/**
 * A row of [HomeItemAdapter], holding the binding of its layout.
 */
internal sealed class HomeViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/** The slider carousel row. */
internal class SliderViewHolder(val binding: SimpleBrowseSliderBinding) : HomeViewHolder(binding)

/** A section row: a header with its videos, or a banner. */
internal class VideoSectionViewHolder(val binding: SimpleBrowseVideoSectionItemBinding) : HomeViewHolder(binding)
