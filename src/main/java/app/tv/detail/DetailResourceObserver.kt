/*
 * Renders a resource holding a list of episodes into the fragment's binding. Loading shows the
 * progress bar. Failure hides it and shows the message as a short toast. Success hands the list to
 * the episodes adapter, marks the first episode as selected and schedules a focus change.
 */
package app.tv.detail

import android.view.View
import app.tv.detail.FocusChildRunnable
import com.ixrorel.rabbithole.domain.model.Episode
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment
import com.ixrorel.rabbithole.utilities.Resource
import android.widget.Toast

class DetailResourceObserver(
    private val fragment: BrowseVideoDetailFragment,
) : (Resource<List<Episode>>) -> Unit {
    override fun invoke(resource: Resource<List<Episode>>) {
        when (resource) {
            is Resource.Failure -> {
                // The binding must be non-null whenever this observer fires, or the !! throws. The
                // same holds for episodesAdapter in the Success branch.
                fragment.binding!!.apply {
                    pbLoading.visibility = View.GONE
                    Toast.makeText(root.context, resource.message, Toast.LENGTH_SHORT).show()
                }
            }

            is Resource.Loading -> fragment.binding!!.pbLoading.visibility = View.VISIBLE
            is Resource.Success -> {
                fragment.binding!!.apply {
                    pbLoading.visibility = View.GONE
                    fragment.episodesAdapter!!.differ.submitList(resource.data)
                    // The first episode is selected only when the list is non-empty.
                    resource.data.firstOrNull()?.let { fragment.episodesAdapter!!.setSelectedEpisode(it) }
                    // Rebinds every row so that the selection set above is drawn, even for rows
                    // that submitList treats as unchanged.
                    fragment.episodesAdapter!!.notifyDataSetChanged()
                    // Posts FocusChildRunnable with argument 2 on rvEpisodes, to run 300 ms later.
                    rvEpisodes.postDelayed(FocusChildRunnable(fragment, 2), 300)
                }
            }
        }
    }
}
