/*
 * Activity that loads a given url in a JavaScript-enabled web view. getStartIntent stores the url
 * under a private key, and init reads it back.
 */
package ro.calmero.android.cleancode.product.presentation.details._threesixty

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import ro.calmero.android.R
import ro.calmero.android.x_base.BaseToolbarActivity

/**
 * Shows the product's 360 view, a web page, over the whole screen.
 */
class ActivityFullScreen360 : BaseToolbarActivity() {

    override fun getLayoutResId(): Int = R.layout.fullscreen_360_activity

    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        super.init()
        findViewById<WebView>(R.id.webview360)?.apply {
            // The 360 viewer is a script-driven page.
            settings.javaScriptEnabled = true
            // JavaScript is switched on before the load, so the page's scripts run from the start.
            // A missing url leaves the view empty, and a layout without the web view skips both
            // steps.
            intent.getStringExtra(KEY_URL)?.let { loadUrl(it) }
        }
    }

    companion object {
        private const val KEY_URL = "keyUrl"

        fun getStartIntent(context: Context, url: String): Intent =
            Intent(context, ActivityFullScreen360::class.java).putExtra(KEY_URL, url)
    }
}
