/*
 * Uses the Maps utility's distance-based clustering, but records each getClusters result in
 * currentClusters so other code can read the last computed clusters.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.map

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem

class ClusterAlgorithm : NonHierarchicalDistanceBasedAlgorithm<CheckoutDeliveryItem>() {

    /**
     * Null until the first getClusters call, then replaced by each new result.
     */
    var currentClusters: Set<Cluster<CheckoutDeliveryItem>>? = null

    override fun getClusters(zoom: Float): Set<Cluster<CheckoutDeliveryItem>> {
        return super.getClusters(zoom).also { currentClusters = it }
    }
}
