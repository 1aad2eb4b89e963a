/*
 * Shows the user's saved favorite pickup point with its name, address and schedule or an
 * unavailable notice, a map pin, and a navigation button. init wires the change button, then
 * either loads at once when Play services are missing or waits for onMapReady, which stores the
 * map and loads. Both paths end in loadOfflineFavoritePickupPoint, whose success callback redraws
 * the views and keeps the point in pickupPoint. The change button opens the checkout pickup point
 * selection screen for a result, and an accepted result triggers a fresh load. Because map stays
 * null until onMapReady, a load before then updates the text but places no pin.
 */
package ro.calmero.android.cleancode.delivery.favorite

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.UnsupportedEncodingException

import org.koin.android.ext.android.inject

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.view.ActivityCheckoutPickupPointSelection
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetFavPickupPointTask
import ro.calmero.android.cleancode.delivery_v2.utils.createPinMapDrawable
import ro.calmero.android.cleancode.delivery_v2.utils.getDeliveryCoordinatesAsLatLng
import ro.calmero.android.cleancode.delivery_v2.utils.getPickupPointNavigationUri
import ro.calmero.android.holders.LocationContainer
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.views.FRegularBoldTextView
import ro.calmero.android.views.FontTextView
import ro.calmero.android.views.checkout.delivery.CheckoutViewPickupPointSchedule

class ActivityFavoritePickupPoint : NavigatingEmagActivity(), OnMapReadyCallback {

