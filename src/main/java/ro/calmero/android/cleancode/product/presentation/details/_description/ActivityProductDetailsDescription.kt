/*
 * Opens a web view on a url passed in the starting intent. getStartIntent puts the url under a
 * private key, and init reads it back and loads it.
 */
package ro.calmero.android.cleancode.product.presentation.details._description

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import ro.calmero.android.R
import ro.calmero.android.x_base.BaseToolbarActivity

/**
 * Shows the product's full description, the web page that the product gives in its web view urls.
 */
class ActivityProductDetailsDescription : BaseToolbarActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_product_details_description

    override fun init() {
        super.init()
        // A missing or empty url leaves the web view blank. Nothing is loaded and no error is
        // shown.
        intent.getStringExtra(KEY_URL)?.takeIf { it.isNotEmpty() }?.let {
            findViewById<WebView>(R.id.webView)?.loadUrl(it)
        }
    }

    companion object {
        private const val KEY_URL = "keyUrl"

        fun getStartIntent(context: Context, url: String): Intent =
            Intent(context, ActivityProductDetailsDescription::class.java).putExtra(KEY_URL, url)
    }
}
