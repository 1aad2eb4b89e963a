/*
 * Enumerates the address form fields, pairing each with the name it is submitted under, a hint
 * string resource and two flags. It groups them so that a field name can be mapped back to its
 * type.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.uimodels

import ro.calmero.android.R
import ro.calmero.android.utils.BuildVariantUtils

enum class AddressFormFieldType(val fieldName: String, val hint: Int, val actionable: Boolean, val autoCompletable: Boolean) {
    Street("street", R.string.label_address, false, false),
    Floor("floor", R.string.label_floor, false, false),
    Quarter("quarter", R.string.label_quarter, false, false),
    ZipCode("zip_code", R.string.label_zipcode, false, true),
    /**
     * Whether Locality can be auto-completed depends on the build variant check, which is read
     * once when the enum is initialised.
     */
    Locality("locality[id]", R.string.region_and_locality, true, BuildVariantUtils.isOnlyForHungary()),
    IsDefault("is_default", R.string.label_address, false, false),
    ContactName("contact_person_name", R.string.first_last_name, false, false),
    ContactPhone("contact_person_phone", R.string.phone, false, false);

    companion object {
        val contacts = listOf(ContactName, ContactPhone)

        val addresses = listOf(Street, Floor, Quarter, ZipCode, Locality)

        val all = contacts + addresses

        /**
         * Searches only `all` by fieldName, so a null or unknown name gives null, and IsDefault is
         * never returned because it is in neither group.
         */
        fun from(name: String?) = AddressFormFieldType.all.find {
            it.fieldName == name
        }
    }

}
