/*
 * Holds an optional image and image token, which Gson fills from "image" and "image_token", and
 * passes them between Android components as a Parcelable. CREATOR is exposed with @JvmField so the
 * framework finds it as a static field, and it delegates to the nested Creator.
 */
package ro.calmero.android.cleancode.product.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VisualSearchImageData(
    @SerializedName("image") val image: String?,
    @SerializedName("image_token") val imageToken: String?
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisualSearchImageData> = Creator()

        /**
         * Returns null instead of an empty object when both values are absent. One non-null value
         * is enough to build an instance.
         */
        fun create(image: String?, imageToken: String?): VisualSearchImageData? {
            return if (image == null && imageToken == null) null else {
                VisualSearchImageData(image, imageToken)
            }
        }
    }

    class Creator : Parcelable.Creator<VisualSearchImageData> {
        override fun createFromParcel(parcel: Parcel): VisualSearchImageData {
            // Reads the image, then the token, matching writeToParcel's order. Null strings come
            // back as null.
            return VisualSearchImageData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VisualSearchImageData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(imageToken)
    }

}
