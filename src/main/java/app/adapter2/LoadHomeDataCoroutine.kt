/*
 * Fetches home data from the view model's repository for the given page and offset, and sends the
 * result out to the view model's LiveData fields. A failure posts its message and clears loading,
 * a loading result sets loading, and a success clears loading and stores the country. It then
 * posts the update flag and, only when no update is needed, posts menus, sliders, categories and
 * sections, plus at most one flash ad. Every update uses postValue, so the function can run on any
 * thread.
 */
package app.adapter2

import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.utilities.Resource

suspend fun loadHomeData(viewModel: MainViewModel, page: Int, offset: Int) {
    when (val tmp = viewModel.repository.getHomeData(2, page, offset)) {
        is Resource.Failure -> {
            viewModel.messageLiveData.postValue(tmp.message)
            viewModel.loadingLiveData.postValue(false)
        }
        is Resource.Loading -> viewModel.loadingLiveData.postValue(true)
        is Resource.Success -> {
            viewModel.loadingLiveData.postValue(false)
            tmp.data.apply {
                // Save the country code reported with the home data
                viewModel.userFactory.saveCountryCode(country)
                // Online versions above 152 require an update
                val needToUpdate = onlineVersion > 152
                // progressLiveData gets true when an update is needed, and then nothing below is
                // posted. For example, onlineVersion 153 posts true and skips the rest, while 152
                // posts false and continues.
                viewModel.progressLiveData.postValue(needToUpdate)
                if (!needToUpdate) {
                    // If there are categories, remember the id of the first category
                    if (categories.isNotEmpty()) {
                        viewModel.countryCode = categories[0].id
                    }
                        // These four posts run even when categories is empty, so an empty list
                        // still reaches configLiveData.
                        viewModel.loggedInLiveData.postValue(menus)
                        viewModel.errorLiveData.postValue(sliders)
                        viewModel.configLiveData.postValue(categories)
                        viewModel.contentLiveData.postValue(sections)
                    // Show the home flash ad only once
                    flashAd?.let { flash ->
                        if (flash.platforms.contains("android") &&
                            flash.distributions.contains("home")&&
                            !viewModel.hasPendingSync) {
                            // The flag is set before posting, so later successes on the same view
                            // model skip this block for as long as hasPendingSync stays true.
                            viewModel.hasPendingSync = true
                            viewModel.navigationLiveData.postValue(flash)
                        }
                    }
                }
            }
        }
    }
}
