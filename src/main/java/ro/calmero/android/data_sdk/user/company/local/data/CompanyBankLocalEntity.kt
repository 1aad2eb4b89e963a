/*
 * Holds a company's bank details as three strings, all defaulting to empty.
 */
package ro.calmero.android.data_sdk.user.company.local.data

data class CompanyBankLocalEntity(
    val name: String = "",
    val branch: String = "",
    val account: String = ""
)
