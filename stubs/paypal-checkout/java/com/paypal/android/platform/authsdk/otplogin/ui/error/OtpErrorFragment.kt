// Stand-in for the PayPal auth SDK (com.paypal.android.platform:auth-sdk-thirdParty, pulled by the
// PayPal Checkout SDK), which no registry serves here. Only the members the app calls.
package com.paypal.android.platform.authsdk.otplogin.ui.error

import android.view.View
import androidx.fragment.app.Fragment

/** The PayPal log-in's one-time-code error screen. */
class OtpErrorFragment : Fragment() {
    /** Its action button: the error screen is closed and the code step shows again. */
    fun onActionClick(view: View) {
        parentFragmentManager.popBackStack()
    }
}
