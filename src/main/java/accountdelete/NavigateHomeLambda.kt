package accountdelete

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment
import kotlin.jvm.internal.Lambda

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

        // Home replaces everything up to and including the old home entry.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.homeFragment, true)
            .build()
        fragment.findNavController().navigate(R.id.homeFragment, bundleOf(), navOptions)
    }
}
