/*
 * Turns an Address into a flat key-value request body.
 */
package ro.calmero.android.cleancode.user_v2._address.data.model

class AddressRequestBody {
    companion object {
        fun fromAddress(address: Address): Map<String, Any?> {
            val bodyMap: Map<String, Any?> = mapOf(
                "street" to address.street,
                "floor" to address.floor,
                "quarter" to address.quarter,
                "zip_code" to address.zipCode,
                "contact_person_name" to address.contactPersonName,
                "contact_person_phone" to address.contactPersonPhone,
                "locality[id]" to address.locality?.id)
            // Null entries are dropped, so an address with only street set yields just street. The
            // id, region, location and default flag never appear, and locality is sent only as its
            // id.
            return bodyMap.filterValues { it != null }
        }
    }
}
