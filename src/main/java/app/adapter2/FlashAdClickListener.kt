package app.adapter2

import android.content.Intent
import android.net.Uri
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrorel.rabbithole.domain.model.FlashAd
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity

/**
 * A tap on the flash ad: the popup closes and the ad's page opens outside the app. kind tells the
 * ad's views apart.
 */
class FlashAdClickListener(
    val kind: Int,
    val ad: FlashAd,
    val dialog: MaterialDialog,
    val activity: MainActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (ad.externalUrl.isNotEmpty()) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.externalUrl)))
        }
    }
}
