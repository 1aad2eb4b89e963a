/*
 * Works out how delivery items changed between an old and a new list, then applies that change to
 * a Google Maps ClusterManager. Items are matched with isTheSame. Unmatched new items are added,
 * matched items for which justContentDifferent is true are updated, and unmatched old items are
 * removed. dispatchUpdatesTo removes, adds and updates, then reclusters.
 */
package ro.calmero.android.cleancode.checkout_new.util

import com.google.maps.android.clustering.ClusterManager

import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem

class CheckoutDeliveryItemDiff(private val old: List<CheckoutDeliveryItem>, private val new: List<CheckoutDeliveryItem>) {
    fun calculateDiff(): DiffResult {
        // Starts as a copy of every old item, and each old item that matches a new one is taken
        // out, so only removals are left.
        val removed = old.toMutableList()
        val added = mutableListOf<CheckoutDeliveryItem>()
        val updated = mutableListOf<CheckoutDeliveryItem>()

        new.forEach { newItem ->
            val oldItem = old.find { it.isTheSame(newItem) }
            if (oldItem != null) {
                if (oldItem.justContentDifferent(newItem)) {
                    updated.add(newItem)
                }

                removed.remove(oldItem)
            } else {
                added.add(newItem)
            }
        }

        return DiffResult(removed, added, updated)
    }

    inner class DiffResult(
        private val removed: List<CheckoutDeliveryItem>,
        private val added: List<CheckoutDeliveryItem>,
        private val updated: List<CheckoutDeliveryItem>
    ) {
        fun dispatchUpdatesTo(clusterManager: ClusterManager<CheckoutDeliveryItem>) {
            clusterManager.removeItems(removed)
            clusterManager.addItems(added)
            updated.forEach(clusterManager::updateItem)

            // Reclustering runs once, after all removals, additions and updates.
            clusterManager.cluster()
        }
    }
}
