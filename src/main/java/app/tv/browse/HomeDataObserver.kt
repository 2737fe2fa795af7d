/*
 * Applies the TV home data response to BrowseMainActivity: a failure shows its message in a toast,
 * while a success fans the data out to the view model. The country code is saved, the menu,
 * section and slider lists are posted, and a combined list is posted to listFlow, after which the
 * update dialog may be launched.
 */
package app.tv.browse

import android.content.Intent
import android.widget.Toast
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.HomeData
import com.ixrorel.rabbithole.domain.model.SliderItem
import com.ixrorel.rabbithole.presentation.activities.tv.dialog.BrowseDialogActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

internal class HomeDataObserver(
    private val activity: BrowseMainActivity,
) : Lambda<Unit>(1), (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            // Null and Loading values, or any other resource, do nothing.
            val resource = p1 as Resource<*>?
            if (resource is Resource.Failure) {
                Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
            } else if (resource is Resource.Success) {
                // The cast throws if the success payload is not HomeData.
                val data = resource.data as HomeData
                val viewModel = activity.viewModel
                val sharedFlow = viewModel.listFlow
                val sliderList = viewModel.sliderList
                val menuList = viewModel.menuList
                val sectionList = viewModel.sectionList
                val userFactory = viewModel.userFactory
                userFactory.saveCountryCode(data.country)
                menuList.postValue(data.menus)
                sectionList.postValue(data.sections)
                sliderList.postValue(data.sliders)
                // The slider row comes first as one SliderItem, then every section, so four
                // sections give five entries.
                val combinedList = mutableListOf<Any>().apply {
                    clear()
                    add(SliderItem(data.sliders))
                    addAll(data.sections)
                }
                sharedFlow.postValue(combinedList)
                // A newer version is online: offer the update dialog.
                if (data.onlineVersion > 152) {
                    // The check is strict: onlineVersion 153 launches the dialog, 152 does not.
                    activity.updateDialog.launch(
                        Intent(activity, BrowseDialogActivity::class.java).apply {
                            putExtra("arg_title", activity.getString(R.string.update_title))
                            putExtra("arg_message", activity.getString(R.string.update_message))
                            putExtra("arg_positive_button", activity.getString(R.string.update))
                            putExtra("arg_negative_button", activity.getString(R.string.cancel))
                        }
                    )
                }
            }
        }
    }
