/*
 * Gson-mapped, serializable holder of three optional strings, each defaulting to null when its
 * JSON key is absent.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FashionReference(
    @SerializedName("reference_code") val referenceCode: String? = null,
    @SerializedName("model_dimension") val modelDimension: String? = null,
    @SerializedName("model_fitting_size") val modelFittingSize: String? = null
) : Serializable {
    companion object {
        /**
         * Pinned so serialized copies stay readable across compatible edits.
         */
        private const val serialVersionUID = -8056215708472072168L
    }
}
