/*
 * Holds a product's campaign details, mapped from JSON keys that differ from some field names.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductCampaign(
  @SerializedName("is_active") val isActive: Boolean = false,
  @SerializedName("type") val type: String? = null,
  @SerializedName("date_end") val expirationTime: String? = null,
  @SerializedName("banner_path") val logo: String? = null,
  @SerializedName("show_timer") val showTimer: Boolean = false
) : Serializable {
  companion object {
    /**
     * A fixed serialVersionUID keeps the Java serialization identity stable across builds.
     */
    @Suppress("unused")
    private const val serialVersionUID = -8980298392434250123L
  }
}
