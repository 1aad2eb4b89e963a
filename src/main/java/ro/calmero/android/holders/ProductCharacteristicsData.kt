/*
 * Wraps a product's visible characteristic groups, read from the JSON key visible.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import ro.calmero.android.holders.product.characteristic.CharacteristicGroup

data class ProductCharacteristicsData(
    @SerializedName("visible") val visibleCharacteristics: ArrayList<CharacteristicGroup>? = null
) : Serializable {
    companion object {
        @Suppress("unused")
        private const val serialVersionUID = 3698548031847604042L
    }
}
