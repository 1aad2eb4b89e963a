/*
 * Carries a list of return entries and a link string through an Android Parcel by hand:
 * writeToParcel emits the item count, each item in turn, then the link. The nested Creator reads
 * them back in exactly that order, so both sides must change together.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ChatReturnsData(
    val items: List<ChatReturnData> = emptyList(),
    val viewAllUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(viewAllUrl)
    }

    class Creator : Parcelable.Creator<ChatReturnsData> {
        override fun createFromParcel(parcel: Parcel): ChatReturnsData {
            val size = parcel.readInt()
            val items: ArrayList<ChatReturnData> = ArrayList(size)
            repeat(size) {
                items.add(parcelableCreator<ChatReturnData>().createFromParcel(parcel))
            }
            // The link is read last because it was written after every item, and the !! makes a
            // null string here throw.
            return ChatReturnsData(items, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatReturnsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatReturnsData> = Creator()
    }
}
