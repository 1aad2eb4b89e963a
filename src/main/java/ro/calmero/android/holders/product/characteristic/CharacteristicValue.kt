/*
 * Holds one Gson-mapped, Serializable characteristic value and builds its display label from the
 * value, the reference system name and, recursively, the label of a linked real value.
 */
package ro.calmero.android.holders.product.characteristic

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CharacteristicValue(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("value") val value: String? = null,
    @SerializedName("real_value") val realValue: CharacteristicValue? = null,
    @SerializedName("reference_system") val referenceSystem: ReferenceSystem? = null
) : Serializable {

    fun getFormattedLabel(): String {
        // Null parts become empty, so value "5" with system "kg" gives "5 kg", and both null give
        // a single space.
        var label = "${value ?: ""} ${referenceSystem?.name ?: ""}"
        realValue
            ?.takeIf { it.id != id }
            ?.getFormattedLabel()
            ?.let { realVal ->
                label += " / $realVal"
            }

        return label
    }

    data class ReferenceSystem(
        @SerializedName("id") val id: Int = -1,
        @SerializedName("name") val name: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 7526961296390280384L
        }
    }

    companion object {
        private const val serialVersionUID = -8788075283088001412L
    }
}
