/*
 * Builds the displayable size guide from product data and moves it through Parcels. create maps
 * the product's size guide entity into domain tables. writeToParcel and CREATOR must keep the same
 * field order: title, description, table count, each table as a Serializable, then SORT_ID.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide.domain

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer

data class SizeGuideModel(
    val title: String?,
    val desc: String?,
    val sizeGuidesTables: List<SizeGuideTable>,
    override val SORT_ID: String = "size_guide"
): Parcelable, DisplayableProductDetailsItem {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SizeGuideModel> =
            object : Parcelable.Creator<SizeGuideModel> {

                // Reads in writeToParcel's order; the count read first sizes the list, and SORT_ID
                // is asserted non-null because writeToParcel writes a non-null String there.
                override fun createFromParcel(parcel: Parcel): SizeGuideModel {
                    return SizeGuideModel(
                        title = parcel.readString(),
                        desc = parcel.readString(),
                        sizeGuidesTables = MutableList(parcel.readInt()) {
                            parcel.readSerializable() as SizeGuideTable
                        },
                        SORT_ID = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SizeGuideModel?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Returns null when the product has no size guide or when takeIf rejects the model. A
         * missing title becomes an empty string while the description stays nullable. The takeIf
         * check looks at the raw tables list, so null entries dropped by mapNotNull do not count
         * against it.
         */
        fun create(prod: ProductDomainLayer): SizeGuideModel? {
            return prod.product.sizeGuide?.run {
                val sizeGuideTitle = title ?: ""
                val sizeGuideDescription = description
                val tableEntities = tables ?: listOf()
                val sizeGuidesTables = tableEntities.mapNotNull { SizeGuideTable.create(it) }
                SizeGuideModel(
                    title = sizeGuideTitle,
                    desc = sizeGuideDescription,
                    sizeGuidesTables = sizeGuidesTables
                ).takeIf { tables?.isNotEmpty().normalize() }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeInt(sizeGuidesTables.size)
        sizeGuidesTables.forEach {
            dest.writeSerializable(it)
        }
        dest.writeString(SORT_ID)
    }
}
