/*
 * Groups orders, returns and claims sections and parcels them back to back by delegating to each
 * section's own writeToParcel, then rebuilds them with each section's creator in the same order.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ChatOptionData(
        val orders: ChatOrdersData = ChatOrdersData(),
        val returns: ChatReturnsData = ChatReturnsData(),
        val claims: ChatClaimsData = ChatClaimsData()
) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                // No length or marker separates the sections, so each section's creator must
                // consume exactly what its writeToParcel wrote before the next one starts.
                orders.writeToParcel(dest, flags)
                returns.writeToParcel(dest, flags)
                claims.writeToParcel(dest, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ChatOptionData> {
                override fun createFromParcel(parcel: Parcel): ChatOptionData = with(parcel) {
                        ChatOptionData(
                                orders = parcelableCreator<ChatOrdersData>().createFromParcel(parcel),
                                returns = ChatReturnsData.CREATOR.createFromParcel(parcel),
                                claims = ChatClaimsData.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<ChatOptionData?> = arrayOfNulls(size)
        }
}
