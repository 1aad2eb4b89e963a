/*
 * Holds one filter value for the presentation layer; it is built from an Item through create and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must change together, because fields are written and read in the same order, booleans travel as
 * 0/1 ints, and the two optional strings come last.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ro.calmero.android.holders.Item

data class ItemModel(
        val id: String,
        val name: String,
        var isSelected: Boolean,
        val type: String,
        val count: Int,
        var initialMin: Double,
        var initialMax: Double,
        var min: Double,
        var max: Double,
        var customId: String? = null,
        val icon: String? = null
) : Parcelable, Serializable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemModel> = Creator()

        /**
         * A null id, name or type becomes an empty string, so the non-null reads in
         * createFromParcel cannot fail on them, and customId always starts as null.
         */
        fun create(item: Item): ItemModel {
            return ItemModel(
                    id = item.id?.orEmpty() ?: "",
                    name = item.name?.orEmpty() ?: "",
                    isSelected = item.isSelected,
                    type = item.type?.orEmpty() ?: "",
                    count = item.count,
                    initialMin = item.minRange,
                    initialMax = item.maxRange,
                    min = item.min,
                    max = item.max,
                    customId = null,
                    icon = item.icon
            )
        }
    }

    class Creator : Parcelable.Creator<ItemModel> {

        override fun createFromParcel(parcel: Parcel): ItemModel {
            return ItemModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            // Written as 1 or 0 and read back as true for any non-zero value.
            writeInt(if (isSelected) 1 else 0)
            writeString(type)
            writeInt(count)
            writeDouble(initialMin)
            writeDouble(initialMax)
            writeDouble(min)
            writeDouble(max)
            writeString(customId)
            writeString(icon)
        }
    }
}
