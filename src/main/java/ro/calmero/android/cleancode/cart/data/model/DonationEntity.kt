/*
 * Holds one selectable donation amount parsed by Gson. When keys are missing, value defaults to 0
 * and isMain to false.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DonationEntity(
    @SerializedName("value")
    val value: Int = 0,

    @SerializedName("is_main")
    val isMain: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID = 5748513266448772633L
    }
}
