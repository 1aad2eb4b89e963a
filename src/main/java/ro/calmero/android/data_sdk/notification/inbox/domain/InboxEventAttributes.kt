/*
 * Holds one inbox event's display content and its delivery records, and flattens them into a
 * Parcel. writeToParcel writes six strings, a count, then each delivery record. CREATOR reads them
 * back in the same order, so both sides must change together.
 */
package ro.calmero.android.data_sdk.notification.inbox.domain

import android.os.Parcel
import android.os.Parcelable

data class InboxEventAttributes(
    val title: String = "",
    val titleColor: String = "",
    val subtitle: String = "",
    val image: String = "",
    val actionLabel: String = "",
    val deeplink: String = "",
    val deliveryData: List<InboxDeliveryData> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleColor)
        parcel.writeString(subtitle)
        parcel.writeString(image)
        parcel.writeString(actionLabel)
        parcel.writeString(deeplink)
        // The count tells the reader how many records follow. For two records it writes 2, then
        // both records back to back.
        parcel.writeInt(deliveryData.size)
        deliveryData.forEach { data ->
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxEventAttributes> {
        override fun createFromParcel(parcel: Parcel): InboxEventAttributes {
            return InboxEventAttributes(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MutableList(parcel.readInt()) {
                    // Each record is read from the shared Parcel position, so it must use exactly
                    // what InboxDeliveryData.writeToParcel wrote.
                    InboxDeliveryData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<InboxEventAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
