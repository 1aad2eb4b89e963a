/*
 * Carries the checkout start values from screen to screen through a Bundle. toBundle writes each
 * field under a private key and fromBundle reads it back with the same key, so both methods must
 * change together. Request params and the two flags fall back to their defaults when missing.
 */
package ro.calmero.android.cleancode.checkout_new.presentation

import android.os.Bundle
import ro.calmero.android.cleancode.checkout_new.domain.model.CartInfo
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.util.CheckoutRequestParams
import ro.calmero.android.holders.User

/**
 * Initialisation arguments passed across the checkout flow
 */
data class CheckoutArgs(
  val requestParams: CheckoutRequestParams = CheckoutRequestParams.default,
  val selectedDeliveryMethod: CheckoutDeliveryItem,
  val pickupPointPreselected: Boolean = false,
  val cartInfo: CartInfo,
  val guestUser: User? = null,
  val userHasAddresses: Boolean = false
) {
  /**
   * Request params are stored as a Parcelable and the other objects as Serializable; a null
   * guestUser is written as a null entry.
   */
  fun toBundle() = Bundle().apply {
    putParcelable(keyRequestParams, requestParams)
    putSerializable(keySelectedDeliveryMethod, selectedDeliveryMethod)
    putBoolean(keyPickupPointPreselected, pickupPointPreselected)
    putSerializable(keyCartInfo, cartInfo)
    putSerializable(keyGuestUser, guestUser)
    putBoolean(keyUserHasAddresses, userHasAddresses)
  }

  companion object {
    private const val keyRequestParams = "keyRequestParams"
    private const val keySelectedDeliveryMethod = "keySelectedDeliveryMethod"
    private const val keyPickupPointPreselected = "keyPickupPointPreselected"
    private const val keyCartInfo = "keyCartInfo"
    private const val keyGuestUser = "keyGuestUser"
    private const val keyUserHasAddresses = "keyUserHasAddresses"

    fun fromBundle(bundle: Bundle?): CheckoutArgs {
      // A bundle is required because the delivery method and the cart have no defaults.
      if (bundle == null) throw IllegalArgumentException("Cannot create checkout args without mandatory values")
      // The delivery method and cart casts are unchecked, so a missing value throws here.
      // guestUser uses a safe cast, so a missing or differently typed value becomes null.
      return CheckoutArgs(
        requestParams = bundle.getParcelable(keyRequestParams) ?: CheckoutRequestParams.default,
        selectedDeliveryMethod = bundle.getSerializable(keySelectedDeliveryMethod) as CheckoutDeliveryItem,
        pickupPointPreselected = bundle.getBoolean(keyPickupPointPreselected, false),
        cartInfo = bundle.getSerializable(keyCartInfo) as CartInfo,
        guestUser = bundle.getSerializable(keyGuestUser) as? User,
        userHasAddresses = bundle.getBoolean(keyUserHasAddresses, false)
      )
    }
  }
}
