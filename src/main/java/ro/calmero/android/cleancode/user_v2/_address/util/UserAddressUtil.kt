/*
 * Adds display and lookup helpers to the address models: map coordinates, comma-joined labels
 * built with StringBuilder, a form field type lookup and an edit-mode test for AddressArgs.
 */
package ro.calmero.android.cleancode.user_v2._address.util

import com.google.android.gms.maps.model.LatLng
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.cleancode.user_v2._address.domain.model.AddressFormFieldType
import ro.calmero.android.cleancode.user_v2._address.presentation.view.AddressArgs
import ro.calmero.android.cleancode.user_v2._address.presentation.view.selection.AddressLocationFlow

val Address.latLng: LatLng?
    get() = location
        ?.takeIf { it.latitude != 0.0 && it.longitude != 0.0 }
        ?.let { LatLng(it.latitude, it.longitude) }

val Address?.formattedLocalityName: String?
    get() {
        if (this == null) {
            return null
        }

        val formattedAddress = StringBuilder()

        // Each part is added only when present, so locality A, region B and zip 123 give "A, B,
        // 123".
        locality?.name?.let { formattedAddress.append(it) }
        region?.name?.let { formattedAddress.append(", $it") }
        zipCode?.let { formattedAddress.append(", $it") }

        return formattedAddress.toString()
    }

val Address?.geolocationLabel: String?
    get() {
        if (this == null)
            return null

        val formattedAddressName = StringBuilder()

        // formattedLocalityName is never null for a non-null receiver, so the label always starts
        // with it and ends with ", street" when a street is set.
        formattedLocalityName?.let { formattedAddressName.append(it) }
        street?.let { formattedAddressName.append(", $street") }

        return formattedAddressName.toString()
    }

val Location.formattedName: String
    get() {
        val formattedAddressName = StringBuilder()

        locality?.name?.let { formattedAddressName.append(it) }
        region?.name?.let { formattedAddressName.append(", $it") }
        postalCode?.let { formattedAddressName.append(", $postalCode") }

        return formattedAddressName.toString()
    }

val AddressField.type: AddressFormFieldType?
    get() = AddressFormFieldType.from(fieldName)

fun AddressFormFieldType?.contains(key: String) =
    this?.fieldName?.contains(key).normalize()

val AddressArgs.isEditMode: Boolean
    get() = address != null || flow == AddressLocationFlow.Edit || shouldShowDetails
