/*
 * Extension helpers for the checkout delivery map. They provide a debounced, thresholded stream of
 * camera positions and animated camera moves to a point, an item or the bounds of several items.
 * They also keep map padding in step with a bottom sheet and choose the icon, tint and size for
 * delivery markers and clusters.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.map

import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterItem

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.asLatLng
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.delivery_v2.utils.getOpIconDrawable
import ro.calmero.android.holders.PickupPoint

/**
 * Sets the map's single camera-move listener, replacing any earlier one. Debounce emits only after
 * moves pause for 500 ms. The filter passes a circle only when its distance or zoom difference
 * from the last emitted circle is at least half that circle's radius, and doOnNext then stores it
 * in previousCircle as the new reference.
 */
fun GoogleMap.cameraUpdates(): Observable<MapCircle> {
	var previousCircle = MapCircle.getDefault()
	val cameraMapUpdates = PublishSubject.create<MapCircle>()
	setOnCameraMoveListener {
		if (!cameraMapUpdates.hasComplete()) {
			cameraMapUpdates.onNext(MapCircle.fromMap(this))
		}
	}
	return cameraMapUpdates
			.subscribeOn(Schedulers.computation())
			.observeOn(Schedulers.computation())
			.debounce(500, TimeUnit.MILLISECONDS)
			.filter { it.distanceTo(previousCircle) >= previousCircle.radius / 2 || it.zoomDifference(previousCircle) >= previousCircle.radius / 2 }
			.doOnNext { previousCircle = it }
}

fun GoogleMap.moveCameraToThisCountry(coordinatesArray: Array<String>?) {
	if (coordinatesArray != null) {
		try {
			// Expects latitude at index 0 and longitude at index 1; a short array or unparsable
			// text is caught and logged, and the camera stays put.
			val latLng = LatLng(coordinatesArray[0].toDouble(), coordinatesArray[1].toDouble())
			moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, GoogleMapConstants.initialMapZoomLevel))
		} catch (e: Exception) {
			e.printStackTrace()
		}

	}
}

fun GoogleMap.moveCamera(circle: MapCircle) {
	// Uses the circle's radius as the zoom level.
	val update = CameraUpdateFactory.newLatLngZoom(circle.center, circle.radius.toFloat())
	animateCamera(update, 1000, null)
}

fun GoogleMap.moveCamera(
		deliveryItem: CheckoutDeliveryItem,
		zoom: Float = GoogleMapConstants.singleItemZoomLevel,
		onFinish: (() -> Unit)? = null
) {
	// When the item has no coordinates, or they do not convert, nothing moves and onFinish is
	// never called.
	deliveryItem.coordinates?.asLatLng()?.run {
		moveCamera(this, zoom, onFinish)
	}
}

fun GoogleMap.moveCamera(
		latLng: LatLng,
		zoom: Float = GoogleMapConstants.singleItemZoomLevel,
		onFinish: (() -> Unit)? = null
) {
	val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
	// onCancel also calls onFinish, so the caller still continues when another camera move
	// interrupts this one.
	animateCamera(update, getAnimationDurationForCoordinates(latLng), object : GoogleMap.CancelableCallback {
		override fun onFinish() {
			onFinish?.invoke()
		}

		override fun onCancel() {
			onFinish?.invoke()
		}
	})
}

fun GoogleMap.getAnimationDurationForCoordinates(coordinates: LatLng): Int {
	// Distance is in meters from the current camera target: 80 m gives 100 ms, 250 m gives 500 ms
	// and 2 km gives 1000 ms.
	val distance = SphericalUtil.computeDistanceBetween(cameraPosition.target, coordinates)
	return when {
		distance < 100 -> 100
		distance < 500 -> 500
		else -> 1000
	}
}

