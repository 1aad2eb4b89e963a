/*
 * Converts addresses in both directions between the older holder type, imported as RAddress, and
 * the newer Address model. It also turns a whole addresses response into a list of new models.
 * Both converters copy the same eleven fields one by one, so a field added to either type has to
 * be added to both methods. @JvmStatic lets Java callers use them as static methods.
 */
package ro.calmero.android.cleancode.adresses_companies.util

import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.responses.GetAddressesResponse
import ro.calmero.android.holders.Address as RAddress

class AddressMapperUtil {
    companion object {
        /**
         * Builds an Address that carries only the id; every other field keeps its constructor
         * default.
         */
        @JvmStatic
        fun newFromId(id: Int) = Address(id = id)

        @JvmStatic
        fun fromOldToNew(address: RAddress): Address {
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
        fun fromNewToOld(address: Address): RAddress {
            // The old holder is created empty and then filled property by property, which is the
            // reverse of fromOldToNew.
            return RAddress().also {
                it.id = address.id
                it.street = address.street
                it.floor = address.floor
                it.quarter = address.quarter
                // This is the one field whose name differs between the two types: zip_code in the
                // old one and zipCode in the new one.
                it.zip_code = address.zipCode
                it.contactPersonName = address.contactPersonName
                it.contactPersonPhone = address.contactPersonPhone
                it.locality = address.locality
                it.region = address.region
                it.isDefault = address.isDefault
                it.location = address.location
            }
        }

        /**
         * A null data list maps to an empty list. Two entries give two Address values in the same
         * order.
         */
        @JvmStatic
        fun fromOldResponse(response: GetAddressesResponse) = response.data.orEmpty().map { fromOldToNew(it) }
    }

}
