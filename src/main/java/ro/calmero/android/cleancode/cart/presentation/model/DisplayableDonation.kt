/*
 * Holds donation options with their vendor line, title, info message and optional currency and
 * icon for a cart donation entry.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.cleancode.cart.domain.model.DonationItem
import ro.calmero.android.holders.VendorLine

class DisplayableDonation(
	val values: List<DonationItem>,
	val vendorLine: VendorLine?,
	val title: String?,
	val infoMessage: String?,
	val currency: String? = null,
	val icon: String? = null
) : DisplayableItem
