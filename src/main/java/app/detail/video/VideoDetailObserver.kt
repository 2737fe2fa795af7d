/*
 * Applies the result of a video-details request to the detail screen. Loading and Failure only
 * drive the progress bar and the error message. Success fills the header from the video detail,
 * decides autoplay and layout by content type, sets up the player and may start the trailer or the
 * main video. It then builds either the episodes-and-seasons layout or the related-only one, and
 * every Success ends by redrawing all three list adapters.
 */
package app.detail.video

import android.util.Log
import android.view.View
import coil.load
import com.ixrorel.rabbithole.data.mapper.VideoMapperKt
import com.ixrorel.rabbithole.domain.model.VideoDetailData
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment
import device.DeviceInfoUtils
import views.ViewUtils
import com.ixrorel.rabbithole.utilities.Resource
import app.binding.FragmentVideoDetailBinding
import media.route.convert.HtmlUtils

class VideoDetailObserver(private val fragment: DetailFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (val data = value as Resource<*>) {
            is Resource.Failure -> {
                DetailFragment.getBinding(fragment).progressBar.hide()
                val binding = fragment.binding!! as FragmentVideoDetailBinding
                ViewUtils.showMessage(binding.root, data.message)
            }

            is Resource.Loading -> {
                DetailFragment.getBinding(fragment).progressBar.show()
            }

            is Resource.Success -> {
                DetailFragment.getBinding(fragment).progressBar.hide()
                val dataModel = data.data as VideoDetailData

                val videoDetail = dataModel.videoDetail
                // A null videoDetail skips the header and playback but still fills the lists
                // below.
                if (videoDetail != null) {
                    // The type is lowercased before comparing, so "Free" and "FREE" both count as
                    // free.
                    fragment.isFree = videoDetail.type.lowercase() == "free"
                    fragment.castsAdapter!!.differ().submitList(videoDetail.castingInfo)
                    fragment.castsAdapter!!.notifyDataSetChanged()
                    val binding = fragment.binding!! as FragmentVideoDetailBinding
                    binding.tvTitle.text = HtmlUtils.fromHtml(videoDetail.title)
                    binding.tvVideoNote.text = HtmlUtils.fromHtml(videoDetail.videoNote)
                    binding.ivVideoImage.load(videoDetail.image)
                    val tags = VideoMapperKt.toTags(videoDetail)
                    // Cleared first so that a later Success, such as after a related-video click,
                    // does not stack tags.
                    binding.tagsContainer.removeAllViews()
                    tags.forEachIndexed { i, s ->
                        val d =
                            DeviceInfoUtils.createTagView(fragment.requireContext(), s, i > 0, 4)
                        binding.tagsContainer.addView(d)
                    }
                    // Series content turns autoplay on and hides favourite/share and play. Any
                    // other type shows the still image and play button and hides the player view.
                    if (videoDetail.contentType.lowercase() == "series") {
                        fragment.autoPlay = true
                        binding.llFavouriteAndShare.visibility = View.GONE
                        binding.btnPlay.visibility = View.GONE
                    } else {
                        fragment.autoPlay = false
                        binding.ivVideoImage.visibility = View.VISIBLE
                        binding.playerView.visibility = View.GONE
                        binding.btnPlay.visibility = View.VISIBLE
                        binding.llFavouriteAndShare.visibility = View.VISIBLE
                    }
                    // Called after autoPlay and the layout are set and before either onPlayClicked
                    // call below.
                    fragment.initializePlayer()
                    // The trailer is started only when hasAutoPlay is false and a trailer URL
                    // exists, and that also sets canUseSkipButton, which blocks the main-video
                    // start below.
                    if (!fragment.hasAutoPlay) {
                        if (videoDetail.trailerUrl.isNotEmpty()) {
                            // This is always true here, since the branch already needs a non-empty
                            // URL.
                            fragment.canUseSkipButton = videoDetail.trailerUrl.isNotEmpty()
                            fragment.trailerUrl = videoDetail.trailerUrl
                            fragment.detailViewModel.isTrailerPlaying.value = true
                            fragment.onPlayClicked(true)
                        }
                    }
                    if (videoDetail.videoUrl.isNotEmpty()) {
                        fragment.videoUrl = videoDetail.videoUrl
                        fragment.detailViewModel.query =
                            HtmlUtils.extractTid(videoDetail.videoUrl)
                        // The main video starts at once only for non-series content with
                        // hasAutoPlay set and canUseSkipButton false; otherwise only its URL and
                        // tid query are stored.
                        if (!fragment.canUseSkipButton) {
                            if (videoDetail.contentType.lowercase() != "series" && fragment.hasAutoPlay) {
                                fragment.detailViewModel.isTrailerPlaying.value = false
                                fragment.onPlayClicked(false)
                            }
                        }
                    }
                }
                // A non-empty seasons list gives the three-tab layout; an empty one gives only
                // Related and Detail.
                if (dataModel.seasons.isNotEmpty()) {
                    fragment.populateTabs(listOf("Episodes", "Related", "Detail"))
                    // Prefers the season whose id equals videoDetail.seasonId. With a null detail
                    // or no match it falls back to the first season, so ids [3, 5] with seasonId 9
                    // pick 3.
                    val season = dataModel.seasons.firstOrNull {
                        videoDetail != null && it.id == videoDetail.seasonId
                    } ?: dataModel.seasons.first()
                    val binding = fragment.binding!! as FragmentVideoDetailBinding
                    binding.tvSeason.text = season?.name
                    if (dataModel.episodes.isNotEmpty()) {
                        val detailViewModel = fragment.detailViewModel
                        detailViewModel.items.clear()
                        detailViewModel.items.addAll(dataModel.episodes)
                        Log.e(
                            "DetailFragment",
                            "getVideoDetailsData: ${detailViewModel.items.size}"
                        )
                        // indexOfFirst gives -1 when no episode id equals the current videoId, and
                        // then no episode is marked selected.
                        detailViewModel.selectedIndex =
                            detailViewModel.items.indexOfFirst { it.id == fragment.videoId }
                        if (detailViewModel.selectedIndex >= 0) {
                            fragment.episodesAdapter!!.setSelectedEpisode(detailViewModel.items[detailViewModel.selectedIndex])
                        }
                        // toList submits a copy, so a later clear/addAll on items does not change
                        // the list the differ holds.
                        fragment.episodesAdapter!!.differ()
                            .submitList(detailViewModel.items.toList())
                        fragment.episodesAdapter!!.notifyDataSetChanged()
                    }
                    fragment.relatedAdapter!!.differ().submitList(dataModel.relatedVideos)
                    fragment.seasonsAdapter!!.differ().submitList(dataModel.seasons)
                    binding.llEpisode.visibility = View.VISIBLE
                    binding.rvSeason.visibility = View.GONE
                    binding.rvRelated.visibility = View.GONE
                    // The season picker is shown and enabled only when there is more than one
                    // season.
                    if (dataModel.seasons.size > 1) {
                        binding.tvSeason.isEnabled = true
                        binding.tvSeason.visibility = View.VISIBLE
                    } else {
                        binding.tvSeason.isEnabled = false
                        binding.tvSeason.visibility = View.GONE
                    }
                } else {
                    fragment.populateTabs(listOf("Related", "Detail"))
                    val binding = fragment.binding!! as FragmentVideoDetailBinding
                    binding.llEpisode.visibility = View.GONE
                    binding.rvRelated.visibility = View.VISIBLE
                    fragment.relatedAdapter!!.differ().submitList(dataModel.relatedVideos)
                }
                // Runs in both branches, although the seasons adapter gets a new list only when
                // seasons exist.
                fragment.seasonsAdapter!!.notifyDataSetChanged()
                fragment.episodesAdapter!!.notifyDataSetChanged()
                fragment.relatedAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
