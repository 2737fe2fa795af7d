package app.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity

/**
 * What UrlOpener does when no app can open url: given true, the page opens in the app's own web
 * view. kind tells the callers apart (5: a category page banner).
 */
class UrlCallback(val kind: Int, val fragment: Fragment, val url: String) : (Boolean) -> Unit {
    override fun invoke(noHandler: Boolean) {
        if (noHandler) {
            val intent = Intent(fragment.requireActivity(), InternalWebViewActivity::class.java)
            intent.putExtra("internal_intent_url", url)
            fragment.startActivity(intent)
        }
    }
}
