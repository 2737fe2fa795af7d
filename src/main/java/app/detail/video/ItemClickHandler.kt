/*
 * Click callback shared by the detail screen's lists, with kind choosing how the clicked item is
 * read. A season click shows that season's name, hides the season list and starts a new episodes
 * request whose states go to EpisodesObserver. An episode click is passed to
 * DetailFragment.selectEpisode. Any other click switches the whole screen to the clicked related
 * video.
 */
package app.detail.video

import android.view.View
import app.adapter2.ObserverFunctionAdapter
import app.binding.FragmentVideoDetailBinding
import com.ixrorel.rabbithole.domain.model.Episode
import com.ixrorel.rabbithole.domain.model.Season
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment

// kind 0: a season was picked, 1: an episode, otherwise a related video.
class ItemClickHandler(private val fragment: DetailFragment, private val kind: Int) : Function2<View, Any?, Unit> {

    override fun invoke(view: View, item: Any?) {
        when (kind) {
            0 -> {
                val season = item as Season
                DetailFragment.getBinding(fragment).tvSeason.text = season.name
                (fragment.binding!! as FragmentVideoDetailBinding).rvSeason.visibility = View.GONE
                val id = season.id
                val model = fragment.detailViewModel
                // The request uses the season id together with the user's country code.
                val countryCode = model.userFactory.getCountryCode()
                val episodes = model.repository.getEpisodes(id, countryCode, 0, 10000)
                // Each season click adds a new observer tied to viewLifecycleOwner, so it lasts no
                // longer than the fragment's view.
                episodes.observe(fragment.viewLifecycleOwner, ObserverFunctionAdapter(6, EpisodesObserver(fragment)))
            }

            1 -> {
                val episode = item as Episode
                DetailFragment.selectEpisode(fragment, episode)
            }

            else -> {
                val relatedVideo = item as Video
                fragment.videoId = relatedVideo.videoId
                fragment.videoType = "video"
                fragment.videoTitle = relatedVideo.videoTitle
                // The current player is released before loadDetails runs for the new id; the
                // details observer calls initializePlayer again later.
                fragment.releasePlayer()
                fragment.loadDetails()
            }
        }
    }
}
