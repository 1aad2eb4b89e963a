/*
 * Wraps one trigger URL and parcels it as a single string, read back from the same position.
 */
package ro.calmero.android.data_sdk.innovation.campaign.domain

import android.os.Parcel
import android.os.Parcelable

data class TriggerData(val url: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TriggerData> {
        /**
         * readString returns a nullable String in Kotlin, while writeToParcel here always writes
         * the non-null url.
         */
        override fun createFromParcel(parcel: Parcel) = TriggerData(parcel.readString()!!)
        override fun newArray(size: Int): Array<TriggerData?> = arrayOfNulls(size)
    }
}
