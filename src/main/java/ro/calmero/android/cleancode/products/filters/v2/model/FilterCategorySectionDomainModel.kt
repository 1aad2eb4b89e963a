/*
 * Wraps a list of rupture items as one quick-filter entry that can be passed through a Parcel.
 * writeToParcel writes the item count and then each item, and the nested Creator reads that count
 * and rebuilds the same number of items in the same order.
 */
package ro.calmero.android.cleancode.products.filters.v2.model

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.products.filters.presentation.model.QuickFilterItem
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel

data class FilterCategorySectionDomainModel(
    val ruptureItems: List<RuptureItemModel>
) : Parcelable,
    QuickFilterItem {

    // Parcelable
    // -------------------------------------------------------------------------

    override fun describeContents(): Int = 0

    /**
     * The count goes first so createFromParcel knows how many items to read; for example, 3 items
     * give the int 3 followed by three item records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ruptureItems.size)
        ruptureItems.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCategorySectionDomainModel> = Creator()
    }

    class Creator : Parcelable.Creator<FilterCategorySectionDomainModel> {
        override fun createFromParcel(parcel: Parcel): FilterCategorySectionDomainModel {
            val itemCount: Int = parcel.readInt()

            val items: List<RuptureItemModel> = ArrayList<RuptureItemModel>(itemCount).apply {
                // Each item is read back through RuptureItemModel.CREATOR in the order
                // writeToParcel wrote it.
                repeat(itemCount) {
                    add(RuptureItemModel.CREATOR.createFromParcel(parcel))
                }
            }

            return FilterCategorySectionDomainModel(ruptureItems = items)
        }

        override fun newArray(size: Int): Array<FilterCategorySectionDomainModel?> {
            return arrayOfNulls(size)
        }
    }
}
