/*
 * Holds the texts and theme of a Kyc notification widget shown among listing, cart, product
 * details and account items. create builds it only when the flag is on and the holder's
 * walletKycWidget has a kycWidget layout, and takes the dialog content from the same widget's
 * kycDialog.
 */
package ro.calmero.android.cleancode.kyc.data

import java.io.Serializable

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.holders.EmagPay

data class KycNotificationModel(
  val title: String? = null,
  val description: String? = null,
  val buttonText: String? = null,
  val isBoldTheme: Boolean = false,
  val kycDialogData: KycDialogModel? = null,
  val isBlueBackground: Boolean = false,
  val sortId: String? = null,
) : TrackableItem(),
  DisplayableProductListingItem,
  CartDisplayableItem,
  DisplayableProductDetailsItem,
  DisplayableAccountItem,
  Serializable {

  /**
   * create never passes sortId, so every model it builds sorts as "kyc_widget".
   */
  override val SORT_ID: String = sortId ?: "kyc_widget"

  companion object {
    fun create(
      emagPay: EmagPay?,
      isKycNotificationEnabled: Boolean,
      isBlueBackground: Boolean = false,
    ): KycNotificationModel? {
      val kycWidget = emagPay?.walletKycWidget
      // With the flag off the widget counts as absent, and create returns null.
      val kycWidgetEnabled = if (isKycNotificationEnabled) {
        kycWidget
      } else {
        null
      }
      val kycLayout = kycWidgetEnabled?.kycWidget
      // isBlueBackground comes from the caller, not from the layout.
      if (kycLayout != null) {
        return KycNotificationModel(
          title = kycLayout.title,
          description = kycLayout.description,
          buttonText = kycLayout.buttonText,
          isBoldTheme = kycLayout.isBoldTheme,
          kycDialogData = KycDialogModel.create(kycWidgetEnabled.kycDialog),
          isBlueBackground = isBlueBackground
        )
      }

      return null
    }
  }
}
