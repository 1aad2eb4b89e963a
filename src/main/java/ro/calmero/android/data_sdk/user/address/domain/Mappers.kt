/*
 * Converts user addresses between three shapes: the domain Address, the remote entity used on the
 * network and the local entity stored by Room. Reading a remote entity turns each null text field
 * into an empty string. Writing one turns each empty string back into null, so an empty field and
 * a missing field look the same to the server. Local mapping copies values as they are, with no
 * null or empty handling. The nested locality, region and location values go through their own
 * mappers and stay null when absent.
 */
package ro.calmero.android.data_sdk.user.address.domain

import ro.calmero.android.data_sdk.delivery.location.domain.toDomain
import ro.calmero.android.data_sdk.delivery.location.domain.toLocal
import ro.calmero.android.data_sdk.delivery.location.domain.toRemote
import ro.calmero.android.data_sdk.user.address.local.data.AddressLocalEntity
import ro.calmero.android.data_sdk.user.address.local.data.AddressLocationLocalEntity
import ro.calmero.android.data_sdk.user.address.remote.data.AddressLocationRemoteEntity
import ro.calmero.android.data_sdk.user.address.remote.data.AddressRemoteEntity

/* --- Remote entity mappers: START---*/
fun AddressRemoteEntity.toDomain(): Address =
    Address(
        id = id,
        street = street.orEmpty(),
        floor = floor.orEmpty(),
        quarter = quarter.orEmpty(),
        zipCode = zipCode.orEmpty(),
        contactPersonName = contactPersonName.orEmpty(),
        contactPersonPhone = contactPersonPhone.orEmpty(),
        isDefault = isDefault,
        locality = locality?.toDomain(),
        region = region?.toDomain(),
        location = location?.toDomain()
    )

/**
 * The values are passed by position, so their order must match the AddressLocation constructor;
 * coordinates and provider are copied unchanged.
 */
fun AddressLocationRemoteEntity.toDomain(): AddressLocation =
    AddressLocation(addressId, latitude, longitude, this.provider)
/* --- Remote entity mappers: END---*/


/* --- Local entity mapper --- START*/

fun AddressLocalEntity.toDomain(): Address =
    Address(
        id,
        street,
        floor,
        quarter,
        zipCode,
        contactPersonName,
        contactPersonPhone,
        isDefault,
        locality?.toDomain(),
        region?.toDomain(),
        location?.toDomain()
    )

/**
 * The arguments are positional, and several are strings of the same type, so reordering
 * AddressLocalEntity's constructor would silently swap values such as street and floor; empty
 * strings are stored as empty, not null.
 */
fun Address.toLocal(): AddressLocalEntity =
    AddressLocalEntity(
        id,
        street,
        floor,
        quarter,
        zipCode,
        contactPersonName,
        contactPersonPhone,
        isDefault,
        locality?.toLocal(),
        region?.toLocal(),
        location?.toLocal()
    )


/**
 * This mirrors AddressLocation.toLocal, so a round trip through the database keeps all four
 * values.
 */
fun AddressLocationLocalEntity.toDomain(): AddressLocation =
    AddressLocation(addressId, latitude, longitude, this.provider)

/**
 * Converts an [AddressLocation] to local entity object [AddressLocationLocalEntity].
 */
fun AddressLocation.toLocal(): AddressLocationLocalEntity =
    AddressLocationLocalEntity(
        addressId = addressId,
        latitude = this.latitude,
        longitude = this.longitude,
        provider = provider
    )

/* --- Local entity mapper --- END*/

/* --- Remote entity mappers: START---*/
fun Address.toRemote(): AddressRemoteEntity =
    AddressRemoteEntity(
        id = id,
        street = street.ifEmpty { null },
        floor = floor.ifEmpty { null },
        quarter = quarter.ifEmpty { null },
        zipCode = zipCode.ifEmpty { null },
        contactPersonName = contactPersonName.ifEmpty { null },
        contactPersonPhone = contactPersonPhone.ifEmpty { null },
        isDefault = isDefault,
        locality = locality?.toRemote(),
        region = region?.toRemote(),
        location = location?.toRemote()
    )

/**
 * Unlike the address text fields, nothing here is converted to null; for example a provider of ""
 * is sent as "".
 */
fun AddressLocation.toRemote(): AddressLocationRemoteEntity =
    AddressLocationRemoteEntity(
        addressId = addressId,
        latitude = this.latitude,
        longitude = this.longitude,
        provider = this.provider
    )
/* --- Remote entity mappers: END---*/
