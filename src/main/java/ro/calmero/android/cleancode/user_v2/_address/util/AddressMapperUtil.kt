/*
 * Converts between the holders Address and the newer Address model, copying field by field. It
 * also turns a GetAddressesResponse into a list of new addresses by mapping each entry through
 * fromOldToNew.
 */
package ro.calmero.android.cleancode.user_v2._address.util

import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.responses.GetAddressesResponse

class AddressMapperUtil {


    companion object {

        @JvmStatic
        fun newFromId(id: Int): Address {
            // Only the id is set; every other field takes the constructor's default.
            return Address(id)
        }


        @JvmStatic
        fun fromOldToNew(address: ro.calmero.android.holders.Address): Address {
            // zip_code maps to zipCode. isSelected is not copied, so it takes the constructor's
            // default.
            return Address(
                id = address.id,
                street = address.street,
                floor = address.floor,
                quarter = address.quarter,
                zipCode = address.zip_code,
                contactPersonName = address.contactPersonName,
                contactPersonPhone = address.contactPersonPhone,
                locality = address.locality,
                region = address.region,
                isDefault = address.isDefault,
                location = address.location
            )
        }

        @JvmStatic
        fun fromNewToOld(address: Address): ro.calmero.android.holders.Address {
            // Starts from the no-argument holder and sets the same eleven fields that fromOldToNew
            // reads, so both directions cover the same fields.
            return ro.calmero.android.holders.Address().apply {
                this.id = address.id
                this.street = address.street
                this.floor = address.floor
                this.quarter = address.quarter
                this.zip_code = address.zipCode
                this.contactPersonName = address.contactPersonName
                this.contactPersonPhone = address.contactPersonPhone
                this.locality = address.locality
                this.region = address.region
                this.isDefault = address.isDefault
                this.location = address.location
            }
        }

        @JvmStatic
        fun fromOldResponse(response: GetAddressesResponse): List<Address> {
            // A null data list yields an empty list rather than null.
            return (response.data ?: emptyList()).map { fromOldToNew(it) }
        }

    }
}
