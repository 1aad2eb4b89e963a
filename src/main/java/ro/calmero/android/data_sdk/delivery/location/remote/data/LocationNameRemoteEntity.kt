/*
 * Holds a locality name and a region name, and it can be parcelled.
 */
package ro.calmero.android.data_sdk.delivery.location.remote.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * It is a plain class, so two instances are equal only when they are the same object.
 */
@Parcelize
class LocationNameRemoteEntity(
    val localityName: String? = null,
    val regionName: String? = null
) : Parcelable
