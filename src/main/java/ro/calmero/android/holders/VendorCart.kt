/*
 * Holds one vendor's share of a cart as Gson reads it from JSON: item count, totals, delivery tax,
 * lines, recycle warranty, free-delivery info and currency-converted prices.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryInfoEntity

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Gson can then keep
 * these defaults for keys missing from the JSON.
 */
data class VendorCart(
        @SerializedName("vendor_id")
        val id: Int? = null,
        @SerializedName("vendor_name")
        val name: String? = null,
        @SerializedName("vendor_total_items")
        val totalItems: Int = 0,
        @SerializedName("vendor_total")
        val totalPrice: Double = 0.0,
        @SerializedName("vendor_delivery_tax")
        val deliveryTax: Double = 0.0,
        @SerializedName("vendor_lines")
        val vendorLines: List<VendorLine>? = null,
        val deliveryVendorName: String? = null,
        @SerializedName("recycle_warranties")
        val recycleWarranty: RecycleWarranty? = null,
        @SerializedName("shipping_tax_order_value")
        val freeDeliveryInfo: FreeDeliveryInfoEntity? = null,
        @SerializedName("vendor_total_currency_transition_price")
        val totalCurrencyTransitionPrice: CurrencyTransitionPrice? = null,
        @SerializedName("vendor_delivery_tax_currency_transition_price")
        val deliveryTaxCurrencyTransitionPrice: CurrencyTransitionPrice? = null
) : Serializable {

    companion object {
        /**
         * A fixed value keeps Java-serialized carts readable after class changes that stay
         * compatible.
         */
        private const val serialVersionUID = -9128949254674536380L
    }
}
