/*
 * Holds one inbox event with its identifiers, display attributes, start and end strings, read flag
 * and creation time, and writes it to a Parcel. The attributes are written inline between type and
 * startDate, so CREATOR must read the fields in exactly the order they were written.
 */
package ro.calmero.android.data_sdk.notification.inbox.domain

import android.os.Parcel
import android.os.Parcelable

data class InboxEventData(
    val id: String = "",
    val externalId: String = "",
    val externalGroupId: String = "",
    val appId: String = "",
    val customerId: String = "",
    val type: String = "",
    val attributes: InboxEventAttributes = InboxEventAttributes(),
    val startDate: String = "",
    val endDate: String = "",
    val readStatus: Boolean = false,
    val createdAt: Long = 0L
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(externalId)
        parcel.writeString(externalGroupId)
        parcel.writeString(appId)
        parcel.writeString(customerId)
        parcel.writeString(type)
        // No length or marker goes before the attributes. InboxEventAttributes.CREATOR later goes
        // on reading from this position.
        attributes.writeToParcel(parcel, flags)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // The flag is stored as an int: true becomes 1 and false becomes 0.
        parcel.writeInt(if (readStatus) 1 else 0)
        parcel.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxEventData> {
        override fun createFromParcel(parcel: Parcel): InboxEventData {
            return InboxEventData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                InboxEventAttributes.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<InboxEventData?> {
            return arrayOfNulls(size)
        }
    }
}
