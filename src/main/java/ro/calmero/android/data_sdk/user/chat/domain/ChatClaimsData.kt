/*
 * Wraps a list of claims and parcels it as a count followed by each claim's fields, reading them
 * back in the same sequence through the claim creator.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import android.os.Parcel
import android.os.Parcelable

data class ChatClaimsData(
        val items: List<ChatClaimData> = emptyList()
) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                // Size followed by each claim written inline, without type markers
                writeInt(items.size)
                for (item in items) {
                        item.writeToParcel(dest, flags)
                }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ChatClaimsData> {
                override fun createFromParcel(parcel: Parcel): ChatClaimsData = with(parcel) {
                        // A count of 0 yields an empty list; otherwise each ChatClaimData.CREATOR
                        // call resumes where the previous claim ended.
                        ChatClaimsData(
                                items = List(readInt()) { ChatClaimData.CREATOR.createFromParcel(parcel) }
                        )
                }

                override fun newArray(size: Int): Array<ChatClaimsData?> = arrayOfNulls(size)
        }
}
