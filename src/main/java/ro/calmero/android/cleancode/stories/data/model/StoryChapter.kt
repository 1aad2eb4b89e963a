/*
 * A story chapter is read from JSON through Gson and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * The nullable timeout and button are each preceded by an int flag, 0 for null and 1 for present.
 * Video and product go through Java serialization. The nested Button has its own parcel pair,
 * which the chapter calls inline.
 */
package ro.calmero.android.cleancode.stories.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Video

data class StoryChapter(
    @SerializedName("id")
    val id: Long,
    @SerializedName("background_color")//#000000
    val backgroundColorHex: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName(value = "image_full", alternate = ["image"])
    val imageUrl: String? = null,
    @SerializedName("timeout")
    val timeoutSeconds: Long? = null,
    @SerializedName("call_to_action")
    val button: Button? = null,
    @SerializedName("video")
    val video: Video? = null,
    @SerializedName("product")
    val product: Product? = null
) : TrackableItem(), Parcelable {

    /**
     * The repository sets this to the chapter's 1-based index within its story, and -1 means it
     * has not been assigned. It is not written to the parcel, so a chapter recreated from a parcel
     * has -1 again.
     */
    var position: Int = -1

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(backgroundColorHex)
        out.writeString(title)
        out.writeString(imageUrl)
        // Parcel has no nullable long, so the flag lets the reader tell a null timeout apart from
        // a real value.
        if (timeoutSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timeoutSeconds)
        }
        if (button == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            button.writeToParcel(out, flags)
        }
        // Video and product are written with Java serialization, so createFromParcel reads them
        // back as new objects and casts them.
        out.writeSerializable(video)
        out.writeSerializable(product)
    }

    companion object {
        const val typeRec = "rec"

        @JvmField
        val CREATOR: Parcelable.Creator<StoryChapter> = object : Parcelable.Creator<StoryChapter> {

            // This reads in exactly the writeToParcel order: id, three strings, the flagged
            // timeout, the flagged button, video, then product. Changing only one side shifts
            // every later read.
            override fun createFromParcel(parcel: Parcel): StoryChapter {
                return StoryChapter(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as Video?,
                    parcel.readSerializable() as Product?
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<StoryChapter>(size)

        }
    }

    /**
     * The chapter writes Button inline inside its own parcel, so the label-then-deeplink order
     * here must match Button.CREATOR.
     */
    @SuppressLint("ParcelCreator")
    data class Button(@SerializedName("label") val label: String? = null, @SerializedName("deeplink") val deeplink: String? = null) :
        Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(label)
            out.writeString(deeplink)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Button> = object : Parcelable.Creator<Button> {

                override fun createFromParcel(parcel: Parcel): Button {
                    return Button(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int) = arrayOfNulls<Button>(size)

            }
        }
    }
}
