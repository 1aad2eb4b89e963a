/*
 * Java-serializable model filled by Gson from snake_case JSON keys through SerializedName, with
 * every constructor parameter defaulting to null or zero when absent. The nested Labels type
 * carries the short and detailed label text.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.product.characteristic.Characteristic

/**
 * colorSprites is the only var, so it can be swapped after parsing, while every other field is
 * fixed at construction.
 */
data class Family(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("sef_name") val sefName: String? = null,
    @SerializedName("labels") val labels: Labels? = null,
    @SerializedName("icon") val icon: Any? = null,
    @SerializedName("characteristics") val characteristics: ArrayList<Characteristic>? = null,
    @SerializedName("missing_characteristic_names") val missingCharacteristicNames: List<String?>? = null,
    @SerializedName("color_sprites") var colorSprites: List<Int?>? = null
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID lets serialized instances load again while the class stays
         * compatible.
         */
        private const val serialVersionUID = -5267872024691712496L
    }

    data class Labels(
        @SerializedName("short") val shortLabel: String? = null,
        @SerializedName("detailed") val detailedLabel: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = -6414975499973641945L
        }
    }
}
