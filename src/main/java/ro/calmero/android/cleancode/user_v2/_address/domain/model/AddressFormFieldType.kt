/*
 * Describes each address form field by its server field name, hint string, and whether it is
 * actionable or autocompletable. The companion groups the fields into contact and address lists
 * and maps a field name back to its entry.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.model

import androidx.annotation.StringRes
import ro.calmero.android.R
import ro.calmero.android.utils.BuildVariantUtils

enum class AddressFormFieldType(
    val fieldName: String,
    @StringRes val hint: Int,
    val actionable: Boolean,
    val autoCompletable: Boolean
) {
    //addresses
    Street("street", R.string.label_address, false, false),
    Floor("floor", R.string.label_floor, false, false),
    Quarter("quarter", R.string.label_quarter, false, false),
    ZipCode("zip_code", R.string.label_zipcode, false, true),
    /**
     * Whether locality autocompletes depends on the build variant check.
     */
    Locality("locality[id]", R.string.region_and_locality, true, BuildVariantUtils.isOnlyForHungary()),
    IsDefault("is_default", R.string.label_address, false, false),

    //contacts
    ContactName("contact_person_name", R.string.first_last_name, false, false),
    ContactPhone("contact_person_phone", R.string.phone, false, false);

    companion object {
        val contacts = listOf(ContactName, ContactPhone)
        val addresses = listOf(Street, Floor, Quarter, ZipCode, Locality)
        val all = contacts + addresses

        /**
         * Searches only the all list, so IsDefault is never returned, and null or unknown names
         * give null.
         */
        fun from(name: String?) = all.firstOrNull { it.fieldName == name }
    }
}
