/*
 * Carries a product, its displayed offer, its recommendations, the cart line id and two editable
 * lists of selected services for the accessories overlay, and passes them between screens as a
 * Parcelable. The companion's create builds an item from a ProductDomainLayer. The add and remove
 * methods then change the two lists in place. writeToParcel and Creator.createFromParcel serialize
 * and rebuild the item, and each depends on the fields being handled in exactly the other's order.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model

import android.os.Parcel
import android.os.Parcelable

import ro.calmero.android.cleancode._common.extensions.isEprotect
import ro.calmero.android.cleancode._common.extensions.isExtraWarranty
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.holders.ServiceItemsGroup

/**
 * Because this data class holds MutableLists, equals and hashCode compare the current list
 * contents, so their results change after any add or remove call.
 */
data class AccessoriesOverlayItem(
    val product: Product?,
    val offer: Offer?,
    val recommendations: Recommendations,
    val selectedWarranties: MutableList<ServiceItem>,
    val selectedEprotect: MutableList<ServiceItem>,
    val lineId: String?
) : Parcelable {
    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it by name.
         */
        @JvmField
        val CREATOR = Creator()

        fun create(
                domainLayer: ProductDomainLayer,
                recommendations: Recommendations
        ): AccessoriesOverlayItem {

            val product = domainLayer.product
            val offer = domainLayer.displayOffer
            // Keeps only service groups that have a selected item and count as extra warranty,
            // then takes those selected items; null services give an empty list. For example,
            // groups [warranty with a selection, eprotect with a selection, warranty without one]
            // give one warranty here and one eprotect below.
            val listWarranties: MutableList<ServiceItem> = (domainLayer.services?.filter { serviceItemsGroup: ServiceItemsGroup ->
                serviceItemsGroup.selectedItem != null && serviceItemsGroup.isExtraWarranty()
            }?.mapNotNull { it.selectedItem } ?: listOf()).toMutableList()

            val listEprotect: MutableList<ServiceItem> = (domainLayer.services?.filter { serviceItemsGroup: ServiceItemsGroup ->
                serviceItemsGroup.selectedItem != null && serviceItemsGroup.isEprotect
            }?.mapNotNull { it.selectedItem } ?: listOf()).toMutableList()

            val lineId = domainLayer.cartLineId
            return AccessoriesOverlayItem(product, offer, recommendations, listWarranties, listEprotect, lineId)
        }

    }

    val hasSelectedWarranties: Boolean
        get() = selectedWarranties.isNotEmpty()

    val hasSelectedEprotect: Boolean
        get() = selectedEprotect.isNotEmpty()

    /**
     * add does not check for duplicates, so the same item can appear twice; removeWarranty drops
     * only the first element equal to the given item.
     */
    fun addNewWarranty(serviceItem: ServiceItem) {
        selectedWarranties.add(serviceItem)
    }

    fun removeWarranty(serviceItem: ServiceItem) {
        selectedWarranties.remove(serviceItem)
    }

    fun addNewEprotect(serviceItem: ServiceItem) {
        selectedEprotect.add(serviceItem)
    }

    fun removeEprotect(serviceItem: ServiceItem) {
        selectedEprotect.remove(serviceItem)
    }

    override fun describeContents(): Int = 0

    /**
     * Each list is written as its size followed by its items, so two warranties become the int 2
     * and then two serializables, and createFromParcel reads the count before it reads the items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(product)
        parcel.writeSerializable(offer)
        parcel.writeSerializable(recommendations)
        parcel.writeInt(selectedWarranties.size)
        selectedWarranties.forEach {
            parcel.writeSerializable(it)
        }
        parcel.writeInt(selectedEprotect.size)
        selectedEprotect.forEach {
            parcel.writeSerializable(it)
        }
        parcel.writeString(lineId)

    }

    class Creator : Parcelable.Creator<AccessoriesOverlayItem> {
        override fun createFromParcel(parcel: Parcel): AccessoriesOverlayItem {
            // Reads fields in the order writeToParcel wrote them: product, offer, recommendations,
            // warranty count and items, eprotect count and items, then line id. Changing either
            // side alone misaligns every later read.
            val product = parcel.readSerializable() as Product?
            val offer = parcel.readSerializable() as Offer?
            val recommendations = parcel.readSerializable() as Recommendations
            val size = parcel.readInt()
            val listWarranties: MutableList<ServiceItem> = ArrayList(size)
            for (i in 0 until size) {
                listWarranties.add(parcel.readSerializable() as ServiceItem)
            }
            val eprotectSize = parcel.readInt()
            val listEprotect: MutableList<ServiceItem> = ArrayList(eprotectSize)
            for (i in 0 until eprotectSize) {
                listEprotect.add(parcel.readSerializable() as ServiceItem)
            }
            val lineId = parcel.readString()
            return AccessoriesOverlayItem(product, offer, recommendations, listWarranties, listEprotect, lineId)
        }

        override fun newArray(size: Int): Array<AccessoriesOverlayItem?> =
            arrayOfNulls(size)
    }
}
