/*
 * Gson-mapped response for adding a service: optional operation data on top of the shared base
 * response type, null when absent from the JSON.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.BaseResponseEmag

data class AddServiceEntity(
    @SerializedName("data")
    val data: AddToCartResponse.OperationData? = null
) : BaseResponseEmag()
