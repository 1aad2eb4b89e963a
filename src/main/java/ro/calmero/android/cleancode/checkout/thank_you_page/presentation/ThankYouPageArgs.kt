/*
 * Carries the thank-you screen's inputs through an Intent: toBundle writes each field under a
 * fixed key, and fromBundle reads the same keys back, so a round trip keeps every value. A null
 * bundle yields an instance with all defaults.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation

import android.os.Bundle
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.model.ShowroomDeliveryInfo
import ro.calmero.android.responses.CartProcessResponse

class ThankYouPageArgs(
    val cartProcessData: CartProcessResponse.CartProcessData? = null,
    val guestEmail: String? = null,
    val paymentMethod: String? = null,
    val isNewCardSelected: Boolean = false,
    val isPaymentSuccessful: Boolean = false,
    val deliveryAddressId: Int = -1,
    val showroomDeliveryInfo: ShowroomDeliveryInfo? = null,
    val shouldSaveCard: Boolean = false,
    val tokenId: String? = null
) {
    
    
    companion object {
        
        /**
         * Each key is used by both toBundle and fromBundle; renaming one on only one side makes
         * that field read back as its default.
         */
        private const val keyCartProcessData = "keyCartProcessData"
        private const val keyGuestEmailData = "keyGuestEmailData"
        private const val keyPaymentMethod = "keyPaymentMethod"
        private const val keyIsNewCardSelected = "keyIsNewCardSelected"
        private const val keyIsPaymentSuccessful = "keyIsPaymentSuccessful"
        private const val keyDeliveryAddressId = "keyDeliveryAddressId"
        private const val keyShowroomDeliveryInfo = "showroomDeliveryInfo"
        private const val keyShouldSaveCard = "shouldSaveCard"
        private const val keyTokenId = "keyTokenId"
        
        /**
         * A null bundle gives the constructor defaults, so deliveryAddressId is -1 there, while a
         * bundle that lacks that key gives getInt's 0.
         */
        fun fromBundle(bundle: Bundle?): ThankYouPageArgs {
            return if (bundle != null) {
                // as? turns a missing or differently typed cart entry into null rather than
                // throwing; missing booleans read as false and missing strings as null.
                ThankYouPageArgs(
                    cartProcessData = bundle.getSerializable(keyCartProcessData) as? CartProcessResponse.CartProcessData,
                    guestEmail = bundle.getString(keyGuestEmailData),
                    paymentMethod = bundle.getString(keyPaymentMethod),
                    isNewCardSelected = bundle.getBoolean(keyIsNewCardSelected),
                    isPaymentSuccessful = bundle.getBoolean(keyIsPaymentSuccessful),
                    deliveryAddressId = bundle.getInt(keyDeliveryAddressId),
                    showroomDeliveryInfo = bundle.getParcelable(keyShowroomDeliveryInfo),
                    shouldSaveCard = bundle.getBoolean(keyShouldSaveCard, false),
                    tokenId = bundle.getString(keyTokenId),
                )
            } else ThankYouPageArgs()
        }
    }
    
    fun toBundle(): Bundle =
        Bundle().apply {
            // putSerializable accepts null, so an absent cartProcessData is stored as null and
            // read back as null.
            putSerializable(keyCartProcessData, cartProcessData)
            putString(keyGuestEmailData, guestEmail)
            putString(keyPaymentMethod, paymentMethod)
            putBoolean(keyIsNewCardSelected, isNewCardSelected)
            putBoolean(keyIsPaymentSuccessful, isPaymentSuccessful)
            putInt(keyDeliveryAddressId, deliveryAddressId)
            // showroomDeliveryInfo goes in as a Parcelable and is read back with getParcelable
            // under the same key.
            putParcelable(keyShowroomDeliveryInfo, showroomDeliveryInfo)
            putBoolean(keyShouldSaveCard, shouldSaveCard)
            putString(keyTokenId, tokenId)
        }
}
