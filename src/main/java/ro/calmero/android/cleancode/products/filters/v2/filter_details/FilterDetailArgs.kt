/*
 * Carries the product listing request, the selected filter and a standalone flag between screens,
 * either as a Bundle with three fixed keys or as a Parcel. fromBundle reads the same keys toBundle
 * writes, and the CREATOR reads fields in the exact order writeToParcel wrote them.
 */
package ro.calmero.android.cleancode.products.filters.v2.filter_details

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingRequestParams
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel

class FilterDetailArgs(
   val params : ProductListingRequestParams? = null,
   val filterModel : FilterModel? = null,
   val standalone : Boolean = false
) : Parcelable {

    fun toBundle() : Bundle {
        val bundle = Bundle()
        bundle.putParcelable(keyProductListingRequestParams, params)
        bundle.putParcelable(keySelectedFilter, filterModel)
        bundle.putBoolean(keyStandalone, standalone)

        return bundle
    }

    override fun describeContents(): Int = 0

    /**
     * Each nullable field is written as an int flag, 0 for null or 1 followed by its own data. For
     * null params, a filter and standalone true, the parcel holds 0, 1, the filter's fields, then
     * 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(params == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            params.writeToParcel(dest, flags)
        }
        if(filterModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            filterModel.writeToParcel(dest, flags)
        }
        dest.writeInt(if (standalone) 1 else 0)
    }

    companion object {
        private const val keyProductListingRequestParams = "productListingRequestParams"
        private const val keySelectedFilter = "selectedFilter"
        private const val keyStandalone = "standalone"

        @JvmField
        val CREATOR: Parcelable.Creator<FilterDetailArgs> = object : Parcelable.Creator<FilterDetailArgs> {
            override fun createFromParcel(parcel: Parcel): FilterDetailArgs {
                // Reads must follow the write order, and any nonzero flag counts as present.
                // Reading out of order would shift every later field.
                return FilterDetailArgs(
                    if(parcel.readInt() == 0) null else ProductListingRequestParams.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else parcelableCreator<FilterModel>().createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FilterDetailArgs?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null bundle yields all defaults. A missing standalone key reads as false, and missing
         * parcelables read as null.
         */
        fun fromBundle(bundle: Bundle?): FilterDetailArgs {
            return if(bundle != null) {
                val params = bundle.getParcelable<ProductListingRequestParams>(keyProductListingRequestParams)
                val selectedFilter = bundle.getParcelable<FilterModel>(keySelectedFilter)
                val standalone = bundle.getBoolean(keyStandalone)

                 FilterDetailArgs(params, selectedFilter, standalone)
            } else {
                FilterDetailArgs()
            }
        }

    }
}
