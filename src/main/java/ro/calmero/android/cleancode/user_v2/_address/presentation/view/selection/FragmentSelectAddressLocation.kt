/*
 * Lets the user pick a map point for an address and hands the outcome back to the hosting
 * activity. The address and flow arrive through the arguments bundle that newInstance fills, go to
 * the view model as parameters, and the flow is copied into the result intent. The view model's UI
 * state drives the screen: coordinates move the camera, and an address result finishes the
 * activity with RESULT_OK. Confirming sends the center of the map circle to the view model. A
 * camera move needs both stored coordinates and a loaded map, so whichever of the two arrives last
 * triggers it.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.selection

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

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel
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
import ro.calmero.android.cleancode.user_v2._address.data.model.Address

class FragmentSelectAddressLocation : EmagFragment() {

    /**
     * Null when the fragment was built without these arguments; the view model then gets null for
     * the address too.
     */
    private val address: Address? by lazy {
        arguments?.getSerializable("keyAddress") as Address?
    }

    private val flow: AddressLocationFlow? by lazy<AddressLocationFlow?> {
        arguments?.getSerializable("keyFlow") as AddressLocationFlow?
    }

    /**
     * Created on first read, in the state collector or the confirm click; Koin receives the error
     * handler, address and flow as parameters in that order.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel<SelectAddressLocationVM> { parametersOf(lazyErrorHandler, address, flow) }
    }

    /**
     * Holds the latest coordinates so the camera can still be moved if they arrive before the map
     * has loaded.
     */
    private var prevCoordinates: LatLng? = null
    private var googleMap: GoogleMap? = null

    override var statusBarConfiguration: StatusBarConfiguration? =
        StatusBarConfiguration.builder { color { Color.TRANSPARENT }; transparent { true }; light { true } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_select_address_location)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // States are collected only while the fragment is at least STARTED, and collection
            // restarts on return, so no result or camera move is handled while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.addressLocationUiState.collect {
                        when (it) {
                            is SelectAddressLocationVM.AddressLocationUiState.Coordinates -> {
                                prevCoordinates = it.coordinates
                                // The coordinates are stored either way; the camera moves only
                                // when the state asks for it.
                                if (it.shouldUpdateMap)
                                    updateMapLocation()
                            }
                            is SelectAddressLocationVM.AddressLocationUiState.AddressResult -> {
                                finishWithResultOk(it.address)
                            }
                            SelectAddressLocationVM.AddressLocationUiState.Empty -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)

        val tvInfo = view.findViewById<View>(R.id.tvInfo)

        // The layout must host a SupportMapFragment under R.id.map, otherwise this cast throws.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync { theMap ->
            googleMap = theMap

            val coordinates = context?.resources?.getStringArray(R.array.country_coordinates_array)
            theMap.moveCameraToThisCountry(coordinates)
            // Runs after the country framing, so coordinates already received replace the country
            // view; if none have arrived, a later Coordinates state moves the camera.
            updateMapLocation()

            // Set inside the map callback, so the confirm button does nothing until the map has
            // loaded.
            view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
                val center = MapCircle.fromMap(theMap).center
                model.updateAddress(center.latitude, center.longitude)
            }

            theMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(view.context, R.raw.map_theme))

            // after 3 seconds, hide the info text as soon as the user starts moving the map
            tvInfo.postDelayed({
                // Replaces any earlier move-started listener on this map; later moves just hide
                // the text again.
                theMap.setOnCameraMoveStartedListener {
                    tvInfo.hide()
                }
            }, 3000)
        }

        // Back and cancel both act as a system back press, and neither sets a result here.
        view.findViewById<View>(R.id.ivBack).setOnClickListener { runWithActivity { it.onBackPressed() } }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { runWithActivity { it.onBackPressed() } }

        // The address card is bound only when an address was passed in.
        address?.let {
            DeliveryItemVH(view.findViewById(R.id.layAddress))
                .bind(CheckoutDeliveryItem.create(it))
        }
    }

    private fun updateMapLocation() {
        // Does nothing until both the coordinates and the map exist.
        prevCoordinates?.also {
            val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(it, GoogleMapConstants.singleItemZoomLevel)
            googleMap?.animateCamera(update)
        }
    }

    private fun finishWithResultOk(address: Address?) {
        val i = Intent()
        // The result uses the same keys as the arguments bundle.
        i.putExtra("keyAddress", address)
        i.putExtra("keyFlow", flow)
        runWithActivity {
            it.setResult(Activity.RESULT_OK, i)
            it.finish()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(address: Address, flow: AddressLocationFlow) =
            FragmentSelectAddressLocation().apply {
                // Both values are stored as Serializable, which the casts in the lazy properties
                // above rely on.
                arguments = Bundle().also {
                    it.putSerializable("keyAddress", address)
                    it.putSerializable("keyFlow", flow)
                }
            }

    }
}
