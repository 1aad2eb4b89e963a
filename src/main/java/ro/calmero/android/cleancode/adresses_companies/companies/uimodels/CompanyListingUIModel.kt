/*
 * Defines the two row kinds in the company listing: a company entry, which is Serializable, and
 * the single "add company" entry.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.uimodels

import java.io.Serializable

sealed class CompanyListingUIModel {
    data class CompanyUIModel(
        val id: Int,
        val title: CharSequence,
        val subTitle: CharSequence,
        val selectionMode: Boolean,
        val isSelected: Boolean,
    ) : CompanyListingUIModel(), Serializable

    data object AddCompanyUIModel : CompanyListingUIModel()
}
