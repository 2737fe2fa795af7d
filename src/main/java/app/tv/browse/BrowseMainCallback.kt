/*
 * Implements the observer callbacks of BrowseMainActivity in one class, where the constructor
 * index picks the branch that invoke runs. Index 0 reacts to a resource, 1 to a chosen menu, 2 to
 * navigation destinations, 3 to a subscription flag, 4 by handing a task to the UI thread, and any
 * other index to the loaded menu list. The branches change shared activity state such as
 * isNavigationOpen and the binding's views.
 */
package app.tv.browse

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Menu
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity
import com.ixrorel.rabbithole.presentation.activities.tv.dialog.BrowseDialogActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.util.NavDestinations
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

/**
 * Observer callbacks of [BrowseMainActivity]; [index] selects which one this instance handles.
 */
internal class BrowseMainCallback(
    private val activity: BrowseMainActivity,
    private val index: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            // Loading or null resources fall through without any action.
            0 -> {
                // Both a finished and a failed request lead to the activation screen.
                val resource = p1 as Resource<*>?
                if (resource is Resource.Failure || resource is Resource.Success) {
                    activity.startActivity(
                        Intent(activity, ActivateTvActivity::class.java)
                    )
                    activity.finish()
                }
            }
            1 -> {
                // This is a non-null cast, so a null or non-Menu value throws.
                val menu = p1 as Menu
                activity.isNavigationOpen = false
                activity.closeNavigation(activity.binding!!.navView)
                // Runnable 1 with the menu fires at 100 ms and runnable 0 at 300 ms, so they run
                // in that order about 200 ms apart.
                Handler(Looper.getMainLooper()).postDelayed(BrowseMainRunnable(activity, 1, menu = menu), 100L)
                Handler(Looper.getMainLooper()).postDelayed(BrowseMainRunnable(activity, 0), 300L)
            }
            2 -> {
                val destinations = p1 as NavDestinations?
                if (destinations != null) {
                    activity.isNavigationOpen = false
                    activity.closeNavigation(activity.binding!!.navView)
                    // The focus listener is removed before the content frame takes focus below, so
                    // that focus move does not reach navView's old listener.
                    activity.binding!!.navView.setOnFocusChangeListener(null)
                    Handler(Looper.getMainLooper()).postDelayed(BrowseMainRunnable(activity, 3, destination = destinations), 100L)
                    activity.binding!!.contentFrame.requestFocus()
                }
            }
            3 -> {
                // Only true opens the dialog; false and null are ignored.
                val showSubscription = p1 as Boolean?
                if (showSubscription == true) {
                    val intent = Intent(activity, BrowseDialogActivity::class.java).apply {
                        putExtra("arg_title", activity.getString(R.string.subscription))
                        putExtra("arg_message", activity.getString(R.string.please_subscription_from_website))
                        putExtra("arg_positive_button", activity.getString(R.string.okay))
                    }
                    activity.subscriptionDialog.launch(intent)
                }
            }
            4 -> {
                // The received string is not used.
                activity.runOnUiThread(BrowseMainRunnable(activity, 2))
            }
            else -> {
                val items = p1 as List<*>?
                if (items != null) {
                    // Search first, then the loaded menus, then the profile entry.
                    val menus = ArrayList<Any?>()
                    menus.clear()
                    menus.add(Menu(-3, "SEARCH", "", "search"))
                    menus.addAll(items)
                    menus.add(Menu(-2, "Profile", "", "profile"))
                    val navView = activity.binding!!.navView
                    // post queues setMenus, so when this runs on the main thread
                    // setupDefaultMenu(1) on the next line runs before the menus are set. With
                    // three loaded items the list holds five entries, with search at 0 and profile
                    // at 4.
                    navView.post { navView.setMenus(menus) }
                    activity.binding!!.navView.setupDefaultMenu(1)
                }
            }
        }
    }
}
