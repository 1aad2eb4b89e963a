/*
 * Serializable company record in which every field has a default, so Company() yields an empty
 * placeholder with ids of -1, blank strings and lists, and null bank, address and group tax.
 */
package ro.calmero.android.data_sdk.user.company.domain

import ro.calmero.android.data_sdk.user.address.domain.Address
import java.io.Serializable

data class Company(
    val id: Int = -1,
    val name: String = "",
    val fiscalCodeParts: List<String> = emptyList(),
    val registrationNumber: List<String> = emptyList(),
    val registrationNumberIntl: String = "",
    val vatCode: Boolean = false,
    val positionId: Int = -1,
    val activityId: Int = -1,
    val website: String = "",
    val flb: String = "",
    val bank: CompanyBank? = null,
    val address: Address? = null,
    val groupTax: CompanyGroupTax? = null
) : Serializable
