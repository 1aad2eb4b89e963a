/*
 * Holds one story read from JSON: Gson fills each constructor property by its @SerializedName, and
 * @Parcelize writes the same properties to a Parcel so a story can be passed between Android
 * components.
 */
package ro.calmero.android.cleancode.stories.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import ro.calmero.android.cleancode.home.data.model.TrackableItem

@Parcelize
data class Story(
        @SerializedName("id") val id: Long,
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("image") val imageUrl: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("highlighted") val isNew: Boolean = false,
        @SerializedName("items") val chapters: List<StoryChapter>? = null,
        @SerializedName("tracking") val additionalTrackingInformation: AdditionalTrackingInformation? = null
) : TrackableItem(), Parcelable {
    /**
     * Left out of the parcel, so a story read back from a Parcel has position -1 again.
     */
    @IgnoredOnParcel
    var position: Int = -1

    /**
     * Tracking extras from the story's "tracking" object, parcelled together with its Story.
     */
    @Parcelize
    data class AdditionalTrackingInformation(
            @SerializedName("position") val position: Int? = null,
            @SerializedName("tracking_alias") val trackingAlias: String? = null,
            @SerializedName("provider") val provider: String? = null,
            @SerializedName("recommendation_id") val recId: String? = null
    ) : Parcelable
}
