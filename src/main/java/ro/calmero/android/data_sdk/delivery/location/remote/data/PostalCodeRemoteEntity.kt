/*
 * Holds one postal-code record that Gson fills from JSON through the SerializedName keys, and lets
 * it pass between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must use the same field order: id, subName, pickupPointsCount, value. Each nullable Int is
 * preceded by a presence flag.
 */
package ro.calmero.android.data_sdk.delivery.location.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostalCodeRemoteEntity(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("sub_name") val subName: String? = null,
    @SerializedName("pickup_points") val pickupPointsCount: Int? = null,
    @SerializedName("postal_code") val value: String? = null
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    /**
     * Example: id=null, subName="A", pickupPointsCount=3 writes 0, "A", 1, 3, value, so the reader
     * sees flag 0 and never reads an id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(subName)
        if (pickupPointsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pickupPointsCount)
        }
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances, and newArray
     * returns null slots for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PostalCodeRemoteEntity> {
        override fun createFromParcel(parcel: Parcel): PostalCodeRemoteEntity =
            PostalCodeRemoteEntity(parcel)

        override fun newArray(size: Int): Array<PostalCodeRemoteEntity?> = arrayOfNulls(size)
    }
}
