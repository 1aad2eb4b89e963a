/*
 * Holds one named password check and whether it passed. A missing "valid" key reads as false, so a
 * check without a result counts as failed.
 */
package ro.calmero.android.cleancode.user.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ValidationRule(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("valid")
    val valid: Boolean = false
) : Serializable {

    companion object {
        /**
         * Keeps the serialized form stable across edits.
         */
        private const val serialVersionUID = -7340167981170074347L
    }
}
