/*
 * Wraps the validate-password reply. Gson maps the JSON "data" object into validationPasswordData,
 * which stays null when the key is absent.
 */
package ro.calmero.android.cleancode.user.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.responses.BaseResponseEmag

/**
 * Response for validate-password
 */
data class ValidatePasswordResponse(
    @SerializedName("data")
    val validationPasswordData: ValidationPasswordData? = null
) : BaseResponseEmag(), Serializable {

    companion object {
        /**
         * Must stay unchanged for instances that are already serialized to keep deserializing.
         */
        private const val serialVersionUID = 7446155413480740648L
    }
}
