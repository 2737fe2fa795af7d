package accountdelete

import a2.k0_2
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment
import kotlin.jvm.internal.Lambda
import media.route.convert.j1_2

/** Optionally clears the local session, then navigates to the home screen. */
class NavigateHomeLambda(
    private val fragment: AccountDeleteFragment,
    private val clearSession: Boolean
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Local storage is cleared before navigating, and only when clearSession is true.
        // Otherwise the session survives the move home.
        if (clearSession) {
            (fragment.mainViewModel as MainViewModel).clearLocalStorage()
        }

        // The options are positional, so their order must match k0_2's parameter list.
        val navOptions = k0_2(
            false,
            false,
            R.id.homeFragment,
            true,
            false,
            -1,
            -1,
            -1,
            -1
        )
        j1_2.h(fragment).l(R.id.homeFragment, a.a_2.e(), navOptions)
    }
}
