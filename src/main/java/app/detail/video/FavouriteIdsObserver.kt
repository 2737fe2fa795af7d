/*
 * Turns the result of a favourite-ids request into screen changes: Loading shows the progress bar,
 * Failure hides it and shows the message, and Success hides it, passes the list to FavouriteUtils
 * and then refreshes the fragment's favourite button. The ids are stored before the button refresh
 * runs.
 */
package app.detail.video

import app.binding.FragmentVideoDetailBinding
import com.ixrorel.rabbithole.domain.model.Favourite
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment
import com.ixrorel.rabbithole.util.FavouriteUtils
import views.ViewUtils
import com.ixrorel.rabbithole.utilities.Resource

class FavouriteIdsObserver(private val fragment: DetailFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A value that is not a Resource fails on this cast.
        when (val result = value as Resource<*>) {
            is Resource.Failure -> {
                DetailFragment.getBinding(fragment).progressBar.hide()
                val binding = fragment.binding!! as FragmentVideoDetailBinding
                ViewUtils.showMessage(binding.root, result.message)
            }

            is Resource.Loading -> {
                DetailFragment.getBinding(fragment).progressBar.show()
            }

            is Resource.Success -> {
                DetailFragment.getBinding(fragment).progressBar.hide()
                // Applied even when the list is empty.
                FavouriteUtils.updateFavouriteIds(result.data as List<Favourite>)
                DetailFragment.updateFavouriteButton(fragment)
            }
        }
    }
}
