/*
 * Carries the form values for first name, last name and personal identity code. Each is read from
 * its snake_case key, nullable, and Serializable along with its parent data.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EasyCareInfoFormFields(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("personal_identity_code")
    val personalIdentityCode: String? = null,
): Serializable
