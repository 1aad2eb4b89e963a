/*
 * Lets the user move a map to set the coordinates of an existing address, then saves them.
 * newInstance stores the address and flow as serializable arguments, which the lazy properties
 * read back. initModel picks starting coordinates from the address or from geocoding its label,
 * and setupView waits for the map before moving the camera and wiring the confirm button. On
 * confirm, the center of the circle taken from the map replaces the address location and goes to
 * the update or validate task chosen by the flow; a successful response finishes the activity with
 * RESULT_OK. prevCoordinates and googleMap are filled by two independent async callbacks, so
 * updateMapLocation is called from both and moves the camera only once both are set.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.GoogleMapConstants
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.MapCircle
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.moveCameraToThisCountry
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.adapter.DeliveryItemVH
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetCoordinatesForLocationNameTask
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressLocation
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressDomainParams
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.UpdateUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ValidateUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.util.AddressMapperUtil
import ro.calmero.android.cleancode.user_v2._address.util.geolocationLabel
import ro.calmero.android.cleancode.user_v2._address.util.latLng

class FragmentSelectAddressLocation : EmagFragment() {

    private val updateUserAddressTask by inject<UpdateUserAddressTask> { parametersOf(lazyErrorHandler) }
    private val validateUserAddressTask by inject<ValidateUserAddressTask> { parametersOf(lazyErrorHandler) }
    private val getCoordinatesForLocationNameTask by inject<GetCoordinatesForLocationNameTask>()

    /**
     * Null if the fragment was created without these arguments; then no address card is bound and
     * confirming sends nothing.
     */
    private val address by lazy { arguments?.getSerializable(keyAddress) as Address? }
    /**
     * A null flow falls into the empty else branch of updateAddress, so confirming does nothing.
     */
    private val flow by lazy { arguments?.getSerializable(keyFlow) as AddressLocationFlow? }

    /**
     * Starting camera target, taken either from the address or from the geocoding result.
     */
    private var prevCoordinates: LatLng? = null
    /**
     * Set only inside the getMapAsync callback; until then updateMapLocation cannot move the
     * camera.
     */
    private var googleMap: GoogleMap? = null

    override var statusBarConfiguration: StatusBarConfiguration? =
        StatusBarConfiguration.builder {
            color { 0 }
            transparent { true }
            light { true }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_select_address_location)
    }

    override fun initModel() {
        super.initModel()

        // Stored coordinates skip geocoding; the camera moves to them once the map is ready.
        val coordinates = address?.latLng
        if (coordinates != null) {
            prevCoordinates = coordinates
        } else {
            // Only the success callback is given here. The result may arrive before or after the
            // map, which is why updateMapLocation also runs in the map callback.
            val getCoordinatesObserver = KtDisposableSingleObserver<AddressLocation>({
                prevCoordinates = LatLng(it.latitude, it.longitude)
                updateMapLocation()
            })
            // Called on the nullable address, so geolocationLabel must accept a null receiver; a
            // null label is replaced before the request is built.
            val params = GetCoordinatesForLocationNameTask.Params(
                address.geolocationLabel ?: ""
            )
            getCoordinatesForLocationNameTask.execute(getCoordinatesObserver, params)
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)

        val tvInfo = view.findViewById<View>(hu.emag.android.R.id.tvInfo)
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The confirm listener is attached only after the map is ready, so taps before that do
        // nothing.
        mapFragment.getMapAsync { googleMap ->
            this.googleMap = googleMap
            googleMap.moveCameraToThisCountry(context?.resources?.getStringArray(R.array.country_coordinates_array))
            updateMapLocation()

            view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
                // The saved point is the center of the circle derived from the current map view,
                // not a marker the user placed.
                val location = MapCircle.fromMap(googleMap)
                val center = location.center

                updateAddress(center.latitude, center.longitude)
            }

            // Camera moves in the first 3000 ms do not hide the info text; only moves after the
            // listener is installed do.
            tvInfo.postDelayed({
                googleMap.setOnCameraMoveStartedListener {
                    tvInfo.hide()
                }
            }, 3000)
        }
        view.findViewById<View>(hu.emag.android.R.id.ivBack)
                .setOnClickListener {
                    // Back and cancel both leave through a back press without setting a result.
                    runWithActivity { it.onBackPressed() }
                }
        view.findViewById<View>(hu.emag.android.R.id.btnCancel)
                .setOnClickListener {
                    runWithActivity { it.onBackPressed() }
                }

        // Shows the address being edited using the same view holder as the checkout delivery list.
        address?.let {
            DeliveryItemVH(view.findViewById<View>(R.id.layAddress))
                .bind(CheckoutDeliveryItem.create(it))
        }
    }

    private fun updateAddress(latitude: Double, longitude: Double) {
        address?.let {
            // copy keeps every other field and replaces only the location.
            val updatedAddress = it.copy(
                location = AddressLocation(
                    latitude = latitude,
                    longitude = longitude
                )
            )
            val params = UserAddressDomainParams(updatedAddress)
            val observer = KtDisposableSingleObserver<EditAddressResponse>({
                // The activity finishes only on a successful response and returns updatedAddress,
                // not the response body; otherwise the screen stays open.
                if (it.isRequestSuccessful()) finishWithResultOk(updatedAddress)
            })

            // Add and Edit share the update task, while Validate sends the same params to the
            // validation task.
            when (flow) {
                AddressLocationFlow.Add,
                AddressLocationFlow.Edit -> updateUserAddressTask.execute(observer, params)
                AddressLocationFlow.Validate -> validateUserAddressTask.execute(observer, params)
                else -> {}
            }
        }
    }

    private fun updateMapLocation() {
        prevCoordinates?.let {
            // Zooms to the single-item level, so both starting paths give the same framing.
            val update = CameraUpdateFactory.newLatLngZoom(it, GoogleMapConstants.singleItemZoomLevel)
            googleMap?.animateCamera(update)
        }
    }

    private fun finishWithResultOk(address: Address) {
        // The result uses the same key strings as the arguments, but the address is first
        // converted by AddressMapperUtil.fromNewToOld.
        val oldAddress = AddressMapperUtil.fromNewToOld(address)
        val data = Intent().also {
            it.putExtra(keyAddress, oldAddress)
            it.putExtra(keyFlow, flow)
        }
        runWithActivity {
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }

    companion object {
        private const val keyAddress = "keyAddress"
        private const val keyFlow = "keyFlow"

        @JvmStatic
        fun newInstance(
            address: Address,
            flow: AddressLocationFlow
        ): FragmentSelectAddressLocation {
            // Both values are stored with putSerializable, matching the getSerializable casts in
            // the lazy properties.
            val args = Bundle().also {
                it.putSerializable(keyAddress, address)
                it.putSerializable(keyFlow, flow)
            }
            return FragmentSelectAddressLocation().also {
                it.arguments = args
            }
        }
    }
}
