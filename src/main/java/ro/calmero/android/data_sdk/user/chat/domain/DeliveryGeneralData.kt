/*
 * Holds four delivery text fields and flattens them into a Parcel as four strings in declaration
 * order. The nested Creator reads four strings back in that same order. ChatSubordersData embeds
 * this layout twice in its own parcel.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import android.os.Parcel
import android.os.Parcelable

data class DeliveryGeneralData(
    val deliveryMethod: String = "",
    val deliveryMode: String = "",
    val entityName: String = "",
    val deliveryStatusContent: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryMethod)
        dest.writeString(deliveryMode)
        dest.writeString(entityName)
        dest.writeString(deliveryStatusContent)
    }

    class Creator : Parcelable.Creator<DeliveryGeneralData> {
        /**
         * Each read uses !!, so a null string at any of the four positions throws instead of
         * falling back to the empty default.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryGeneralData {
            return DeliveryGeneralData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeliveryGeneralData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryGeneralData> = Creator()
    }
}
