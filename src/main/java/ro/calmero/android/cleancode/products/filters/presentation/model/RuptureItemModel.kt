/*
 * Represents a node in a tree of rupture items, created from a RuptureItem whose children are
 * mapped by RuptureItemEntityMapper, and parcelled recursively. writeToParcel writes the children
 * after the parent's name fields, and Creator reads them back in the same order by calling itself.
 * The two methods must therefore change together.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.products.filters.data.mapper.RuptureItemEntityMapper
import ro.calmero.android.cleancode.products.filters.v2.data.DisplayableMoreCategoriesItem
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.RuptureItem

data class RuptureItemModel(
        val id: Int,
        val name: String,
        val selfName: String,
        val ruptureItems: List<RuptureItemModel>?,
        val count: Long,
        val type: String,
        val image: ImageGallery?,
        var isSelected: Boolean = false,
        var isExtended: Boolean = false
) : Parcelable, DisplayableMoreCategoriesItem {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RuptureItemModel> = Creator()

        /**
         * isExtended is not taken from the source and starts false; a null name, sefName or type
         * becomes an empty string.
         */
        fun create(ruptureItem: RuptureItem, ruptureEntityMapper: RuptureItemEntityMapper): RuptureItemModel =
                RuptureItemModel(
                        ruptureItem.id,
                        ruptureItem.name.orEmpty(),
                        ruptureItem.sefName.orEmpty(),
                        ruptureItem.items?.let { ruptureEntityMapper.fromEntity(it) },
                        ruptureItem.count,
                        ruptureItem.type.orEmpty(),
                        ruptureItem.image,
                        ruptureItem.isSelected
                )
    }

    class Creator : Parcelable.Creator<RuptureItemModel> {

        override fun createFromParcel(parcel: Parcel): RuptureItemModel = RuptureItemModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt().let { count ->
                    MutableList(count) {
                        // The recursion reads a child's whole subtree from the same parcel before
                        // its next sibling, matching the depth-first order of writeToParcel.
                        createFromParcel(parcel)
                    }
                } else null,
                parcel.readLong(), parcel.readString()!!,
                parcel.readSerializable() as ImageGallery?,
                parcel.readInt() != 0,
                parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<RuptureItemModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
            writeString(selfName)
            if (ruptureItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ruptureItems.size)
                ruptureItems.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeLong(count)
            writeString(type)
            // image is written with Java serialization, and the read casts it back to
            // ImageGallery, allowing null.
            writeSerializable(image)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isExtended) 1 else 0)
        }
    }
}
