/*
 * Gson-mapped response that puts the manufacturer model data under the "data" key on top of
 * BaseResponseEmag; data stays null when that key is missing.
 */
package ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class GetProductManufacturerModelsResponse(@SerializedName("data") val data: ProductManufacturerDataEntity? = null) : BaseResponseEmag() {

    companion object {
        private const val serialVersionUID: Long = -1840503638729099163
    }
}
