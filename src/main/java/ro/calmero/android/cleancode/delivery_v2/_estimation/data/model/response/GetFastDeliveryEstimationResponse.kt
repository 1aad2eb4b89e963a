/*
 * Wraps the fast estimation body under "data" on BaseResponseEmag; unlike the full response, it is
 * not Serializable.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class GetFastDeliveryEstimationResponse(
    @SerializedName("data")
    val data: GetFastDeliveryEstimationData? = null
) : BaseResponseEmag()
