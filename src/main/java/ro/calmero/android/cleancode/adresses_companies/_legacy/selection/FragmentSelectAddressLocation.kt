/*
 * Lets the user place an address on a Google map and sends the confirmed address back to the
 * calling activity. The address and flow arguments are read lazily and passed to the view model.
 * onViewCreated collects the view model's UI state while the fragment is started: it stores
 * coordinates and may move the camera, or finishes the activity when an address result arrives.
 * setupView loads the map asynchronously, and the confirm button sends the map circle's center to
 * the view model. prevCoordinates is shared by the state collector and the map callback, so
 * whichever of the two runs second positions the camera.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.selection

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.GoogleMapConstants
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.MapCircle
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.moveCameraToThisCountry
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.adapter.DeliveryItemVH
import ro.calmero.android.cleancode.edgetoedge.applySystemBarInsetsPadding
import ro.calmero.android.cleancode.user_v2._address.data.model.Address

class FragmentSelectAddressLocation : EmagFragment() {
    private var googleMap: GoogleMap? = null
    /**
     * Null if no argument was stored under keyAddress. Because the read is lazy, arguments must be
     * set before the first access.
     */
    private val address: Address? by lazy { arguments?.getSerializable(FactoryIntent.keyAddress) as Address? }
    private val flow: AddressLocationFlow? by lazy { arguments?.getSerializable(FactoryIntent.keyFlow) as AddressLocationFlow? }
    /**
     * The lazily read address and flow become view model parameters, so they are read when the
     * model is first used.
     */
    internal val model: SelectAddressLocationVM by viewModel { parametersOf(lazyErrorHandler, address, flow) }

    override var statusBarConfiguration: StatusBarConfiguration? = StatusBarConfiguration.builder {
        color { Color.TRANSPARENT }
        transparent { true }
        light { true }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_select_address_location)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on every start, so no state is handled
            // while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.addressLocationUiState.collect {
                        when (it) {
                            is SelectAddressLocationVM.AddressLocationUiState.Coordinates -> {
                                // Stored even when the camera is not moved, so the map-ready
                                // callback can still use these coordinates later.
                                prevCoordinates = it.coordinates
                                // When shouldUpdateMap is false, the camera stays where the user
                                // left it.
                                if (it.shouldUpdateMap) {
                                    updateMapLocation()
                                }
                            }

                            is SelectAddressLocationVM.AddressLocationUiState.AddressResult -> finishWithResultOk(it.address)
                            // The Empty state needs no action.
                            SelectAddressLocationVM.AddressLocationUiState.Empty -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)

        // Info label over the map
        val tvInfo = view.findViewById<View>(R.id.tvInfo)
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map may become ready before or after the first coordinates arrive. Calling
        // updateMapLocation here covers the case where the coordinates came first.
        mapFragment.getMapAsync { googleMap: GoogleMap ->
            this.googleMap = googleMap
            // Shows the country first; updateMapLocation then animates to the stored coordinates,
            // if any, over this view.
            googleMap.moveCameraToThisCountry(context?.resources?.getStringArray(R.array.country_coordinates_array))
            updateMapLocation()

            //confirm address location button
            view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
                // The confirmed point is the center of the circle built from the current map view,
                // not the address's original coordinates.
                val cCenter = MapCircle.fromMap(googleMap).center
                model.updateAddress(cCenter.latitude, cCenter.longitude)
            }

            // Apply custom style.
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    view.context, R.raw.map_theme
                )
            )

            // After 3 sec, hide the info label as soon as the map starts moving
            tvInfo.postDelayed({ googleMap.setOnCameraMoveStartedListener { tvInfo.hide() } }, 3000)
        }

        // Back press on toolbar functionality
        view.findViewById<View>(R.id.ivBack).setOnClickListener {
            runWithActivity { activity ->
                activity.onBackPressed()
            }
        }
        // Pads the container for the system bars so content is not drawn under the transparent
        // status bar.
        view.findViewById<View>(R.id.flContainer).applySystemBarInsetsPadding(true, true)

        // Cancel
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            runWithActivity { activity ->
                activity.onBackPressed()
            }
        }

        //show address view holder with the selected address
        address?.let {
            // Shows the address being placed, using the same view holder as the checkout delivery
            // list.
            DeliveryItemVH(view.findViewById(R.id.layAddress)).bind(CheckoutDeliveryItem.create(it))
        }
    }

    internal var prevCoordinates: LatLng? = null

    /**
     * Does nothing until both coordinates and the map exist. The state collector supplies the
     * coordinates and the map callback supplies the map, so the camera moves on whichever call
     * comes second.
     */
    internal fun updateMapLocation() {
        prevCoordinates?.let { coordinates ->
            val update = CameraUpdateFactory.newLatLngZoom(
                coordinates,
                GoogleMapConstants.singleItemZoomLevel
            )
            googleMap?.animateCamera(update)
        }
    }

    /**
     * The flow from the arguments is echoed back with the address, so the caller can tell which
     * flow the result belongs to. The result is set on the hosting activity, which then finishes.
     */
    internal fun finishWithResultOk(address: Address) {
        val returnIntent = Intent()
        returnIntent.putExtra(FactoryIntent.keyAddress, address)
        returnIntent.putExtra(FactoryIntent.keyFlow, flow)
        runWithActivity { activity ->
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }
    }

    /**
     * Keys used both for the fragment arguments and for the extras of the result intent.
     */
    object FactoryIntent {
        const val keyAddress = "keyAddress"
        const val keyFlow = "keyFlow"
    }

    companion object {
        /**
         * [address] selected address
         * [flow] address location flow, returned together with the result
         */
        @JvmStatic
        fun newInstance(address: Address, flow: AddressLocationFlow): FragmentSelectAddressLocation {
            // Both values are stored as Serializable and read back by the lazy address and flow
            // properties.
            return FragmentSelectAddressLocation().apply {
                arguments = Bundle().apply {
                    putSerializable(FactoryIntent.keyAddress, address)
                    putSerializable(FactoryIntent.keyFlow, flow)
                }
            }
        }
    }
}
