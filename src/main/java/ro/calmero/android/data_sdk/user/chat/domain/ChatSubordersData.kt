/*
 * Bundles ordered products with two delivery records for transfer through a Parcel. writeToParcel
 * emits the product count, each product, then deliveryGeneralData and then generalData. The nested
 * Creator consumes them in that same sequence, so reordering either side shifts every later read
 * onto the wrong bytes.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ChatSubordersData(
    val products: List<ChatOrderProductData> = emptyList(),
    val deliveryGeneralData: DeliveryGeneralData = DeliveryGeneralData(),
    val generalData: DeliveryGeneralData = DeliveryGeneralData()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
        deliveryGeneralData.writeToParcel(dest, flags)
        generalData.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ChatSubordersData> {
        override fun createFromParcel(parcel: Parcel): ChatSubordersData {
            // An empty list is written as size 0, so repeat runs zero times and decoding goes
            // straight to the delivery records.
            val size = parcel.readInt()
            val products: ArrayList<ChatOrderProductData> = ArrayList(size)
            repeat(size) {
                products.add(parcelableCreator<ChatOrderProductData>().createFromParcel(parcel))
            }
            // The two DeliveryGeneralData reads are positional: the first fills
            // deliveryGeneralData and the second fills generalData, matching the write order.
            return ChatSubordersData(
                products,
                DeliveryGeneralData.CREATOR.createFromParcel(parcel),
                DeliveryGeneralData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChatSubordersData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatSubordersData> = Creator()
    }
}
