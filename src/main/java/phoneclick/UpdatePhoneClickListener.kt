package phoneclick

import android.view.View
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment

/** "Change number" on the TV login's OTP step (kind 2): back to the phone number step. */
class UpdatePhoneClickListener(private val fragment: TvLoginFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.updatePhoneInputVisibility()
    }
}
