/*
 * Wraps the estimation body under the "data" key on top of BaseResponseEmag; data stays null when
 * that key is absent from the reply.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.responses.BaseResponseEmag

data class GetDeliveryEstimationResponse(
    @SerializedName("data")
    val data: GetDeliveryEstimationData? = null
) : BaseResponseEmag(), Serializable {
    companion object {
        private const val serialVersionUID = 3810145365514516147L
    }
}
