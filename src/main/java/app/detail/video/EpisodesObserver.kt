/*
 * Turns each state of an episodes request into screen changes: Loading shows the progress bar,
 * Failure hides it and shows the message on the detail view's root, and Success hides it and hands
 * the episode list to the fragment's episodes adapter. It keeps no state of its own and works only
 * through the fragment it was built with.
 */
package app.detail.video

import app.binding.FragmentVideoDetailBinding
import com.ixrorel.rabbithole.domain.model.Episode
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment
import views.ViewUtils
import com.ixrorel.rabbithole.utilities.Resource

class EpisodesObserver(private val fragment: DetailFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Any value that is not a Resource throws ClassCastException on this cast.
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
                fragment.episodesAdapter!!.differ().submitList(data.data as List<Episode>)
                // The first episode becomes the selected one; an empty list selects none.
                fragment.episodesAdapter!!.setSelectedEpisode((data.data as List<Episode>).firstOrNull())
                fragment.episodesAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
