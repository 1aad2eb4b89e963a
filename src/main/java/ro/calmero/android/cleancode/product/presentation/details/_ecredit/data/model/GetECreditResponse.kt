/*
 * Gson-mapped response that holds the "data" array as a nullable list of ECreditProduct, on top of
 * the shared base response type.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class GetECreditResponse(
    @SerializedName("data")
    val data: List<ECreditProduct>? = null
) : BaseResponseEmag() {

    companion object {
        private const val serialVersionUID = -5907940693115283574L
    }
}
