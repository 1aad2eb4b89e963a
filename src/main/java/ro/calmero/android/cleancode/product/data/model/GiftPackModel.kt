/*
 * Parcels a gift pack as its package configuration string, then an item count, then each
 * GiftItemModel written inline through that item's own writeToParcel. Reading needs no separate
 * Parcelable lookup for the nested items.
 */
package ro.calmero.android.cleancode.product.data.model

import android.os.Parcel
import android.os.Parcelable

data class GiftPackModel(val packageConfig: String, val items: List<GiftItemModel>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GiftPackModel> {
        override fun createFromParcel(parcel: Parcel): GiftPackModel {
            return GiftPackModel(
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<GiftItemModel>(size).also {
                        for (i in 0 until size) {
                            it.add(GiftItemModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GiftPackModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageConfig)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }
}
