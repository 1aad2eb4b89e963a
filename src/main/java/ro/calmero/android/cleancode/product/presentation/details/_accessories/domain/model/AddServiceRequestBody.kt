/*
 * Request body for attaching a warranty service to a cart line, with each id serialized under a
 * snake_case JSON key.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model

import com.google.gson.annotations.SerializedName

data class AddServiceRequestBody(
    @SerializedName("line_id")
    val lineId: String,
    @SerializedName("warranty_id")
    val warrantyId: String,
    @SerializedName("item_id")
    val itemId: String
)
