/*
 * Small checkout helpers: delivery estimation parameters, distances between delivery items or
 * pickup points, choice of header label, status bar setup, and checks on cards and guest users.
 */
package ro.calmero.android.cleancode.checkout_new.util

import android.graphics.Color
import androidx.annotation.StringRes
import com.google.maps.android.SphericalUtil
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.asLatLng
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.presentation.CheckoutArgs
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.RequestsUtils
import ro.calmero.android.views.checkout.delivery.model.DeliveryOptionsViewType

fun CartData.offerIdParams(): Map<String, String> {
	return RequestsUtils.getDeliveryEstimationsCartParamsMap(
		this,
		DeliveryOptionsViewType.PICKUP,
		false
	)
}

/**
 * SphericalUtil gives the great-circle distance in meters between the two positions.
 */
fun CheckoutDeliveryItem.distanceTo(other: CheckoutDeliveryItem): Double {
	return SphericalUtil.computeDistanceBetween(position, other.position)
}

/**
 * Returns 0.0 when either point lacks coordinates, which cannot be told apart from two points at
 * the same spot.
 */
fun PickupPoint.distanceTo(other: PickupPoint): Double {
	val first = coordinates?.asLatLng()
	val second = other.coordinates?.asLatLng()

	return if (first != null && second != null) {
		SphericalUtil.computeDistanceBetween(first, second)
	} else 0.0
}

@StringRes
fun getHeaderLabel(
	isPreviouslyUsed: Boolean = false,
	isFavourite: Boolean = false,
	isEnabled: Boolean = false,
	type: CheckoutDeliveryItemType,
	isBusy: Boolean = false,
	isRecommended: Boolean = false
): Int? {
	// Checks run in priority order and the first match wins. For example, a previously used point
	// that is also disabled shows the previously used label, and an enabled point that is both
	// favourite and busy gets the combined label. Returns null when no flag applies.
	var label: Int? = null
	if (isPreviouslyUsed)
		label = if (type == CheckoutDeliveryItemType.Courier) R.string.previously_used_address else R.string.previously_used_pickup_point
	else if (!isEnabled)
		label = R.string.not_available
	else if (isFavourite && isBusy)
		label = R.string.label_favorite_and_busy_delivery_point
	else if (isFavourite)
		label = R.string.label_favorite_delivery_point
	else if (isBusy)
		label = R.string.label_busy_delivery_point
	else if (isRecommended)
		label = R.string.label_recommended

	return label
}

fun getCheckoutStatusBarConfiguration(): StatusBarConfiguration {
	return StatusBarConfiguration.builder {
		color { Color.TRANSPARENT }
		transparent { true }
		light { true }
	}
}

fun PaymentCardEntity.isNewCard(): Boolean {
	// An id of -1 is what marks a card as new here.
	return id == -1
}

fun CheckoutArgs.isGuestUser(): Boolean {
	// A guest is recognised only by a non-empty email, so a null guestUser is not a guest.
	return !guestUser?.email.isNullOrEmpty()
}

fun CheckoutArgs.isNotCompletedGuestUser(): Boolean {
	// A guest still needs details when the phone or the name is null or empty.
	return isGuestUser() && (guestUser?.phone.isNullOrEmpty() || guestUser?.name.isNullOrEmpty())
}
