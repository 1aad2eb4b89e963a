/*
 * Holds a checkout's pickup points, addresses, favourite and recommended pickup point, and
 * publishes them as one filtered, sorted list. The with* setters change the state. Most of them
 * call post, which rebuilds the list. withRecPickupPoint and withEmptyState do not call it, so
 * their changes show only on the next post. Nothing is published until a location has been set.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import androidx.lifecycle.MutableLiveData
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.holders.PickupPoint

class LiveDeliveryItems : MutableLiveData<List<CheckoutDeliveryItem>>() {

    var recPickupPoint: CheckoutDeliveryItem? = null

    private var favPickupPoint: CheckoutDeliveryItem? = null

    private val pickupPoints = LinkedHashSet<CheckoutDeliveryItem>()

    private val addresses = ArrayList<CheckoutDeliveryItem>()

    private var emptyState: DeliveryEmptyState = DeliveryEmptyState.empty()

    private var location: Location? = null

    private var itemType: CheckoutDeliveryItemType? = null

    private var overrideActivationItem: CheckoutDeliveryItem? = null

    /**
     * Sorts in descending order of comparatorHash for the current locality.
     */
    private val deliveryItemsComparator = Comparator<CheckoutDeliveryItem> { o1, o2 -> o2.comparatorHash(localityId) - o1.comparatorHash(localityId) }

    /**
     * This is -1 when there is no location or no locality.
     */
    private val localityId: Int get() = location?.locality?.id ?: -1

    /**
     * With clearPrevious false, the new points are appended. The set drops any point equal to one
     * already held.
     */
    fun withPickupPoints(newItems: List<PickupPoint>, clearPrevious: Boolean = true, lastUsedPickupPoint: PickupPoint? = null) {
        val wrappedItems = newItems.map {
            val isLastUsed = it.id == lastUsedPickupPoint?.id
            CheckoutDeliveryItem.create(it, isLastUsed = isLastUsed)
        }

        if (clearPrevious) pickupPoints.clear()
        pickupPoints.addAll(wrappedItems)
        post()
    }

    fun withAddresses(newAddresses: List<Address>, lastUsedAddress: Address?) {
        val wrappedItems = newAddresses.map {
            val isLastUsed = lastUsedAddress?.id == it.id
            CheckoutDeliveryItem.create(it, isLastUsed)
        }

        addresses.clear()
        addresses.addAll(wrappedItems)
        post()
    }

    /**
     * Removes any address with the same id first, so an edited address replaces the old one and
     * moves to the end.
     */
    fun newAddress(newAddress: Address): CheckoutDeliveryItem {
        val newDeliveryItem = CheckoutDeliveryItem.create(newAddress)
        addresses.removeAll { it.id == newDeliveryItem.id }
        addresses.add(newDeliveryItem)
        post()
        return newDeliveryItem
    }

    fun withFavPickupPoint(newFavPickupPoint: PickupPoint) {
        favPickupPoint = CheckoutDeliveryItem.create(newFavPickupPoint, isFavourite = true)
        post()
    }

    fun withRecPickupPoint(newRecPickupPoint: PickupPoint?, estimation: CheckoutDeliveryInterval?) {
        recPickupPoint = newRecPickupPoint?.let { CheckoutDeliveryItem.create(it, isRecommendation = true, estimation = estimation) }
    }

    fun withType(newItemType: CheckoutDeliveryItemType) {
        itemType = newItemType
        // Clears the single-item override, so activation falls back to matching the selected type.
        overrideActivationItem = null
        post()
    }

    fun withLocation(newLocation: Location, withPost: Boolean) {
        location = newLocation
        if (withPost) {
            post()
        }
    }

    fun withEmptyState(newEmptyState: DeliveryEmptyState) {
        emptyState = newEmptyState
    }

    fun activateOnlyThisItem(item: CheckoutDeliveryItem) {
        overrideActivationItem = item
        post()
    }

    private fun post() {
        val finalListItems = LinkedHashSet<CheckoutDeliveryItem?>()
        favPickupPoint?.let { fav ->
            val loadedPickup = pickupPoints.firstOrNull { pickup -> pickup.isTheSame(fav) }
            // The favourite stays enabled only if it was enabled and its loaded match is enabled
            // too. With no match, it keeps its own flag.
            fav.isEnabled = fav.isEnabled && (loadedPickup?.isEnabled ?: true)
            (fav.item as? PickupPoint)?.isBusy = (loadedPickup?.item as? PickupPoint)?.isBusy == true
            fav.updateBusyStatus(loadedPickup?.isBusy == true)
        }

        recPickupPoint?.let { rec ->
            val loadedPickup = pickupPoints.firstOrNull { pickup -> pickup.isTheSame(rec) }
            rec.isEnabled = rec.isEnabled && (loadedPickup?.isEnabled ?: true)
            (rec.item as? PickupPoint)?.isBusy = (loadedPickup?.item as? PickupPoint)?.isBusy == true
            val isFavourite = rec == favPickupPoint
            rec.updateBusyStatus(loadedPickup?.isBusy == true)
            rec.updateFavouriteStatus(isFavourite)
        }

        // Recommended and favourite go first. Nulls are removed below, and the set keeps the first
        // of any equal entries.
        finalListItems.add(recPickupPoint)
        finalListItems.add(favPickupPoint)
        finalListItems.addAll(pickupPoints)
        finalListItems.addAll(addresses)

        // Drops items whose type the empty state does not mark as eligible. Each kept item is
        // copied with a fresh active flag.
        val finalListEnabled = finalListItems
            .filterNotNull()
            .filter { emptyState.isEligibleForType(it.itemType) }
            .map {
                // An override activates only the item with its id. Otherwise, every item of the
                // selected type is active.
                val isActive = overrideActivationItem?.let { anItem ->
                    it.id == anItem.id
                } ?: run {
                    it.itemType == itemType
                }
                it.copy(isActive = isActive)
            }

        // With no location set, the value is left unchanged.
        location?.let { value = finalListEnabled.sortedWith(deliveryItemsComparator) }
    }

    fun updatePickupPoint(item: CheckoutDeliveryItem) {
        // Changes the stored item in place without posting, so the new busy state shows on the
        // next post.
        pickupPoints.firstOrNull { it.id == item.id }?.updateBusyStatus(item.isBusy)
    }
}
