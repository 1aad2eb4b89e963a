/*
 * Builds the checkout delivery sections and the query parameters for delivery estimation.
 * createDeliveryItems decides which delivery types the cart offers. It then gives each type a
 * default delivery item, taken first from the previous list and otherwise from the current
 * selection, the cart's default address or the user. getEstimationParams later reads those items
 * back through getDeliveryItemForType to turn the chosen pickup point and courier locality into
 * request parameters.
 */
package ro.calmero.android.cleancode.checkout_new.util

import ro.calmero.android.cleancode._common.extensions.hasCourierDelivery
import ro.calmero.android.cleancode._common.extensions.hasElectronicDelivery
import ro.calmero.android.cleancode._common.extensions.hasPickupDelivery
import ro.calmero.android.cleancode._common.extensions.hasRequiredCourierDelivery
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode.checkout_new.domain.model.CartInfo
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInformationItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryType
import ro.calmero.android.holders.User

class CheckoutDeliveryUtil {
	companion object {
		/**
		 * Returns the first item whose type equals the requested one, or the first where both the
		 * item and the request report isCourierType, so a courier lookup can match a
		 * courier-flagged entry of another type. A null list or no match gives null.
		 */
		fun getDeliveryItemForType(
			type: CheckoutDeliveryType,
			deliveryItems: List<CheckoutDeliveryInformationItem>?
		): CheckoutDeliveryInformationItem? {
			if (deliveryItems == null) return null

			for (deliveryItem in deliveryItems) {
				if (deliveryItem.type == type ||
					((deliveryItem.type.isCourierType && type.isCourierType))) {
					return deliveryItem
				}
			}

			return null
		}

		private fun getDefaultDeliveryItemForType(
			list: List<CheckoutDeliveryInformationItem>?,
			item: CheckoutDeliveryItem,
			info: CartInfo,
			user: User?,
			type: CheckoutDeliveryType
		): CheckoutDeliveryItem? {
			// A choice already present in the previous list for this type wins over anything
			// derived from the selection, so rebuilding the list keeps earlier picks.
			val previousItem = getDeliveryItemForType(type, list)?.deliveryItem
			if (previousItem != null) {
				return previousItem
			}

			// Pickup reuses the selection unless it is a courier item. Courier types reuse a
			// courier selection or build a new item from the cart's default delivery address.
			// Electronic builds one from the user. A missing source yields null.
			return when (type) {
				CheckoutDeliveryType.Pickup -> {
					if (item.itemType != CheckoutDeliveryItemType.Courier) item else null
				}
				CheckoutDeliveryType.Courier, CheckoutDeliveryType.CourierWithPickup -> {
					if (item.itemType == CheckoutDeliveryItemType.Courier) {
						item
					} else {
						info.cartDefaultsData
							?.deliveryAddress
							?.let { delAddress ->
								CheckoutDeliveryItem.create(delAddress, true)
							}
					}
				}
				CheckoutDeliveryType.Electronic -> {
					user?.let {
						CheckoutDeliveryItem.create(it)
					}
				}
			}
		}

		fun createDeliveryItems(
			cartInfo: CartInfo,
			userHasAddresses: Boolean,
			selection: CheckoutDeliveryItem,
			user: User?,
			prevDeliveryItems: List<CheckoutDeliveryInformationItem>? = null,
			hasUserAdultConsent: Boolean
		): List<CheckoutDeliveryInformationItem> {
			val deliveryTypes = mutableListOf<CheckoutDeliveryType>()
			// Pickup is offered only when the cart allows it and the selection is not a courier
			// item. CourierWithPickup can only follow Pickup, and plain Courier is the fallback.
			// For example, a cart with pickup, required courier and electronic delivery, plus a
			// pickup-point selection, gives Pickup, CourierWithPickup, Electronic in that order.
			if (cartInfo.cartData.deliveryInformation.hasPickupDelivery &&
				(selection.itemType != CheckoutDeliveryItemType.Courier)
			) {
				deliveryTypes.add(CheckoutDeliveryType.Pickup)
				if (cartInfo.cartData.deliveryInformation.hasRequiredCourierDelivery) {
					deliveryTypes.add(CheckoutDeliveryType.CourierWithPickup)
				}
			} else if (cartInfo.cartData.deliveryInformation.hasCourierDelivery) {
				deliveryTypes.add(CheckoutDeliveryType.Courier)
			}

			if (cartInfo.cartData.deliveryInformation.hasElectronicDelivery) {
				deliveryTypes.add(CheckoutDeliveryType.Electronic)
			}

			return deliveryTypes
				.mapNotNull { type ->
					CheckoutDeliveryInformationItem.create(
						type = type,
						cart = cartInfo.cartData,
						deliveryItem = getDefaultDeliveryItemForType(
							list = prevDeliveryItems,
							item = selection,
							info = cartInfo,
							user = user,
							type = type
						),
						userHasAddresses = userHasAddresses,
						hasUserAdultConsent = hasUserAdultConsent
					)
				}
		}

		fun getEstimationParams(
			cartInfo: CartInfo,
			deliveryItems: List<CheckoutDeliveryInformationItem>,
			isPickupRecommendationEnabled: Boolean,
			//when false, the weekend delivery params of the selected interval are kept
			resetPreviouslySelectedInterval: Boolean = true
		): Map<String, String> {
			val pupItem = getDeliveryItemForType(CheckoutDeliveryType.Pickup, deliveryItems)
			val pickupParams = pupItem?.deliveryItem?.id?.let {
				mapOf("delivery_points[0]" to it)
			} ?: mapOf()

			val courierItem = getDeliveryItemForType(CheckoutDeliveryType.Courier, deliveryItems)
			val courierParams = courierItem?.deliveryItem?.localityId?.let {
				mapOf("localities[0]" to it.toString())
			} ?: mapOf()

			val recommendParams = mapOf("return_recommended_pickup" to isPickupRecommendationEnabled.toInt().toString())
			// Maps are joined left to right, and on a repeated key the later map's value wins, so
			// recommendParams overrides any earlier entry with the same key.
			val params =
				pickupParams + courierParams +
				getDefaultCourierParams() +
				cartInfo.cartData.getDeliveryEstimationParams() +
				deliveryItems.getDeliveryTypeParams() +
				cartInfo.getBuyBackParams() +
				recommendParams

			val fullParams =
				if (resetPreviouslySelectedInterval) params
				else params + deliveryItems.getWeekendDeliveryParams()
			return fullParams
		}

	}
}
