package ro.calmero.android.cleancode.checkout_new.domain.model

import androidx.annotation.StringRes

/**
 * Delivery list item offering to add a new entry, shown with the given label.
 */
data class CheckoutDeliveryAddItem(
    @StringRes val labelResId: Int,
) : DeliveryDisplayableItem
