/*
 * Runs when the update dialog on the TV login is confirmed. It builds a Play Store details link
 * from this app's package name and pins it to the Play Store app. It starts the intent only if an
 * activity resolves it, and logs rather than throws any exception.
 */
package tvlogin

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment

/** OK on the TV login's update dialog: opens this app's page in the Play Store. */
class UpdateDialogCallback(private val fragment: TvLoginFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.requireContext().packageName))
            intent.setPackage("com.android.vending")
            // Without this check, startActivity would throw ActivityNotFoundException on a device
            // lacking the Play Store app.
            if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                fragment.startActivity(intent)
            }
        } catch (e: Exception) {
            Log.e("TvLogin", "navigateToGooglePlayStore: " + e.message)
        }
    }
}
