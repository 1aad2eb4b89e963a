/*
 * Renders delivery items on a Google Map through the clustering library. The cluster manager calls
 * these overrides, which ask a MarkerIconGenerator for a bitmap and wrap it in a BitmapDescriptor.
 * A single item's icon size depends on whether the item is active, and its marker title is the
 * item id. A cluster's icon is built from its items' tint, size and count. The "before rendered"
 * hooks style new markers and the "updated" hooks restyle existing ones, so each pair must set the
 * same properties.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem

class DeliveryItemsMarkerRenderer(
    ctx: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<CheckoutDeliveryItem>
) : DefaultClusterRenderer<CheckoutDeliveryItem>(ctx, map, clusterManager) {

    /**
     * Takes the application context, so the generator does not keep the Context passed to the
     * constructor.
     */
    private val markerIconGenerator = MarkerIconGenerator(ctx.applicationContext)

    override fun onBeforeClusterItemRendered(
        item: CheckoutDeliveryItem,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(getMarkerItemIcon(item)).title(item.id)
    }

    override fun onClusterItemUpdated(
        item: CheckoutDeliveryItem,
        marker: Marker
    ) {
        // Sets both icon and title again, matching onBeforeClusterItemRendered, so an existing
        // marker shows the changed item the same way a new one would.
        marker.setIcon(getMarkerItemIcon(item))
        marker.setTitle(item.id)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<CheckoutDeliveryItem>,
        markerOptions: MarkerOptions
    ) {
        val items = cluster.items
        markerOptions.icon(getMarkerClusterIcon(items))
    }

    override fun onClusterUpdated(
        cluster: Cluster<CheckoutDeliveryItem>,
        marker: Marker
    ) {
        val items = cluster.items
        marker.setIcon(getMarkerClusterIcon(items))
    }

    /**
     * Active items are drawn Big and others Small. If the generator returns no bitmap, the result
     * is null instead of a descriptor.
     */
    fun getMarkerItemIcon(item: CheckoutDeliveryItem): BitmapDescriptor? {
        return markerIconGenerator.getMarkerItemIcon(
            item.markerIcon,
            getMarkerIconTintColor(item),
            if (item.isActive) {
                MarkerSize.Big
            } else {
                MarkerSize.Small
            }
        )?.let {
            BitmapDescriptorFactory.fromBitmap(it)
        }
    }

    /**
     * The label is the cluster's item count, for example 12 items give the text "12".
     */
    fun getMarkerClusterIcon(clustedItems: Collection<CheckoutDeliveryItem>): BitmapDescriptor? {
        return markerIconGenerator.getMarkerClusterIcon(
            getClusterTintColor(clustedItems),
            getClusterSize(clustedItems),
            clustedItems.size.toString()
        )?.let {
            BitmapDescriptorFactory.fromBitmap(it)
        }
    }

}
