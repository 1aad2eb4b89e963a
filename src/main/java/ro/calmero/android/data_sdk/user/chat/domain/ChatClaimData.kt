/*
 * Describes one claim by four strings and its ordered products, and flattens it into a Parcel by
 * hand: the strings, then a product count, then each product inline. createFromParcel must read in
 * that same order, since the parcel holds no field names to resync on.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ChatClaimData(
        val claimNumber: String = "",
        val created: String = "",
        val modified: String = "",
        val statusTitle: String = "",
        val products: List<ChatOrderProductData> = emptyList()
) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(claimNumber)
                writeString(created)
                writeString(modified)
                writeString(statusTitle)
                // Size followed by each product written inline, without type markers
                writeInt(products.size)
                // Products carry no type marker, so the reader depends on the count written above
                // to know how many product records follow.
                for (product in products) {
                        product.writeToParcel(dest, flags)
                }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ChatClaimData> {
                /**
                 * For two products, List(2) calls the product creator twice, each call reading one
                 * record from the current parcel position.
                 */
                override fun createFromParcel(parcel: Parcel): ChatClaimData = with(parcel) {
                        ChatClaimData(
                                claimNumber = readString()!!,
                                created = readString()!!,
                                modified = readString()!!,
                                statusTitle = readString()!!,
                                products = List(readInt()) { parcelableCreator<ChatOrderProductData>().createFromParcel(parcel) }
                        )
                }

                override fun newArray(size: Int): Array<ChatClaimData?> = arrayOfNulls(size)
        }
}
