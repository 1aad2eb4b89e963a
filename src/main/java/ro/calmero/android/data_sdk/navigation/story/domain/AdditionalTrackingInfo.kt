/*
 * Parcelable tracking details attached to a story; -1 and empty strings mark values that are
 * absent.
 */
package ro.calmero.android.data_sdk.navigation.story.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalTrackingInfo(
    val position: Int = -1,
    val trackingAlias: String = "",
    val provider: String = "",
    val recId: String = "",
) : Parcelable
