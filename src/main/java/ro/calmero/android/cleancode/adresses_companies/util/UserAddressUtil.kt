/*
 * Extensions that build display strings or map coordinates from Address and Location, find an
 * AddressField's form-field type, and decide whether address arguments mean editing. The strings
 * are built from the parts that are present, with ", " before every part after the first slot.
 * geolocationLabel reuses formattedLocalityName as its opening part.
 */
package ro.calmero.android.cleancode.adresses_companies.util

import com.google.android.gms.maps.model.LatLng
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.AddressFormFieldType
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField

/**
 * A latitude or longitude of exactly zero counts as having no location. For example, (44.4, 0.0)
 * gives null rather than a LatLng.
 */
inline val Address.latLng: LatLng?
    get() = location?.takeIf { it.latitude != .0 && it.longitude != .0 }?.run { LatLng(latitude, longitude) }


val Address?.formattedLocalityName: String?
    get() {
        if (this == null) return null
        // The separator is tied to the region and zip code, not to what was written before. So a
        // missing locality with region R and zip Z gives ", R, Z", and when nothing is present the
        // result is "" rather than null.
        return StringBuilder().apply {
            locality?.name?.let {
                append(it)
            }

            region?.name?.let {
                append(", $it")
            }

            zipCode?.let {
                append(", $it")
            }
        }.toString()
    }

val Address?.geolocationLabel: String?
    get() {
        if (this == null) return null
        return StringBuilder().apply {
            formattedLocalityName?.let {
                append(it)
            }
            street?.let {
                append(", $it")
            }
        }.toString()
    }

val Location.formattedName: String
    get() = StringBuilder().apply {
        locality?.name?.let {
            append(it)
        }

        region?.name?.let {
            append(", $it")
        }

        postalCode?.let {
            append(", $it")
        }
    }.toString()

fun AddressField.type(): AddressFormFieldType? = AddressFormFieldType.from(fieldName)

operator fun AddressFormFieldType?.contains(key: String): Boolean = this?.fieldName?.contains(key).normalize()

val AddressArgs.isEditMode get() = address != null || flow == AddressLocationFlow.Edit || shouldShowDetails
