/*
 * Carries a company's bank name, branch and account as Gson reads them from JSON; any of them may
 * be null.
 */
package ro.calmero.android.data_sdk.user.company.remote.data

import com.google.gson.annotations.SerializedName

data class CompanyBankRemoteEntity(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("branch")
        val branch: String? = null,
        @SerializedName("account")
        val account: String? = null
)
