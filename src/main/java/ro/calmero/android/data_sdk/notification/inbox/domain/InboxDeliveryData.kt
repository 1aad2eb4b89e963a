package ro.calmero.android.data_sdk.notification.inbox.domain

import android.os.Parcel
import android.os.Parcelable

data class InboxDeliveryData(
    val maxTrackingStatus: Int = 0,
    val trackingStatus: Int = 0,
    val trackingStatusLabel: String = "",
    val products: List<InboxDeliveryProduct> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxTrackingStatus)
        parcel.writeInt(trackingStatus)
        parcel.writeString(trackingStatusLabel)
        parcel.writeInt(products.size)
        products.forEach { product ->
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxDeliveryData> {
        override fun createFromParcel(parcel: Parcel): InboxDeliveryData {
            return InboxDeliveryData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                MutableList(parcel.readInt()) {
                    InboxDeliveryProduct.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<InboxDeliveryData?> {
            return arrayOfNulls(size)
        }
    }
}
