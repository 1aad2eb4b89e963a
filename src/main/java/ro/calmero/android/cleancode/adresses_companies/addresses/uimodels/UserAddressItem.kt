/*
 * Builds address list rows from either a saved Address or a company's details. Each is flattened
 * into a title and a details line. Each factory sets only its own source field on the item and
 * leaves the other null.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.uimodels

import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.holders.CompanyDetails
import ro.calmero.android.utils.objects.DisplayableAddressItem

data class UserAddressItem(
    val name: String,
    val details: String,
    val address: Address? = null,
    val companyDetails: CompanyDetails? = null
) : DisplayableAddressItem {

    companion object {

        /**
         * Null parts become empty strings, so an address with no contact data gets the name " - "
         * and no street or places gives ", , ".
         */
        fun create(address: Address): UserAddressItem {
            return UserAddressItem(
                name = "${address.contactPersonName ?: ""} - ${address.contactPersonPhone ?: ""}",
                details = "${address.street ?: ""}, ${address.locality?.name ?: ""}, ${address.region?.name ?: ""}",
                address = address
            )
        }

        /**
         * Fiscal code parts are joined with single spaces, so a company "Name" with parts [RO,
         * 123] gets "Name - RO 123". A null company address gives ", , " as details.
         */
        fun create(companyDetails: CompanyDetails): UserAddressItem {
            return UserAddressItem(
                name = "${companyDetails.name ?: ""} - ${companyDetails.fiscal_code_parts?.joinToString(" ") ?: ""}",
                details = "${companyDetails.address?.street ?: ""}, ${companyDetails.address?.locality?.name ?: ""}, ${companyDetails.address?.region?.name ?: ""}",
                companyDetails = companyDetails
            )
        }
    }

}
