/*
 * Serializable group-tax details nested in Company: a number and whether it applies.
 */
package ro.calmero.android.data_sdk.user.company.domain

import java.io.Serializable

data class CompanyGroupTax(
    val number: String = "",
    val applicability: Boolean = false
) : Serializable
