package app.tv.detail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ixrorel.rabbithole.domain.model.Episode
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment
import com.ixrorel.rabbithole.utilities.Resource

/**
 * The tap on a season button of the series detail: the season (its id is the view's id) becomes
 * the selected one and its episodes are loaded into the episode list.
 */
class SeasonClickListener(
    private val fragment: BrowseVideoDetailFragment,
    private val seasonView: View,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.selectedSeasonId = seasonView.id
        fragment.updateSeasonBackgrounds()
        val observer = DetailResourceObserver(fragment)
        @Suppress("UNCHECKED_CAST")
        (fragment.detailViewModel.getSeasonEpisodes(seasonView.id) as LiveData<Resource<List<Episode>>>)
            .observe(fragment.viewLifecycleOwner, Observer { observer.invoke(it) })
    }
}
