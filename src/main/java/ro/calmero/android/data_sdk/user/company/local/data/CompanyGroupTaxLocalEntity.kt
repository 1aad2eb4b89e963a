/*
 * Pairs a group tax number with an applicability flag, defaulting to empty and false.
 */
package ro.calmero.android.data_sdk.user.company.local.data

data class CompanyGroupTaxLocalEntity(
    val number: String = "",
    val applicability: Boolean = false
)
