/*
 * Carries a company's group tax number and whether it applies. Applicability is false when the key
 * is absent.
 */
package ro.calmero.android.data_sdk.user.company.remote.data

import com.google.gson.annotations.SerializedName

data class CompanyGroupTaxRemoteEntity(
        @SerializedName("number")
        val number: String? = null,
        @SerializedName("applicability")
        val applicability: Boolean = false
)