fun GoogleMap.moveCameraToTheseItems(
		list: Collection<ClusterItem>,
		duration: Int = 1000,
		padding: Int? = null,
		onFinish: (() -> Unit)? = null
) {
	// An empty list moves nothing and never calls onFinish.
	if (list.isNotEmpty()) {
		val boundsBuilder = LatLngBounds.builder()
		list.forEach { boundsBuilder.include(it.position) }
		animateCamera(
				CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding
						?: GoogleMapConstants.defaultPadding),
				duration,
				object : GoogleMap.CancelableCallback {
					override fun onFinish() {
						onFinish?.invoke()
					}

					override fun onCancel() {
						onFinish?.invoke()
					}
				}
		)
	}
}

fun GoogleMap.updatePaddingsFromBottomSheetState(bottomSheetBehavior: BottomSheetBehavior<*>, defaultPaddings: Rect) {
	//initiate map padding from view
	setPadding(defaultPaddings)
	// Each call adds another callback, so repeated calls stack listeners on the same sheet.
	bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
		override fun onStateChanged(bottomSheet: View, newState: Int) {
			// When collapsed, the peek height is reserved at the bottom and the default padding is
			// used on the other sides; every other state restores the given defaults.
			val paddings = if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
				createMapPaddings(
						bottom = bottomSheetBehavior.peekHeight
				)
			} else defaultPaddings
			setPadding(paddings)
		}

		override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
	})
}

fun GoogleMap.setPadding(paddings: Rect) {
	setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
}

fun createMapPaddings(left: Int = GoogleMapConstants.defaultPadding, top: Int = GoogleMapConstants.defaultPadding, right: Int = GoogleMapConstants.defaultPadding, bottom: Int = GoogleMapConstants.defaultPadding): Rect {
	return Rect(left, top, right, bottom)
}

/**
 * A favourite shows the favourite icon whatever its type.
 */
@get:DrawableRes
val CheckoutDeliveryItem.markerIcon: Int
	get() =
		if (isFavourite) R.drawable.ic_favorite_blue_24dp
		else when (itemType) {
			CheckoutDeliveryItemType.Courier -> R.drawable.ic_checkout_delivery_tab_address
			CheckoutDeliveryItemType.Easybox -> R.drawable.ic_checkout_delivery_tab_easybox
			CheckoutDeliveryItemType.Fanbox -> R.drawable.ic_checkout_delivery_tab_fanbox
			CheckoutDeliveryItemType.Showroom -> R.drawable.ic_checkout_delivery_tab_showroom
			// The item must be a PickupPoint here, or the cast throws ClassCastException.
			CheckoutDeliveryItemType.PostalOffice -> (item as PickupPoint).getOpIconDrawable()
			CheckoutDeliveryItemType.Electronic -> R.drawable.ic_checkout_electronic_delivery
			CheckoutDeliveryItemType.CourierOffice -> R.drawable.ic_checkout_delivery_tab_courier_office
		}

@ColorRes
fun getMarkerIconTintColor(item: CheckoutDeliveryItem, inactiveColorRes: Int = R.color.black): Int {
	// Order sets priority: disabled over busy, busy over favourite, favourite over inactive; the
	// type's selection color is left for enabled, idle, non-favourite, active items.
	return when {
		!item.isEnabled -> R.color.mainGrayDisabled
		item.isBusy -> R.color.checkout_busy
		item.isFavourite -> R.color.emag_red
		!item.isActive -> inactiveColorRes
		else -> item.itemType.selectionColorResId
	}
}

@ColorRes
fun getClusterTintColor(clustedItems: Collection<CheckoutDeliveryItem>): Int {
	// Uses the first active item in iteration order; an empty collection or one with no active
	// items gives black.
	return clustedItems.firstOrNull { it.isActive }?.itemType?.selectionColorResId ?: R.color.black
}

fun getClusterSize(clustedItems: Collection<CheckoutDeliveryItem>): MarkerSize {
	return if (clustedItems.isNotEmpty() && clustedItems.any { it.isActive }) MarkerSize.Big
	else MarkerSize.Small
}
