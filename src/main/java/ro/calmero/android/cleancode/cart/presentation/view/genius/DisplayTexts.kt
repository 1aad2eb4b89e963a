/*
 * Holds optional texts that Gson fills from JSON and that Android passes between components as a
 * Parcel. writeToParcel and createFromParcel rely only on position, so both must keep the same
 * order: title, body, bodyList, headline.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisplayTexts(
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "body")
    val body: String? = null,
    @SerializedName(value = "body_list")
    val bodyList: List<String>? = null,
    @SerializedName(value = "headline")
    val headline: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayTexts> = object : Parcelable.Creator<DisplayTexts> {
            override fun createFromParcel(parcel: Parcel): DisplayTexts {
                // Arguments are read in the order writeToParcel wrote them. Reordering either side
                // shifts every later value into the wrong field.
                return DisplayTexts(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DisplayTexts?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        // A null list is written as a marker that createStringArrayList reads back as null, so an
        // absent list stays null rather than becoming empty.
        dest.writeStringList(bodyList)
        dest.writeString(headline)
    }
}
