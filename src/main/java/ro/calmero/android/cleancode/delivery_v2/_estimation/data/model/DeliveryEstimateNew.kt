/*
 * Gson model that pairs offer ids, a vendor and a delivery type with their delivery estimates.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Vendor

/**
 * Every property defaults to null, so readers must handle absent keys.
 */
data class DeliveryEstimateNew(
    @SerializedName("offer_ids")
    val offerIds: List<String>? = null,

    @SerializedName("deliveries")
    val deliveryEstimations: List<DeliveryEstimate>? = null,

    @SerializedName("vendor")
    val vendor: Vendor? = null,

    @SerializedName("delivery_type")
    val deliveryType: String? = null
) : Serializable