    /**
     * Null until onMapReady runs; moveMapToPickupPoint reaches it only through a safe call, so
     * while it is null the pin and camera steps are skipped.
     */
    private var map: GoogleMap? = null
    /**
     * Last favorite returned by the task. It is null until the first successful load, and then the
     * selection screen is started with a null location.
     */
    private var pickupPoint: PickupPoint? = null
    /**
     * Resolved lazily through Koin on first use, which is the first load.
     */
    private val getFavPickupPointTask: GetFavPickupPointTask by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_favorite_pickup_point)
    }

    /**
     * Listeners are set before the map so that the change button works even if the map never
     * becomes ready.
     */
    override fun init() {
        super.init()
        handleListeners()
        initMap()
    }

    private fun initMap() {
        // Without Play services there is no map: the favorite is loaded directly, as the selection
        // screen starts its list. Otherwise, if the fragment is missing or is not a
        // SupportMapFragment, onMapReady never runs and nothing is loaded.
        if (!Utils.checkPlayServicesAvailable(this)) {
            loadOfflineFavoritePickupPoint()
            return
        }
        val mapFragment = supportFragmentManager.findFragmentById(R.id.frag_pickup_points_list_map)
        (mapFragment as? SupportMapFragment)?.getMapAsync(this)
    }

    /**
     * The map is stored before loading so that the success callback can place the pin. When Play
     * services are present, this is the only place the favorite gets loaded.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap?.let {
            googleMap.uiSettings?.isMapToolbarEnabled = false
            // Map clicks are intentionally ignored
            googleMap.setOnMapClickListener {  }
        }
        map = googleMap
        loadOfflineFavoritePickupPoint()
    }

    private fun handleListeners() {
        findViewById<FRegularBoldTextView>(R.id.tvChoosePickupPoint).setOnClickListener {
            // The selection screen is seeded with the stored point's region and locality, and its
            // answer comes back under PICKUP_POINT_REQUEST.
            startActivityForResult(
                ActivityCheckoutPickupPointSelection.getStartIntent(this, pickupPoint?.let { LocationContainer.create(it.region, it.locality, null) },
                    null, null, RefererTrackerLinks.MY_ACCOUNT.value, false),
                PICKUP_POINT_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, missing data, or a result without the "delivery_pickup_point" extra
        // leaves the current display unchanged.
        if (requestCode == PICKUP_POINT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            data.apply {
                if (hasExtra("delivery_pickup_point")) {
                    val pickupPoint = getSerializableExtra("delivery_pickup_point") as? PickupPoint
                    // The favorite is reloaded rather than taken from the result
                    loadOfflineFavoritePickupPoint()
                }
            }
        }
    }

    /**
     * Shows the map container whenever a point is given. Any exception while building the marker
     * is printed and treated as having no marker, so the container can stay visible with no pin.
     */
    private fun moveMapToPickupPoint(pickupPoint: PickupPoint?) {
        pickupPoint?.let {
            findViewById<FrameLayout>(R.id.flPickupPointMap).show()
            val markerOptions = try {
                createMarkerOptionsFrom(it)
            } catch (e : Exception) {
                e.printStackTrace()
                null
            }
            markerOptions?.let {
                val location = markerOptions.position
                location?.let {
                    map?.apply {
                        // Clearing first leaves only the new favorite's pin after a reload; the
                        // camera then centres on it at zoom 15.
                        clear()
                        addMarker(markerOptions)
                        moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f))
                    }
                }
            }
        }
    }

    /**
     * Returns null when the point has no coordinates, and then no pin is added and the camera
     * stays where it was.
     */
    private fun createMarkerOptionsFrom(pickupPoint: PickupPoint): MarkerOptions? {
        return pickupPoint.getDeliveryCoordinatesAsLatLng()?.let { coordinates ->
            MarkerOptions()
                .position(coordinates)
                .title(pickupPoint.name)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(
                    pickupPoint.createPinMapDrawable(false, true, false)))
        }
    }

    /**
     * On success the views are redrawn from result.data and only then is the point stored. On
     * error only the map container is hidden, so the text views keep whatever they showed before.
     */
    private fun loadOfflineFavoritePickupPoint() {
        getFavPickupPointTask.execute(KtDisposableSingleObserver(
            { result ->
                result.data.let {
                    updatePickupPointDetails(it)
                    pickupPoint = it
                }
            },
            {
                findViewById<FrameLayout>(R.id.flPickupPointMap).hide()
            }),
            GetFavPickupPointTask.Params(true))

    }

    private fun updatePickupPointDetails(pickupPoint: PickupPoint?) {
        // With a null point the container is hidden, moveMapToPickupPoint does nothing and the
        // name is set to an empty string. The rest of the method still runs.
        if (pickupPoint == null)
            findViewById<FrameLayout>(R.id.flPickupPointMap).hide()
        moveMapToPickupPoint(pickupPoint)
        findViewById<AppCompatTextView>(R.id.tvPickupPointInfo).hide()
        findViewById<AppCompatTextView>(R.id.tvPickupPointName).apply { show() }.text = pickupPoint?.name.orEmpty()
        findViewById<FRegularBoldTextView>(R.id.tvChoosePickupPoint).setText(R.string.label_change_favorite_delivery_point)

        // Both tests use the same normalized isActive value, so exactly one of the two detail
        // layouts is applied on each load.
        if (pickupPoint?.isActive().normalize())
            showDetailsForAvailablePickupPoint(pickupPoint)
        else if (!pickupPoint?.isActive().normalize())
            showDetailsForUnavailablePickupPoint(pickupPoint)

        // The listener is replaced on every load, so it always navigates to the point from the
        // latest load.
        findViewById<FloatingActionButton>(R.id.fabPickupPointNavigate).setOnClickListener {
            navigate(pickupPoint)
        }
    }

    /**
     * The schedule view is shown and filled only when the point has a schedule. Without one, the
     * view keeps its earlier visibility and content.
     */
    private fun showDetailsForAvailablePickupPoint(pickupPoint: PickupPoint?) {
        findViewById<FontTextView>(R.id.tvFavoritePickupPointAddressLabel).show()
        findViewById<FontTextView>(R.id.tvFavoritePickupPointAddress).apply { show() }.text = pickupPoint?.address.orEmpty()
        findViewById<FontTextView>(R.id.tvFavoriteScheduleLabel).show()
        pickupPoint?.schedule?.let { schedule ->
            findViewById<CheckoutViewPickupPointSchedule>(R.id.pickupPointSchedule).apply { show() }.addUpdateScheduleContent(schedule)
        }
        findViewById<AppCompatTextView>(R.id.tvPickupPointUnavailableInfo).hide()
        findViewById<AppCompatTextView>(R.id.tvPickupPointSelectOther).hide()
    }

    /**
     * Undoes every view that showDetailsForAvailablePickupPoint shows and reveals the two
     * unavailable notices, so switching between states leaves nothing stale.
     */
    private fun showDetailsForUnavailablePickupPoint(pickupPoint: PickupPoint?) {
        findViewById<FontTextView>(R.id.tvFavoritePickupPointAddressLabel).hide()
        findViewById<FontTextView>(R.id.tvFavoritePickupPointAddress).hide()
        findViewById<FontTextView>(R.id.tvFavoriteScheduleLabel).hide()
        findViewById<CheckoutViewPickupPointSchedule>(R.id.pickupPointSchedule).hide()
        findViewById<AppCompatTextView>(R.id.tvPickupPointUnavailableInfo).show()
        findViewById<AppCompatTextView>(R.id.tvPickupPointSelectOther).show()
    }

    /**
     * Opens the navigation URI with ACTION_VIEW only when some app can handle it; otherwise the
     * tap does nothing. An UnsupportedEncodingException while building the URI is logged, not
     * thrown.
     */
    private fun navigate(pickupPoint: PickupPoint?) {
        try {
            val i = Intent(Intent.ACTION_VIEW, pickupPoint.getPickupPointNavigationUri())
            if (i.resolveActivity(packageManager) != null)
                startActivity(i)
        } catch (e: UnsupportedEncodingException) {
            LogUtils.LOGE("ActivityDeliveryEstimate", e.localizedMessage)
        }
    }

    companion object {
        /**
         * Must match the request code checked in onActivityResult, or selection results are
         * ignored.
         */
        private const val PICKUP_POINT_REQUEST = 11
        /**
         * The intent carries no extras because the screen fetches the favorite itself.
         */
        @JvmStatic
        fun getStartIntent(context: Context) = Intent(context, ActivityFavoritePickupPoint::class.java)
    }
}
