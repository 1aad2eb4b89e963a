package ro.calmero.android.cleancode._common.utils

import android.text.style.URLSpan
import android.view.View
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.utils.Utils

/**
 * This is a type of URLSpan designed to open an in-app webview without parsing the clicked URL for opening links in the native app.
 */
class InAppURLSpan(private val url: String, val skipOpenInApp: Boolean = false) : URLSpan(url) {
    override fun onClick(widget: View) {
        try {
            // With skipOpenInApp set, the URL always opens in the in-app webview without being
            // routed to native screens.
            if (skipOpenInApp) {
                WebViewActivity.launch(widget.context, true, url)
            } else {
                Utils.openUrlInWebview(widget.context, url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
