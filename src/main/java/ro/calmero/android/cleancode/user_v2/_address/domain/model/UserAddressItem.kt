/*
 * Builds the displayable row for either a personal address or a company's details. Each factory
 * formats a name line and a details line and keeps its source object, leaving the other one null.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.model

import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.holders.CompanyDetails
import ro.calmero.android.utils.objects.DisplayableAddressItem

data class UserAddressItem(
    val name: String,
    val details: String,
    //ADDRESS OBJ - not used for legal ones
    val address: Address? = null,
    //COMPANY DETAILS - not used for personal ones
    val companyDetails: CompanyDetails? = null,
) : DisplayableAddressItem {
    companion object {
        fun create(address: Address): UserAddressItem {
            // Null contact fields become empty text, so a missing phone gives a name that ends in
            // " - ".
            val name = "${address.contactPersonName.orEmpty()} - ${address.contactPersonPhone.orEmpty()}"
            val details = "${address.street.orEmpty()}, ${address.locality?.name.orEmpty()}, ${address.region?.name.orEmpty()}"
            return UserAddressItem(name = name, details = details, address = address)
        }

        fun create(companyDetails: CompanyDetails): UserAddressItem {
            // Fiscal code parts are joined with spaces, and a null list leaves an empty tail after
            // the dash.
            val name = "${companyDetails.name.orEmpty()} - ${(companyDetails.fiscal_code_parts ?: listOf()).joinToString(" ")}"
            val addressDetails = companyDetails.address
            // A missing company address still yields the two separators, giving ", , ".
            val details = "${addressDetails?.street.orEmpty()}, ${addressDetails?.locality?.name.orEmpty()}, ${addressDetails?.region?.name.orEmpty()}"
            return UserAddressItem(name = name, details = details, companyDetails = companyDetails)
        }
    }
}
