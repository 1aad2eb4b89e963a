/*
 * Gson maps one currency's cart price breakdown onto this serializable value holder. Every field
 * defaults to null, so a key missing from the JSON stays null rather than becoming zero.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Currency

/**
 * Genius costs arrive as a nested object under the costs_with_genius key.
 */
data class CartCurrencyTransitionPrice(
    @SerializedName("currency")
    val currency: Currency? = null,

    @SerializedName("total")
    val total: Double? = null,

    @SerializedName("subtotal")
    val subtotal: Double? = null,

    @SerializedName("discounts")
    val discounts: Double? = null,

    @SerializedName("discounts_vouchers")
    val discountsVouchers: Double? = null,

    @SerializedName("discounts_loyalty")
    val discountsLoyalty: Double? = null,

    @SerializedName("shipping_tax")
    val shippingTax: Double? = null,

    @SerializedName("costs_with_genius")
    val costWithGenius: CartGeniusCosts? = null
) : Serializable
