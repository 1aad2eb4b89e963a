/*
 * Runs a ClusterManager for checkout delivery items on a GoogleMap: it registers itself for the
 * map's camera-idle, marker-click and info-window-click events and routes item clicks to a
 * MarkerListener. setData keeps its own items list in step with the manager through a diff, and
 * click handlers look the clicked item up in that list. Two fields, the selected item and the item
 * closest to it, decide what the shared info window adapter draws and whether a marker's info
 * window is shown or hidden. Markers are matched to items by comparing marker titles with item
 * ids.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.map

import android.content.Context
import android.os.Handler
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.util.CheckoutDeliveryItemDiff

class DeliveryClusterManager (
    ctx: Context,
    private val map: GoogleMap,
    private val markerListener: MarkerListener
) : ClusterManager<CheckoutDeliveryItem>(ctx, map) {

    private val clusterAlgorithm = ClusterAlgorithm()

    internal var currentlySelectedItem : CheckoutDeliveryItem? = null

    internal var currentClosestItemToSelection : CheckoutDeliveryItem? = null

    private val items = mutableListOf<CheckoutDeliveryItem>()

    /**
     * Builds a new DeliveryMarkerInfoView for each request; it is bound only when a closest item
     * is set, otherwise the view is left unbound.
     */
    private val infoAdapter = object : GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View {
            return DeliveryMarkerInfoView(ctx).apply {
                currentClosestItemToSelection?.let {
                    this.bind(it, currentlySelectedItem)
                }
            }
        }

        // Returning null here is fine, because getInfoWindow never returns null and Maps then uses
        // that view as the whole window.
        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    /**
     * The setter turns map scroll gestures on or off before the value is stored.
     */
    var isMapDraggable = true
        set(value) {
            map.uiSettings.setScrollGesturesEnabled(value)
            field = value
        }

    /**
     * Registering this manager as the map's listeners lets re-clustering happen on camera idle and
     * clicks reach the cluster handlers; the map adapter is markerManager so the item collection's
     * own infoAdapter is used.
     */
    init {
        renderer = DeliveryItemsMarkerRenderer(ctx, map, this)
        map.setOnCameraIdleListener(this)
        map.setOnMarkerClickListener(this)
        map.setOnInfoWindowClickListener(this)
        map.uiSettings.isMapToolbarEnabled = false
        map.setInfoWindowAdapter(markerManager)
        markerCollection.setInfoWindowAdapter(infoAdapter)
        algorithm = ScreenBasedClusterAlgorithm(clusterAlgorithm)

        // The listener gets the instance from items with the same id, falling back to the clicked
        // item; returning true marks the click as handled.
        setOnClusterItemClickListener { clusterItem ->
            markerListener.onMarkerClick(items.firstOrNull { it.id == clusterItem.id } ?: clusterItem)
            true
        }

        setOnClusterItemInfoWindowClickListener { clusterItem ->
            markerListener.onMarkerWindowClick(items.firstOrNull { it.id == clusterItem.id} ?: clusterItem, currentClosestItemToSelection != null)
        }

        // A cluster click moves the camera over its items and is marked as handled.
        setOnClusterClickListener { cluster ->
            this.map.moveCameraToTheseItems(cluster.items, 1000)
            true
        }
    }

    /**
     * The diff is calculated before items is cleared, because it reads the old contents of that
     * same list; clearing first would diff against an empty list.
     */
    fun setData(newItems: List<CheckoutDeliveryItem>) {
        CheckoutDeliveryItemDiff(old = this.items, new = newItems).calculateDiff().also { result ->
            //update the existing items list in place instead of creating a new instance
            this.items.clear()
            this.items.addAll(newItems)
            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * Clearing the closest item makes the info window adapter and toggleInfoWindow treat the new
     * selection as having no nearby pickup.
     */
    fun moveCameraToNewSelectedItem(item : CheckoutDeliveryItem) {
        currentlySelectedItem = item
        currentClosestItemToSelection = null
        val onFinished: () -> Unit = {
            val toggleSelectedMarkerInfoWindow = {
                getMarkerForItem(item)?.hideInfoWindow()
            }
            getMarkerForItem(item)?.hideInfoWindow() ?: Handler().postDelayed({ toggleSelectedMarkerInfoWindow() }, 500L)
        }
        map.moveCamera(deliveryItem = item, onFinish = onFinished)
    }

    /**
     * Shows the window for the nearest item, or for the selection itself when there is none; with
     * a null nearestItem toggleInfoWindow hides it, since the closest item is now null. A missing
     * marker is retried once after 1000 ms.
     */
    fun showNearestItemInfoWindow(currentSelection: CheckoutDeliveryItem, nearestItem: CheckoutDeliveryItem?) {
        currentClosestItemToSelection = nearestItem
        (nearestItem ?: currentSelection).let { itemToShow ->
            getMarkerForItem(itemToShow)?.let { marker ->
                toggleInfoWindow(marker)
            } ?: Handler().postDelayed({
                getMarkerForItem(itemToShow)?.let { toggleInfoWindow(it) }
            }, 1000)
        }
    }

    private fun toggleInfoWindow(marker: Marker) {
        // Shown only while a closest item is stored, since the adapter has nothing to bind
        // otherwise.
        if (currentClosestItemToSelection != null) {
            marker.showInfoWindow()
        } else{
            marker.hideInfoWindow()
        }
    }

    fun moveCamera(latLng: LatLng, zoom: Float = GoogleMapConstants.singleItemZoomLevel) {
        map.moveCamera(
            latLng = latLng,
            zoom = zoom
        )
    }

    private fun getItemForMarker(marker: Marker) = items.firstOrNull {  it.id == marker.title  }

    /**
     * Returns null when no marker in markerCollection has the item id as its title, which is why
     * callers retry later.
     */
    private fun getMarkerForItem(item: CheckoutDeliveryItem): Marker? = markerCollection.markers.firstOrNull { item.id == it.title }

    interface MarkerListener {
        fun onMarkerClick(item: CheckoutDeliveryItem)
        /**
         * isClosestPickup is true when the window was opened for a closest item found from a
         * selection.
         */
        fun onMarkerWindowClick(item : CheckoutDeliveryItem, isClosestPickup: Boolean)
    }
}
