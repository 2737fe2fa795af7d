/*
 * Shows one channel's details on TV: title, description, logo, tags, a list of related videos and
 * a watch-now button. It reads contentId and type from its navigation arguments and asks its own
 * BrowseChannelDetailViewModel to load that id. It fills the views each time channelDetail emits.
 * It never navigates itself; every target is posted to navDestination on the activity-scoped
 * BrowseMainViewModel. The related adapter is created in onViewCreated and cleared in
 * onDestroyView, so it exists only while the view does.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.adapter2.DistributionAdapter
import app.adapter2.ViewCallback
import app.channeldetail.HiltBaseFragment
import app.binding.BrowseChannelDetailBinding
import app.channeldetail.BrowseChannelDetailFragmentArgs
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.ChannelDetailData
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.util.NavDestinations
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BrowseChannelDetailFragment : HiltBaseFragment<BrowseChannelDetailBinding>(R.layout.fragment_browse_channel_detail, 17) {

    @Inject
    lateinit var userFactory: UserFactory

    /**
     * Nullable so onDestroyView can drop it along with the view. Setup code assumes it was just
     * assigned, while the observer reaches it through a safe call.
     */
    var relatedAdapter: DistributionAdapter? = null
    private val args: BrowseChannelDetailFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction.
     * channelId is passed to load and put into each detail bundle.
     */
    val channelId: Int by lazy { args.contentId }
    val channelType: String by lazy { args.type }
    /**
     * Hold the last title and description written to the views, and are overwritten on each
     * emission that carries a current channel.
     */
    var titleText: String = ""
    var descriptionText: String = ""
    var imageUrlText: String = ""
    private val channelViewModel: BrowseChannelDetailViewModel by viewModels()

    override fun bindView(view: View): BrowseChannelDetailBinding = BrowseChannelDetailBinding.bind(view)

    /**
     * mainViewModel holds the activityViewModels delegate itself and viewModel delegates through
     * it, so both reach the same activity-scoped instance.
     */
    val mainViewModel = activityViewModels<BrowseMainViewModel>()
    val viewModel: BrowseMainViewModel by mainViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        relatedAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        relatedAdapter = DistributionAdapter(8)
        binding.rvRelated.adapter = relatedAdapter!!
        // A related video opens its detail screen.
        val openVideo = ViewCallback(this, 10)
        relatedAdapter!!.itemClickListener = { item, _ -> openVideo.invoke(null, item) }

        // Watch now takes focus at setup; once data arrives, the observer moves focus to the tags.
        binding.btnWatchNow.requestFocus()

        binding.btnWatchNow.setOnClickListener {
            // The checks run in order. Without a subscription, Subscribe is posted even when the
            // user is logged out. A subscriber who is not logged in gets Login. Only when both
            // checks pass is a detail bundle built.
            if (userFactory.hasSubscription()) {
                if (userFactory.hasLoggedIn()) {
                    // Only "video" is passed on as "video"; every other type, including unknown
                    // ones, opens as "channel", the type the player plays a live channel by.
                    if (channelType == "video") {
                        val bundle = bundleOf(
                            "content_id" to channelId,
                            "type" to "video"
                        )
                        viewModel.navDestination.postValue(NavDestinations.VideoDetailDestination(bundle))
                    } else {
                        val bundle = bundleOf(
                            "content_id" to channelId,
                            "type" to "channel"
                        )
                        viewModel.navDestination.postValue(NavDestinations.VideoDetailDestination(bundle))
                    }
                } else {
                    viewModel.navDestination.postValue(NavDestinations.LoginDestination)
                }
            } else {
                viewModel.navDestination.postValue(NavDestinations.SubscribeDestination)
            }
        }

        // Null data, or data without currentChannel, is skipped whole, so the header and the
        // related list both keep their previous content.
        channelViewModel.channelDetail.observe(viewLifecycleOwner) {
            (it as ChannelDetailData?)?.let { data ->
                val channelDetail = data.currentChannel ?: return@let
                titleText = channelDetail.title
                descriptionText = channelDetail.description
                binding.tvTitle.text = titleText
                binding.tvDescription.text = descriptionText
                binding.ivChannelDetail.load(channelDetail.logo) { error(R.drawable.placeholder_image) }
                // Each tag becomes its own bold white text view in the flex layout.
                binding.flexTags.removeAllViews()
                // removeAllViews above stops tags from piling up on a repeat emission. For
                // example, tags ["news", "live"] always leave exactly two views.
                channelDetail.tags.forEach {
                    binding.flexTags.addView(createTextView(it))
                }
                binding.flexTags.requestFocus()
                // Related videos come from the same emission, so they change together with the
                // header.
                relatedAdapter?.differ?.submitList(data.videos)
            }
        }
        // Called on every view creation, so coming back to this screen requests the channel again.
        channelViewModel.load(channelId)
    }

    /**
     * Builds one tag label: white, bold 16sp text with 5px padding on each side.
     */
    private fun createTextView(string: String): TextView {
        return TextView(requireContext()).apply {
            text = string  // Set text
            setTextColor(Color.WHITE) // Set text color
            textSize = 16f // Set text size
            setPadding(5, 5, 5, 5) // Set padding
            setTypeface(null, Typeface.BOLD)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
