/*
 * Opens the thank-you screen after checkout and picks which one to show. When the availability
 * check keyed by is_new_thank_you_page_enabled reports enabled, or the caller sets forceNewPage,
 * it packs the arguments into ThankYouPageArgs and starts ActivityThankYouPage. Otherwise it hands
 * them to ActivityThankYouScreen.launch. Every parameter has a default, so each caller passes only
 * what its flow knows.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.utils

import android.content.Context
import ro.calmero.android.activities.ActivityThankYouScreen
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ActivityThankYouPage
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ThankYouPageArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.model.ShowroomDeliveryInfo
import ro.calmero.android.responses.CartProcessResponse

object ThankYouPageHelper {
    private val availabilityModule =
        FirebaseModuleAvailability("is_new_thank_you_page_enabled")

    @JvmStatic
    fun open(
        ctx: Context,
        forceNewPage: Boolean = false,
        guestEmail: String? = null,
        paymentMethod: String? = null,
        paymentSuccessful: Boolean = false,
        cartProcessData: CartProcessResponse.CartProcessData? = null,
        displayPayByClickLayout: Boolean = false,
        isNewCardSelected: Boolean = false,
        deliveryAddressId: Int? = null,
        showroomDeliveryInfo: ShowroomDeliveryInfo? = null,
        shouldSaveCard: Boolean = false
    ) {
        // forceNewPage skips the flag check, so the new page opens even while the flag is off.
        if (availabilityModule.isEnabled() || forceNewPage) {
            // A null deliveryAddressId is sent to the new page as -1. displayPayByClickLayout is
            // not part of ThankYouPageArgs, so only the old screen receives it.
            ctx.startActivity(
                ActivityThankYouPage.getStartIntent(
                    ctx, ThankYouPageArgs(
                        cartProcessData,
                        guestEmail,
                        paymentMethod,
                        isNewCardSelected,
                        paymentSuccessful,
                        deliveryAddressId ?: -1,

                        showroomDeliveryInfo,
                        shouldSaveCard
                    )
                )
            )
        } else {
            // The old screen needs cart data. If cartProcessData is null, nothing is launched and
            // open returns without any signal. A null paymentMethod is passed as an empty string.
            cartProcessData?.let {
                ActivityThankYouScreen.launch(
                    ctx,
                    guestEmail,
                    paymentMethod ?: "",
                    paymentSuccessful,
                    it,
                    displayPayByClickLayout,
                    isNewCardSelected
                )
            }
        }
    }
}
