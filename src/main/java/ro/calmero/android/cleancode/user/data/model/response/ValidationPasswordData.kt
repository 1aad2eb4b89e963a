/*
 * Carries a password's numeric score, its text label and one ValidationRule per check. Every field
 * is nullable, because any of these keys may be missing from the reply.
 */
package ro.calmero.android.cleancode.user.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ValidationPasswordData(
    @SerializedName("score_text")
    val scoreText: String? = null,

    @SerializedName("score")
    val score: Int? = null,

    @SerializedName("validations")
    val validations: List<ValidationRule>? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 1854627788330845281L
    }
}
