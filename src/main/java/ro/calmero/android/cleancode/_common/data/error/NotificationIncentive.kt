/*
 * Holds optional text and image strings read from the JSON keys "text" and "image". The fixed
 * serialVersionUID keeps Java-serialized instances compatible across builds.
 */
package ro.calmero.android.cleancode._common.data.error

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NotificationIncentive(
  @SerializedName("text") val text: String? = null,
  @SerializedName("image") val image: String? = null
) : Serializable {

  companion object {
    private const val serialVersionUID = -298878798250684387L
  }
}
