/*
 * Converts locality, region and postal code data between remote entities, local entities, a second
 * locality and region model, and the domain types. Remote-to-domain mappers turn null fields into
 * 0 or empty strings and merge name and subName through formatName. Domain-to-local and
 * local-to-domain mappers copy fields as they are, adding or dropping isFavorite. Locality mappers
 * convert their nested region with the matching Region mapper, and mapping back to the second
 * model keeps only the id.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk.delivery.location.local.data.LocalityLocalEntity
import ro.calmero.android.data_sdk.delivery.location.local.data.PostalCodeLocalEntity
import ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocalityRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.PostalCodeRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.RegionRemoteEntity

fun LocalityRemoteEntity.toDomain(): Locality {
    return Locality(
    id ?: 0,
    formatName(name, subName),
    pickupPointsCount ?: 0,
    region?.toDomain(),
    regionName ?: "",
    zipCode ?: "")
}

fun ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality.toDomain(): Locality {
    return Locality(
    id,
    formatName(name, subName),
    pickupPointsCount,
    region?.toDomain(),
    regionName ?: "",
    zipCode ?: "")
}

/**
 * The subName is folded into the name, so the domain Region keeps its default empty subName, and
 * toLocal does not store it either.
 */
fun ro.calmero.android.cleancode.delivery_v2._location.data.model.Region.toDomain(): Region {
    return Region(
            id,
            formatName(name, subName),
            pickupPointsCount = pickupPointsCount
    )
}

fun Locality.toRemote(): ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality {
    return ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality(
            id
    )
}

fun Region.toRemote(): ro.calmero.android.cleancode.delivery_v2._location.data.model.Region {
    return ro.calmero.android.cleancode.delivery_v2._location.data.model.Region(
            id
    )
}

fun RegionRemoteEntity.toDomain(): Region {
    return Region(
        id ?: 0,
        formatName(name, subName),
        pickupPointsCount = pickupPointsCount ?: 0
    )
}

/**
 * The name is stored as already formatted and is not formatted again on reload; isFavorite is
 * false unless the caller passes true.
 */
fun Locality.toLocal(isFavorite: Boolean = false): LocalityLocalEntity {
    return LocalityLocalEntity(
        id,
        name,
        pickupPointsCount,
        region?.toLocal(),
        regionName,
        zipCode,
        isFavorite)
}

fun Region.toLocal(isFavorite: Boolean = false): RegionLocalEntity {
    return RegionLocalEntity(
        id,
        name,
        pickupPointsCount,
        isFavorite)
}

fun LocalityLocalEntity.toDomain(): Locality {
    return Locality(
        id,
        name,
        pickupPointsCount,
        region?.toDomain(),
        regionName,
        zipCode)
}

fun RegionLocalEntity.toDomain(): Region {
    return Region(
        id,
        name,
        pickupPointsCount = pickupPointsCount)
}

/**
 * For example, name "North" with subName "Center" gives "Center (North)". A null or empty subName,
 * or one equal to name, gives name alone, and a null name then gives an empty string.
 */
private fun formatName(name: String?, subName: String?) =
    subName.takeIf { !it.isNullOrEmpty() && it != name }?.let {
        "$it ($name)"
    } ?: name ?: ""

/**
 * The remote value field becomes postalCodeValue, and null fields become 0 or empty strings.
 */
fun PostalCodeRemoteEntity.toDomain(): PostalCode {
    return PostalCode(
        id = id ?: 0,
        subName = subName ?: "",
        pickupPointsCount = pickupPointsCount ?: 0,
        postalCodeValue = value ?: ""
    )
}

fun PostalCode.toLocal(isFavorite: Boolean = false): PostalCodeLocalEntity {
    return PostalCodeLocalEntity(id, subName, pickupPointsCount, postalCodeValue, isFavorite)
}

fun PostalCodeLocalEntity.toDomain(): PostalCode {
    return PostalCode(id, subName, pickupPointsCount, postalCodeValue)
}
