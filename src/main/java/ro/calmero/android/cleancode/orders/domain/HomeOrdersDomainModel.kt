/*
 * Models the home-screen orders card and whether it shows new orders. create fills it from a
 * HomeOrdersEntity, turning null text fields into empty strings and a null id list into an empty
 * list. It sets hasNewOrders when any order id is missing from the viewed set. writeToParcel and
 * CREATOR must keep the same field order: three strings, the id list, the viewed ids, then the
 * flag as 1 or 0.
 */
package ro.calmero.android.cleancode.orders.domain

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.orders.data.response.HomeOrdersEntity

data class HomeOrdersDomainModel(
        val title: String,
        val body: String,
        val actionText: String,
        val orderIds: List<String>,
        val viewedOrdersIds: Set<String>,
        val hasNewOrders: Boolean = false
) : TrackableItem(), Parcelable, DisplayableHomeItem {

    /**
     * Every instance reports the same sort value of zero.
     */
    override val sortValue: Float = 0.toFloat()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.body)
        dest.writeString(this.actionText)
        dest.writeStringList(this.orderIds)
        // The set is written as a count followed by each id, the layout createStringArrayList
        // reads back, so the creator can restore it as a list.
        dest.writeInt(this.viewedOrdersIds.size)
        for (orderId in this.viewedOrdersIds) {
            dest.writeString(orderId)
        }
        dest.writeInt(if (hasNewOrders) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HomeOrdersDomainModel> = object : Parcelable.Creator<HomeOrdersDomainModel> {

            override fun createFromParcel(source: Parcel): HomeOrdersDomainModel {
                // Fields are read in write order, and duplicate viewed ids collapse when the list
                // becomes a set.
                return HomeOrdersDomainModel(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.createStringArrayList(),
                        setOf(*source.createStringArrayList().toTypedArray()),
                        source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<HomeOrdersDomainModel?> {
                return arrayOfNulls(size)
            }
        }

        fun create(entity: HomeOrdersEntity, viewedOrdersIds: Set<String> = HashSet()): HomeOrdersDomainModel {
            val title = entity.title?.let { it } ?: ""
            val body = entity.body?.let { it } ?: ""
            val actionText = entity.actionText?.let { it } ?: ""
            val orderIds = entity.orderIds?.let { it } ?: emptyList()
            // Example: ids [a, b] with viewed {a} gives true, while an empty id list always gives
            // false.
            return HomeOrdersDomainModel(title, body, actionText, orderIds, viewedOrdersIds, !viewedOrdersIds.containsAll(
                    orderIds
            ))
        }
    }
}
