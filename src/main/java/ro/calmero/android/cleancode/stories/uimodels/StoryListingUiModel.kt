/*
 * Defines the two listing UI models, a story and its chapters, as subtypes of one sealed base so
 * listing code can match on them exhaustively, each with hand-written Parcelable support. A story
 * writes its scalar fields, then the chapter count, then each chapter's fields inline through the
 * chapter's own writeToParcel, then its tracking info. Its Creator reads them back in exactly that
 * order and rebuilds the chapters through the chapter CREATOR. Writer and reader of each class
 * must stay aligned field for field, because a Parcel is read by position.
 */
package ro.calmero.android.cleancode.stories.uimodels

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.data_sdk.navigation.story.domain.AdditionalTrackingInfo
import ro.calmero.android.data_sdk.navigation.story.domain.StoryChapterButton
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Video

sealed class StoryListingUiModel : TrackableItem() {

    data class StoryUiModel(
        val id: Long = 0,
        val uuid: String = "",
        val type: String = "",
        val imageUrl: String = "",
        val title: String = "",
        val subtitle: String = "",
        val isNew: Boolean = false,
        val position: Int = -1,
        val chapters: List<StoryChapterUiModel> = listOf(),
        val additionalTrackingInfo: AdditionalTrackingInfo? = AdditionalTrackingInfo()
    ) : StoryListingUiModel(), Parcelable {

        /**
         * The write order here is the contract that createFromParcel below depends on; moving or
         * adding a field on one side only shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(uuid)
            dest.writeString(type)
            dest.writeString(imageUrl)
            dest.writeString(title)
            dest.writeString(subtitle)
            // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
            dest.writeInt(if (isNew) 1 else 0)
            dest.writeInt(position)
            // The count comes before the chapters so the reader knows how many chapter records to
            // consume; an empty list writes only 0 and no chapter data.
            dest.writeInt(chapters.size)
            for (chapter in chapters) {
                // Chapters are written with no class header, unlike writeParcelable, so the reader
                // must call the chapter CREATOR directly instead of readParcelable.
                chapter.writeToParcel(dest, flags)
            }
            // A null tracking info is written as a null Parcelable and reads back as null.
            dest.writeParcelable(additionalTrackingInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<StoryUiModel> {
            override fun createFromParcel(parcel: Parcel): StoryUiModel {
                // The !! reads rely on writeToParcel always writing the non-null String fields.
                return StoryUiModel(
                    id = parcel.readLong(),
                    uuid = parcel.readString()!!,
                    type = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    isNew = parcel.readInt() != 0,
                    position = parcel.readInt(),
                    chapters = mutableListOf<StoryChapterUiModel>().apply {
                        // For example, a stored count of 2 makes the loop consume two consecutive
                        // chapter records before the tracking info is read.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(StoryChapterUiModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    additionalTrackingInfo = parcel.readParcelable(StoryUiModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<StoryUiModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StoryUiModel> = Creator()
        }
    }

    data class StoryChapterUiModel(
        val id: Long = 0,
        val title: String = "",
        val imageUrl: String = "",
        val timeoutSeconds: Long = 0,
        val position: Int = -1,
        val button: StoryChapterButton? = StoryChapterButton(),
        val video: Video? = Video(),
        val product: Product? = Product()
    ) : StoryListingUiModel(), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(title)
            dest.writeString(imageUrl)
            dest.writeLong(timeoutSeconds)
            dest.writeInt(position)
            dest.writeParcelable(button, flags)
            // Video and Product go through Java serialization rather than Parcelable; a null
            // written here reads back as null through the nullable casts.
            dest.writeSerializable(video)
            dest.writeSerializable(product)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<StoryChapterUiModel> {
            override fun createFromParcel(parcel: Parcel): StoryChapterUiModel {
                return StoryChapterUiModel(
                    id = parcel.readLong(),
                    title = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    timeoutSeconds = parcel.readLong(),
                    position = parcel.readInt(),
                    button = parcel.readParcelable(StoryChapterUiModel::class.java.classLoader),
                    video = parcel.readSerializable() as Video?,
                    product = parcel.readSerializable() as Product?
                )
            }

            override fun newArray(size: Int): Array<StoryChapterUiModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StoryChapterUiModel> = Creator()

            const val TYPE_REC = "rec"
        }
    }
}
