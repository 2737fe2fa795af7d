package googleclick

import android.view.View
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment

/** "Login with Google" on the TV login (kind 2): opens Google's account picker. */
class GoogleLoginClickListener(private val fragment: TvLoginFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.setButtonsEnabled(false)
        @Suppress("UNCHECKED_CAST")
        (fragment.activityResultLauncher as androidx.activity.result.ActivityResultLauncher<Unit>).launch(Unit)
    }
}
