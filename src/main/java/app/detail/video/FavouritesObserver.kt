/*
 * Handles the result of a request that returns full favourite records: Loading shows the progress
 * bar, Failure hides it and shows the message, and Success hides it, maps the raw list with
 * toFavourites and stores it through FavouriteUtils. Only after that does it refresh the favourite
 * button.
 */
package app.detail.video

import app.binding.FragmentVideoDetailBinding
import com.ixrorel.rabbithole.data.mapper.toFavourites
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment
import com.ixrorel.rabbithole.util.FavouriteUtils
import views.ViewUtils
import com.ixrorel.rabbithole.utilities.Resource

class FavouritesObserver(private val fragment: DetailFragment) : Function1<Any?, Unit> {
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
                // The list is cast only to List<*>, so typing the elements is left to
                // toFavourites.
                val l = data.data as List<*>
                // The reply is the user's whole list: empty once the last favourite is removed.
                FavouriteUtils.updateFavourites(toFavourites(l))
                DetailFragment.updateFavouriteButton(fragment)
            }
        }
    }
}
