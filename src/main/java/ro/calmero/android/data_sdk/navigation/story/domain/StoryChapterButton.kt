/*
 * Holds a chapter button's label and deeplink and parcels them as two strings. The writer and
 * reader must keep the same order, label first.
 */
package ro.calmero.android.data_sdk.navigation.story.domain

import android.os.Parcel
import android.os.Parcelable

data class StoryChapterButton(
    val label: String = "",
    val deeplink: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(deeplink)
    }

    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryChapterButton> = object : Parcelable.Creator<StoryChapterButton> {
            // The !! throws on a null string, which writeToParcel never writes because both fields
            // are non-null.
            override fun createFromParcel(parcel: Parcel): StoryChapterButton = StoryChapterButton(
                label = parcel.readString()!!,
                deeplink = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<StoryChapterButton?> = arrayOfNulls(size)
        }
    }
}
