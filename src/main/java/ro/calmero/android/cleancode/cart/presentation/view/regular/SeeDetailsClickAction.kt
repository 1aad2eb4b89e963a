/*
 * Opens the stored deep link string through DeepLinkHandler with the supplied Context when
 * see-details is clicked.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context
import ro.calmero.android.deeplinks.DeepLinkHandler

internal class SeeDetailsClickAction(private val deeplink: String) : (Context) -> Unit {
    override fun invoke(ctx: Context) {
        DeepLinkHandler.open(ctx, deeplink)
    }
}
