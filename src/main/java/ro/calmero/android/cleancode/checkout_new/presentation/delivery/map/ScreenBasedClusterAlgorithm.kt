/*
 * Wraps the given ClusterAlgorithm in a pre-caching decorator and a screen-based adapter, and has
 * it recluster on every camera movement, not only on zoom changes.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.map

import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter

import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem

class ScreenBasedClusterAlgorithm(algorithm: ClusterAlgorithm) : ScreenBasedAlgorithmAdapter<CheckoutDeliveryItem>(PreCachingAlgorithmDecorator<CheckoutDeliveryItem>(algorithm)) {

	override fun shouldReclusterOnMapMovement(): Boolean {
		// Let's do the clusters every time camera is changed.
		return true
	}
}
