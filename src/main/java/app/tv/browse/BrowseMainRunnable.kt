package app.tv.browse

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Menu
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.presentation.activities.tv.search.BrowseSearchActivity
import com.ixrorel.rabbithole.util.NavDestinations

/**
 * Deferred steps of [BrowseMainActivity]; [kind] selects one: 0 moves focus into the content, 1
 * opens the screen of a chosen [menu] entry, 2 logs out after a session error, 3 applies a
 * navigation request ([destination]).
 */
internal class BrowseMainRunnable(
    private val activity: BrowseMainActivity,
    private val kind: Int,
    private val menu: Menu? = null,
    private val destination: NavDestinations? = null,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.binding!!.contentFrame.requestFocus()
            1 -> openMenu(menu!!)
            2 -> activity.observeLogout()
            else -> destination!!.let {
                activity.navigator.navigate(it.resId, it.args, it.navOptions)
            }
        }
    }

    /**
     * type decides first ("search", "profile", "channel", "category"); a page is chosen by its
     * contentId: 1 home, 2 categories, 3 live, 4 highlights, 5 about us, any other live.
     */
    private fun openMenu(menu: Menu) {
        val navController = activity.navigator
        // Every menu screen sits directly above home, so the back key returns there.
        val options = NavOptions.Builder().setPopUpTo(R.id.homeBrowseFragment, false).build()
        when (menu.type) {
            "search" -> activity.resultLauncher0.launch(Intent(activity, BrowseSearchActivity::class.java))
            "profile" -> navController.navigate(R.id.browseProfileFragment, null, options)
            "channel" -> navController.navigate(
                R.id.browseChannelDetailFragment,
                bundleOf("content_id" to menu.contentId, "type" to menu.type),
                options
            )
            "category" -> navController.navigate(
                R.id.browseSeeAllFragment,
                bundleOf("title" to menu.name, "content_id" to menu.contentId, "type" to menu.type),
                options
            )
            else -> when (menu.contentId) {
                1 -> navController.popBackStack(R.id.homeBrowseFragment, false)
                2 -> navController.navigate(R.id.browseCategoryFragment, null, options)
                4 -> navController.navigate(R.id.browseHighLightFragment, null, options)
                5 -> navController.navigate(R.id.browseAboutUsFragment, null, options)
                else -> navController.navigate(R.id.browseLiveMatchFragment, null, options)
            }
        }
    }
}
