/*
 * Holds an order's general details as five strings and parcels them as five consecutive string
 * entries with no field names.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import android.os.Parcel
import android.os.Parcelable

data class ChatGeneralData(
        val orderId: String = "",
        val registrationDate: String = "",
        val vendorId: String = "",
        val vendorName: String = "",
        val trackingStatus: String = ""
) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                // The write order is the only link to fields on reading, so reordering or adding a
                // field means changing createFromParcel the same way, or values shift into the
                // wrong properties.
                writeString(orderId)
                writeString(registrationDate)
                writeString(vendorId)
                writeString(vendorName)
                writeString(trackingStatus)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ChatGeneralData> {
                override fun createFromParcel(parcel: Parcel): ChatGeneralData = with(parcel) {
                        // Reads the five strings back in write order; each !! throws if a null
                        // string is read.
                        ChatGeneralData(
                                orderId = readString()!!,
                                registrationDate = readString()!!,
                                vendorId = readString()!!,
                                vendorName = readString()!!,
                                trackingStatus = readString()!!
                        )
                }

                override fun newArray(size: Int): Array<ChatGeneralData?> = arrayOfNulls(size)
        }
}
