package ro.calmero.android.cleancode.inappnotification.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * @param isEligible specifies if installments are available
 * @param notification notification text about installments
 * @param description description of the installments
 * @param urlDescription an url to the information about the installments options
 * @param url an url to the page about the installments options
 * @param imageUrl image to show in notification
 */
data class InstallmentsNotification(
    @SerializedName("is_eligible")
    val isEligible: Boolean = false,
    @SerializedName("notification")
    val notification: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("url_description")
    val urlDescription: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null
) : Serializable {

    companion object {
        /**
         * A fixed id keeps previously serialized instances readable after fields change
         * compatibly; changing it makes them unreadable.
         */
        private const val serialVersionUID = 2450462783037523084L
    }
}
