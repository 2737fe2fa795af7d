package app.tv.browse

import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel

/**
 * Ends the stored session of [viewModel] but keeps the country code: the stored user and tokens
 * are cleared, then [countryCode] is saved again and observers see no user.
 */
class CountryCodeTask(
    private val viewModel: BrowseMainViewModel,
    private val countryCode: String,
) {
    fun run() {
        viewModel.userFactory.clear()
        viewModel.userFactory.saveCountryCode(countryCode)
        viewModel.currentUser.postValue(null)
    }
}
