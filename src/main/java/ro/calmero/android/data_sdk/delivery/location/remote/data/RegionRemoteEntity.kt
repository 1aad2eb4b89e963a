/*
 * Holds one region record that Gson fills from JSON through the SerializedName keys, and lets it
 * pass between Android components as a Parcelable. The Parcel constructor reads fields in the
 * order writeToParcel writes them: id, name, subName, pickupPointsCount. Each nullable Int is
 * preceded by a 0/1 presence flag.
 */
package ro.calmero.android.data_sdk.delivery.location.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegionRemoteEntity(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("sub_name") val subName: String? = null,
    @SerializedName("pickup_points") val pickupPointsCount: Int? = null
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(subName)
        if (pickupPointsCount == null) {
            dest.writeInt(0)
            // This early return is correct only while the count is the last field written, because
            // any field added after it would be skipped whenever the count is null.
            return
        }
        dest.writeInt(1)
        dest.writeInt(pickupPointsCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegionRemoteEntity> {
        override fun createFromParcel(parcel: Parcel): RegionRemoteEntity =
            RegionRemoteEntity(parcel)

        override fun newArray(size: Int): Array<RegionRemoteEntity?> = arrayOfNulls(size)
    }
}
