/*
 * Shows a titled grid of videos for one section, whose title, content_id and type come from the
 * fragment arguments in onCreate. The section type is looked up from the title and sent with the
 * content id to BrowseSeeAllViewModel, whose LiveData feeds DistributionAdapter through its
 * differ. The adapter lives only between onViewCreated and onDestroyView, so updates arriving
 * after the view is gone are dropped. onClickVideo loads full content for a video, then navigates
 * to channel detail or the player with the same arguments.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.seeall

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.adapter2.DistributionAdapter
import app.adapter2.ViewCallback

import app.channeldetail.HiltBaseFragment

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.mapper.VideoMapperKt
import com.ixrorel.rabbithole.databinding.FragmentBrowseSeeAllBinding
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.domain.model.VideoSectionType
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrowseSeeAllFragment : HiltBaseFragment<FragmentBrowseSeeAllBinding>(R.layout.fragment_browse_see_all, -1) {
    private var title = ""
    private var contentId = 0
    var type = ""
    private var adapter: DistributionAdapter? = null

    private val seeAllViewModel: BrowseSeeAllViewModel by viewModels()

    /**
     * Not a delegate: this holds the Lazy itself, so the view model is reached only through its
     * value.
     */
    val mainViewModel = activityViewModels<BrowseMainViewModel>()

    override fun bindView(view: View): FragmentBrowseSeeAllBinding = FragmentBrowseSeeAllBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty title or type and content id 0.
        title = arguments?.getString("title").orEmpty()
        contentId = arguments?.getInt("content_id") ?: 0
        type = arguments?.getString("type").orEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSeeAllTitle.text = title
        adapter = DistributionAdapter(9)
        binding.rvSeeAll.adapter = adapter
        // A tapped video opens its detail screen, which checks login and subscription.
        val openDetail = ViewCallback(this, 11)
        adapter?.itemClickListener = { item: Any, _: Int -> openDetail.invoke(null, item) }
        // Observed with viewLifecycleOwner, so updates stop at onDestroyView and a new view
        // observes again.
        seeAllViewModel.getSeeAllVideos(VideoSectionType.getType(title).type, contentId)
            .observe(viewLifecycleOwner, ::handleSeeAllVideo)
    }

    /**
     * A null list clears the grid; once adapter is null the call does nothing.
     */
    private fun handleSeeAllVideo(videos: List<Video?>?) {
        lifecycleScope.launch {
            adapter?.differ?.submitList(videos)
        }
    }

    /**
     * Does nothing when the video, its id or the loaded content is null. A contentType starting
     * with 's', such as "series", opens channel detail; any other, even an empty one, opens the
     * player.
     */
    private fun onClickVideo(video: Video?) {
        val id = video?.videoId ?: return
        lifecycleScope.launch {
            seeAllViewModel.getContentById(id)?.let { content ->
                if ('s' == video.contentType.getOrNull(0)) {
                    Bundle().apply {
                        // can_play is true only when isNotPremium returns true; both branches put
                        // the same id.
                        if (!VideoMapperKt.isNotPremium(content, false)) {
                            putInt("id", id)
                            putBoolean("can_play", false)
                        } else {
                            putInt("id", id)
                            putBoolean("can_play", true)
                        }
                        // Both routes start at the first season and episode.
                        putInt("episode_position", 0)
                        putInt("season_position", 0)
                        putString("title", video.videoTitle)
                        putString("poster", video.posterImage1)
                    }.let { arguments ->
                        findNavController().navigate(R.id.action_browseSeeAllFragment_to_tvChannelDetailFragment, arguments)
                    }
                } else {
                    findNavController().navigate(R.id.action_browseSeeAllFragment_to_exoPlayerActivity, Bundle().apply {
                        if (!VideoMapperKt.isNotPremium(content, false)) {
                            putInt("id", id)
                            putBoolean("can_play", false)
                        } else {
                            putInt("id", id)
                            putBoolean("can_play", true)
                        }
                        putInt("episode_position", 0)
                        putInt("season_position", 0)
                        putString("title", video.videoTitle)
                        putString("poster", video.posterImage1)
                    })
                }
            }
        }
    }
}
