package ro.calmero.android.data_sdk.notification.inbox.domain

import android.os.Parcel
import android.os.Parcelable

data class InboxDeliveryProduct(
    val image: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxDeliveryProduct> {
        override fun createFromParcel(parcel: Parcel): InboxDeliveryProduct {
            return InboxDeliveryProduct(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InboxDeliveryProduct?> {
            return arrayOfNulls(size)
        }
    }
}
