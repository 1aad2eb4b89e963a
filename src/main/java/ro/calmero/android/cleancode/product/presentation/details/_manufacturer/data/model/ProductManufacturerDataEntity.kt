/*
 * Holds the "predecessor" and "new_model" entries of the manufacturer data, and either may be
 * null; a fixed serialVersionUID keeps its serialized form stable.
 */
package ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductManufacturerDataEntity(@SerializedName("predecessor") val predecessors: ProductManufacturerEntity? = null,
                                    @SerializedName("new_model") val newModel: ProductManufacturerEntity? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 7899029528607320520
    }
}
