/*
 * Holds a location fix and its looked-up address, which is null when none was found.
 */
package ro.calmero.android.cleancode.user.location.domain.model

import android.location.Address
import android.location.Location

class UserLocation(
    val location: Location,
    val address: Address?
)
