/*
 * Shows a web page in a full-screen WebView, loading the URL passed in the "internal_intent_url"
 * extra, with a focused close button that finishes the activity. Orientation and theme are chosen
 * from the tablet check: landscape with the TV theme on tablets, and portrait with the regular
 * theme otherwise.
 */
package com.ixrorel.rabbithole.presentation.activities.webview

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient
import com.ixrorel.rabbithole.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WebViewBinding
import device.DeviceInfoUtils

@AndroidEntryPoint
class InternalWebViewActivity : Hilt_InternalWebViewActivity<WebViewBinding>() {

    override fun createBinding(inflater: LayoutInflater): WebViewBinding =
        WebViewBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation =
            if (DeviceInfoUtils.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // setTheme is called before super.onCreate, so the theme is in place before any view is
        // inflated.
        setTheme(if (DeviceInfoUtils.isTablet(this)) R.style.Theme_Rabbithole_TV else R.style.Theme_Rabbithole)
        super.onCreate(savedInstanceState)
        binding.cvClose.applyClickEffect()
        // The close button starts with focus, so a D-pad user can leave with one press.
        binding.cvClose.requestFocus()
        binding.cvClose.setOnClickListener {
            finish()
        }
        // A missing extra becomes an empty string, and an empty URL finishes the activity.
        var internalUrl = intent.getStringExtra("internal_intent_url") ?: ""
        if (internalUrl.isEmpty()) {
            finish()
        }
        // Pages get JavaScript, DOM storage and pinch zoom.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setSupportZoom(true)
        // Links open inside this web view.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(internalUrl)
    }

    /** Grows the view a little while it has focus, so a remote user sees which control is selected. */
    private fun View.applyClickEffect() {
        setOnFocusChangeListener { view, hasFocus ->
            val scale = if (hasFocus) 1.1f else 1f
            // On focus the view animates to 110% size over 150 ms, and on focus loss it returns to
            // 100%.
            view.animate().scaleX(scale).scaleY(scale).setDuration(150).start()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
