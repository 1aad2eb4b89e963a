@file:JvmName("CompanyListingUIModelKt")

package ro.calmero.android.cleancode.adresses_companies.companies.uimodels

import ro.calmero.android.data_sdk.user.company.domain.Company

/**
 * Example: name "Acme" with parts ["RO", "123"] gives "Acme - RO 123"; a null address gives ", ,
 * " as subtitle.
 */
fun Company.toUIModel(selectionMode: Boolean = false, isSelected: Boolean = false): CompanyListingUIModel =
    CompanyListingUIModel.CompanyUIModel(
        id = id,
        title = "$name - ${fiscalCodeParts.joinToString(" ")}",
        subTitle = "${address?.street ?: ""}, ${address?.locality?.name ?: ""}, ${address?.region?.name ?: ""}",
        selectionMode = selectionMode,
        isSelected = isSelected
    )
