/*
 * Parcelable region model whose fields default to zero and empty strings.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegionDomain(
    val id: Int = 0,
    val name: String = "",
    val pickupPointsCount: Int = 0,
) : Parcelable
