/*
 * Builds one of three MainActivity objects, picked by switchCase and returned as Any for the
 * caller to cast. Case 0 builds an AppBarConfig from the top-level destination set, the drawer
 * layout and a ClassRefAdapter. Case 1 looks up the navigation controller of the NavHostFragment
 * in the app bar's container. Any other value builds an InsetsController for the activity window
 * and its decor view.
 */
package app.adapter2

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityMainBinding
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.google.common.reflect.n0_2
import insets.InsetsController
import navconfig.AppBarConfig

class MainActivityLambda(val activity: MainActivity, val switchCase: Int) : () -> Any {
    override fun invoke(): Any {
        return when (switchCase) {
            0 -> {
                // The cast throws ClassCastException unless the stored value is a Set.
                val topLevelDestinations = activity.appBarConfiguration.value as Set<*>
                // binding!! throws if the activity's binding is not yet set.
                val binding = activity.binding!! as ActivityMainBinding
                val builder = n0_2(topLevelDestinations)
                val drawerLayout: DrawerLayout = binding.drawerLayout
                builder.c = drawerLayout
                val fallback = ClassRefAdapter()
                builder.d = fallback
                AppBarConfig(builder.b as Set<*>, drawerLayout, fallback)
            }

            1 -> {
                val binding = activity.binding!! as ActivityMainBinding
                val id = (binding.appBarMain.navHostFragment as FragmentContainerView).id
                // The cast below throws if the container holds no NavHostFragment.
                val fragment = activity.supportFragmentManager.findFragmentById(id)
                (fragment as NavHostFragment).navController
            }

            else -> InsetsController(activity.window, activity.window.decorView)
        }
    }
}
