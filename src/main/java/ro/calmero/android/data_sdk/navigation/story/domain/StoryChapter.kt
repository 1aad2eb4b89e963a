/*
 * Describes one chapter of a story and parcels it field by field, in the same order that CREATOR
 * reads the fields back. The optional button is guarded by a 0/1 presence flag and decoded by
 * StoryChapterButton.CREATOR. Video and product are written with Java serialization instead, and
 * Parcel handles null values for them.
 */
package ro.calmero.android.data_sdk.navigation.story.domain

import android.os.Parcel
import android.os.Parcelable

import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Video

data class StoryChapter(
    val id: Long = 0L,
    val backgroundColorHex: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val timeoutSeconds: Long = 0L,
    val position: Int = -1,
    val button: StoryChapterButton? = StoryChapterButton(),
    val video: Video? = Video(),
    val product: Product? = Product()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(backgroundColorHex)
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeLong(timeoutSeconds)
        dest.writeInt(position)
        // A 0 flag stands for a null button, while 1 means the label and deeplink strings follow.
        if (button == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            button.writeToParcel(dest, flags)
        }
        // writeSerializable also accepts null, and readSerializable then returns null, so these
        // two fields need no flag.
        dest.writeSerializable(video)
        dest.writeSerializable(product)
    }

    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryChapter> = object : Parcelable.Creator<StoryChapter> {
            override fun createFromParcel(parcel: Parcel): StoryChapter = StoryChapter(
                id = parcel.readLong(),
                backgroundColorHex = parcel.readString()!!,
                title = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                timeoutSeconds = parcel.readLong(),
                position = parcel.readInt(),
                button = if (parcel.readInt() == 0) {
                    null
                } else {
                    StoryChapterButton.CREATOR.createFromParcel(parcel)
                },
                video = parcel.readSerializable() as Video?,
                product = parcel.readSerializable() as Product?
            )

            override fun newArray(size: Int): Array<StoryChapter?> = arrayOfNulls(size)
        }
    }
}
