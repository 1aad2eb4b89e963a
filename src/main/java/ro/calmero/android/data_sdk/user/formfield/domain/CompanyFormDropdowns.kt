/*
 * Holds default dropdown options for a company form: regions run "01" to "52", and years from 1990
 * to the current year at construction, newest first.
 */
package ro.calmero.android.data_sdk.user.formfield.domain

import java.util.Calendar

data class CompanyFormDropdowns(
    val fiscalAttributes: List<String> = listOf("RO", "-"),
    val regNumberTypes: List<String> = listOf("J", "F", "C"),
    val regNumberRegions: List<String> = (1..52).map { it.toString().padStart(2, '0') },
    val regNumberYears: List<String> = (1990..Calendar.getInstance().get(Calendar.YEAR))
        .map { it.toString() }
        .reversed()
)
