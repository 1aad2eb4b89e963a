/*
 * Shows a wallet banner made of a single background image. Unlike the other thank-you page cards,
 * it records no tracking events and handles no clicks.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.checkout.thank_you_page.domain.model.ThankYouPageWalletWidget
import ro.calmero.android.databinding.ThankYouPageWalletWidgetBinding

class ViewThankYouPageWalletWidget @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding =
        ThankYouPageWalletWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(data: ThankYouPageWalletWidget) {
        with(binding) {
            // Passes the background and View.GONE to setImageAndVisibility, which decides how the
            // image view is filled and hidden.
            ivBackground.setImageAndVisibility(data.background, View.GONE)
        }
    }

    companion object {
        const val remoteConfigValue = "wallet_banner"
    }

}
