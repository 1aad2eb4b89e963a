package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context
import ro.calmero.android.deeplinks.DeepLinkHandler

/**
 * Link helpers for the cart screen.
 */
object ContextUtils {

    fun handleDeeplink(ctx: Context, deeplink: String) {
        DeepLinkHandler.open(ctx, deeplink)
    }
}
