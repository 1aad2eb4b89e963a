/*
 * Carries one gift item (identifier, name, icon, optional price and recycle warranty, adult-mask
 * flag) across Android parcels. writeToParcel writes the fields in a fixed order, and
 * createFromParcel reads them back in that same order. Price and RecycleWarranty travel as
 * Java-serialized values, and the boolean is packed as an int.
 */
package ro.calmero.android.cleancode.product.data.model

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.RecycleWarranty

data class GiftItemModel(
    val pnk: String,
    val name: String,
    val iconUrl: String,
    val price: Price?,
    val recycleWarranty: RecycleWarranty?,
    val displayAdultMask: Boolean
) :
    Parcelable {


    companion object CREATOR : Parcelable.Creator<GiftItemModel> {
        override fun createFromParcel(parcel: Parcel): GiftItemModel {
            // Reads must mirror writeToParcel's order exactly. The !! assertions hold because the
            // three strings are non-null when they are written.
            return GiftItemModel(
                pnk = parcel.readString()!!,
                name = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                price = parcel.readSerializable() as Price?,
                recycleWarranty = parcel.readSerializable() as RecycleWarranty?,
                displayAdultMask = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GiftItemModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pnk)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeSerializable(price)
        parcel.writeSerializable(recycleWarranty)
        parcel.writeInt(if (displayAdultMask) 1 else 0)

    }
}
