/*
 * Pairs an order id with its pickup point and makes the pair Parcelable by hand, sending the
 * pickup point through Java serialization.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.model

import android.os.Parcel
import android.os.Parcelable

import ro.calmero.android.holders.PickupPoint

data class ShowroomDeliveryInfo(val orderId: String, val pickUpPoint: PickupPoint) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeSerializable(pickUpPoint)
    }

    companion object CREATOR : Parcelable.Creator<ShowroomDeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): ShowroomDeliveryInfo {
            // Reads must follow the write order in writeToParcel: the string first, then the
            // serializable; the cast assumes the serialized object is a PickupPoint.
            return ShowroomDeliveryInfo(parcel.readString()!!, parcel.readSerializable() as PickupPoint)
        }

        override fun newArray(size: Int): Array<ShowroomDeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
