/*
 * Holds a company's profile data, where only id has no default. Bank, address and group tax are
 * nullable nested records. The other fields default to empty strings, empty lists, false, or -1
 * for positionId and activityId.
 */
package ro.calmero.android.data_sdk.user.company.local.data

import ro.calmero.android.data_sdk.user.address.local.data.AddressLocalEntity

data class CompanyLocalEntity(
    val id: Int,
    val name: String = "",
    val fiscalCodeParts: List<String> = emptyList(),
    val registrationNumber: List<String> = emptyList(),
    val registrationNumberIntl: String = "",
    val vatCode: Boolean = false,
    val positionId: Int = -1,
    val activityId: Int = -1,
    val website: String = "",
    val flb: String = "",
    val bank: CompanyBankLocalEntity? = null,
    val address: AddressLocalEntity? = null,
    val groupTax: CompanyGroupTaxLocalEntity? = null
)
