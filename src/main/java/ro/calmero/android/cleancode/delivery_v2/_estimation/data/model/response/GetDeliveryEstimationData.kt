/*
 * Body of a delivery estimation reply as Gson reads it: absent flags become false and absent
 * objects null. The sort order stays plain strings rather than DeliverySortOrder, so any key the
 * server sends survives parsing.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimates

data class GetDeliveryEstimationData(
    @SerializedName("is_error")
    val isError: Boolean = false,
    @SerializedName("has_tax")
    val hasTax: Boolean = false,
    @SerializedName("has_cost")
    val hasCost: Boolean = false,
    @SerializedName("estimates")
    val estimates: DeliveryEstimates? = null,
    @SerializedName("deliveries_sort")
    val sortOrder: List<String>? = null,
    @SerializedName("has_easybox")
    val hasEasybox: Boolean = false
) : Serializable
