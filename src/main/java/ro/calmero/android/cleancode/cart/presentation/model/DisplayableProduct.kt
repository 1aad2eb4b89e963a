/*
 * Builds the cart row for a product line from its vendor line and line details. create reads
 * identifiers and the accessory flag from the primary product, with bundles taken into account. It
 * builds the line presentation model, maps each chosen warranty to a service model and passes the
 * currency through.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart.domain.utils.getPrimaryProductConsideringBundle
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.holders.LineSingle
import ro.calmero.android.holders.VendorLine

class DisplayableProduct(
	val productLineType: Int,
	override val vendorLine: VendorLine,
	val lineSingleProductId: String,
	val productPrimaryPnk: String,
	val productId: String,
	val isAccessoriesAvailable: Boolean,
	val lineSinglePresentationModel: LineSinglePresentationModel,
	val selectedServices: List<ServicePresentationModel>,
	val currency: String?
) : CartVendorLineItem, DisplayableItem, CartDisplayableItem {

	/**
	 * Mutable and outside the constructor, so every new instance starts unchecked.
	 */
	var isBuybackChecked = false

	companion object {

		@JvmStatic
		fun create(
			productType: Int,
			vendorLine: VendorLine,
			productLineSingle: LineSingle,
			isCartAccessoriesEnabled: Boolean
		) = create(null, productType, vendorLine, productLineSingle, isCartAccessoriesEnabled)

		@JvmStatic
		fun create(
			currency: String? = null,
			productType: Int,
			vendorLine: VendorLine,
			productLineSingle: LineSingle,
			isCartAccessoriesEnabled: Boolean
		): DisplayableProduct = vendorLine.getPrimaryProductConsideringBundle().run {

			// The primary product may be null; each identifier then falls back to an empty string.
			val lineSingleProductId = this?.itemId ?: ""
			val productPrimaryPnk = this?.partNumberKey ?: ""
			val productId = this?.productId ?: ""
			// Requires the feature to be enabled and the product to report accessories; a null
			// product or flag goes through normalize.
			val isAccessoriesAvailable = isCartAccessoriesEnabled &&
				(this?.hasAccessories).normalize()
			val lineSinglePresentationModel = LineSinglePresentationModel.create(
				productLineSingle,
				isCartAccessoriesEnabled = isCartAccessoriesEnabled
			)
			// With no warranties the list is empty; each service is keyed by the line's itemId as
			// text and gets the line quantity.
			val selectedServices = productLineSingle.warranties?.map {
				ServicePresentationModel.create(
					"${productLineSingle.itemId}",
					productLineSingle.quantity,
					it
				)
			} ?: listOf()

			DisplayableProduct(
				productType,
				vendorLine,
				lineSingleProductId,
				productPrimaryPnk,
				productId,
				isAccessoriesAvailable,
				lineSinglePresentationModel,
				selectedServices,
				currency
			)
		}
	}
}
