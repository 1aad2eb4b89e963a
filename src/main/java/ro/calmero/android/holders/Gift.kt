/*
 * Gson-mapped gift pairing a package_config string with a list of CharacteristicProduct items,
 * both nullable; Java-serializable with a fixed serialVersionUID.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct

data class Gift(

    @SerializedName("package_config")
    val packageConfig: String? = null,

    @SerializedName("items")
    val items: List<CharacteristicProduct>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID = -6632927715792985456L
    }
}
