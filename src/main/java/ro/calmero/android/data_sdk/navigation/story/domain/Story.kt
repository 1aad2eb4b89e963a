/*
 * Carries one story and its ordered chapters between Android components through hand-written
 * Parcelable code. writeToParcel emits the scalar fields in a fixed order, then a chapter count
 * followed by each chapter's own output, then a 0/1 presence flag and the tracking info. CREATOR
 * reads everything back in exactly that order, so any field that is added, removed or moved must
 * change on both sides together. Chapters are decoded by StoryChapter.CREATOR and tracking info by
 * the creator that parcelableCreator finds.
 */
package ro.calmero.android.data_sdk.navigation.story.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Story(
    val id: Long = 0L,
    val uuid: String = "",
    val type: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val isNew: Boolean = false,
    val position: Int = -1,
    val chapters: List<StoryChapter> = emptyList(),
    val additionalTrackingInfo: AdditionalTrackingInfo? = AdditionalTrackingInfo()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(uuid)
        dest.writeString(type)
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(subtitle)
        // The Boolean travels as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeInt(position)
        // The count comes first so the reader knows how many chapter blocks follow; for two
        // chapters it writes 2, then two StoryChapter blocks back to back.
        dest.writeInt(chapters.size)
        chapters.forEach { it.writeToParcel(dest, flags) }
        // A 0 flag means null and nothing more is written; a 1 means the tracking info's own bytes
        // follow.
        if (additionalTrackingInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalTrackingInfo.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            override fun createFromParcel(parcel: Parcel): Story {
                val id = parcel.readLong()
                // The !! throws if the parcel holds a null here, which the writer never produces
                // because these fields are non-null Strings.
                val uuid = parcel.readString()!!
                val type = parcel.readString()!!
                val imageUrl = parcel.readString()!!
                val title = parcel.readString()!!
                val subtitle = parcel.readString()!!
                val isNew = parcel.readInt() != 0
                val position = parcel.readInt()

                val chaptersCount = parcel.readInt()
                // The list is created with the read count as its capacity, so a count of 0 gives
                // an empty list.
                val chapters = ArrayList<StoryChapter>(chaptersCount)
                repeat(chaptersCount) {
                    chapters.add(StoryChapter.CREATOR.createFromParcel(parcel))
                }
                // This mirrors the writer's presence flag: 0 restores null, and any other value
                // reads a full object.
                val additionalTrackingInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<AdditionalTrackingInfo>().createFromParcel(parcel)
                }

                return Story(
                    id = id,
                    uuid = uuid,
                    type = type,
                    imageUrl = imageUrl,
                    title = title,
                    subtitle = subtitle,
                    isNew = isNew,
                    position = position,
                    chapters = chapters,
                    additionalTrackingInfo = additionalTrackingInfo
                )
            }

            override fun newArray(size: Int): Array<Story?> = arrayOfNulls(size)
        }
    }
}
