/*
 * Holds the data section of the EasyCare info response, with the form field values and three
 * informational texts. Each property is read from its snake_case JSON key by Gson, and all are
 * nullable, so absent keys stay null.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EasyCareInfoData(
    @SerializedName("form_fields")
    val formFields: EasyCareInfoFormFields? = null,
    @SerializedName("deductible_info")
    val deductibleInfo: String? = null,
    @SerializedName("check_info")
    val checkInfo: String? = null,
    @SerializedName("personal_identity_code_info")
    val personalIdentityCodeInfo: String? = null,
): Serializable
