/*
 * Serializable bank details nested in Company, with each field defaulting to an empty string.
 */
package ro.calmero.android.data_sdk.user.company.domain

import java.io.Serializable

data class CompanyBank(
    val name: String = "",
    val branch: String = "",
    val account: String = ""
) : Serializable
