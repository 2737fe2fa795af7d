package com.ixrorel.rabbithole.presentation.activities.webview

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WebViewBinding
import j5.applyClickEffect
import t7.DeviceInfoUtils
import u5.InternalWebViewClient

@AndroidEntryPoint
class InternalWebViewActivity : BaseActivity<WebViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): WebViewBinding =
        WebViewBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tablets get landscape and the TV theme, phones get portrait. Both are set before
        // super.onCreate because setTheme only affects views created after it.
        requestedOrientation =
            if (DeviceInfoUtils.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTheme(if (DeviceInfoUtils.isTablet(this)) R.style.Theme_Rabbithole_TV else R.style.Theme_Rabbithole)
        super.onCreate(savedInstanceState)
        binding.cvClose.applyClickEffect()
        // Focus starts on the close button so a remote can leave the page straight away.
        binding.cvClose.requestFocus()
        binding.cvClose.setOnClickListener {
            finish()
        }
        // A missing extra becomes an empty string.
        var internalUrl = intent.getStringExtra("internal_intent_url") ?: ""
        if (internalUrl.isEmpty()) {
            finish()
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.webViewClient = InternalWebViewClient()
        binding.webView.loadUrl(internalUrl)
    }
}
