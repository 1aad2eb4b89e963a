/*
 * Opens a web address in a Custom Tab with a white toolbar, a default share menu item, the page
 * title and a grey close icon. The caller supplies a context and a URL string. An optional
 * prebuilt Uri takes priority over the string.
 */
package ro.calmero.android.cleancode._common.customtabs

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat

object CustomTabsBrowser {

  /**
   * Builds a Custom Tab and launches it with [customUriLauncher], or with [webUrl] when none is given.
   */
  fun buildAndLaunchWith(context: Context, webUrl: String, customUriLauncher: Uri? = null) {
    val builder = CustomTabsIntent.Builder()
        .apply {
          setToolbarColor(context.getColorCompat(R.color.white))
          addDefaultShareMenuItem()
          setShowTitle(true)
          setCloseButtonIcon(
              BitmapFactory.decodeResource(
                  context.resources, R.drawable.ic_close_grey_24dp
              )
          )
        }

    val customTabsIntent: CustomTabsIntent = builder.build()
    // The string is parsed only when no Uri is passed, so webUrl is ignored in that case.
    customTabsIntent.launchUrl(context, customUriLauncher ?: Uri.parse(webUrl))
  }
}
