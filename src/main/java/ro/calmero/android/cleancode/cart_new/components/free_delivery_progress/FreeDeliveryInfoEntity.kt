/*
 * Holds the free-delivery block of a JSON response as Gson reads it, with each field bound to its
 * snake_case key. Every field is nullable, so a missing key leaves it null.
 * FreeDeliveryDataModel.create turns this entity into the displayed model.
 */
package ro.calmero.android.cleancode.cart_new.components.free_delivery_progress

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.ARGB

data class FreeDeliveryInfoEntity(
    @SerializedName("free_delivery_threshold")
    val freeDeliveryThreshold: Double? = null,

    @SerializedName("order_value")
    val orderValue: Double? = null,

    @SerializedName("remaining_value")
    val remainingValue: Double? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("background_color")
    val progressBarColor: ARGB? = null,

    @SerializedName("see_more_products_text")
    val seeMoreText: String? = null,

    @SerializedName("see_products_text")
    val seeProductsText: String? = null,

    @SerializedName("vendor_id")
    val vendorId: String? = null,

    @SerializedName("vendor_link")
    val vendorLink: String? = null,

    @SerializedName("rec_request_query_params")
    val recRequestQueryParams: Map<String, String>? = null
) : Serializable
