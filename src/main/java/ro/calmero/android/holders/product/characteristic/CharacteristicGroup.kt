/*
 * Names a group of characteristics decoded by Gson, with a fixed serialVersionUID so that
 * instances stored or passed through Java serialization stay readable.
 */
package ro.calmero.android.holders.product.characteristic

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CharacteristicGroup(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("characteristics")
    val characteristics: List<Characteristic>? = null
) : Serializable {

    companion object {

        private const val serialVersionUID = -2931861918042365236L
    }
}
