/*
 * Shows a delivery estimate for the navigation arguments, with an optional map preview of a pickup
 * point. The arguments build a DeliveryUiItem, and both are passed with the error handler into a
 * Koin-provided DeliveryEstimationVM. setupView sets the first visibilities, prepares the map and
 * wires clicks to the model or to navigation. onViewCreated then subscribes to the model's
 * LiveData. Those updates redraw the cards, launch a maps intent, open the locality chooser for a
 * result, or move to the pickup screen. A chooser result returns to the model through
 * onActivityResult.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.gms.hasGoogleMobileServices
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.MarkerIconGenerator
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.MarkerSize
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.moveCamera
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationItem
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryUiItem
import ro.calmero.android.cleancode.delivery.estimation.presentation.utils.asMarker
import ro.calmero.android.cleancode.delivery.estimation.presentation.utils.pickupPosition
import ro.calmero.android.cleancode.localities.presentation.view.ActivityLocationChooser
import ro.calmero.android.databinding.FragmentDeliveryEstimationBinding
import ro.calmero.android.utils.LogUtils

class FragmentDeliveryEstimation : NavigatingEmagFragment() {

    companion object {
        /**
         * Request code for the locality chooser; onActivityResult forwards a result only when it
         * carries this code together with RESULT_OK.
         */
        const val locationRequestCode = 301
    }

    private var _binding: FragmentDeliveryEstimationBinding? = null
    /**
     * Starts true and is replaced in setupView by the device check; the estimation observer reads
     * it to decide whether the map container may show.
     */
    private var hasGMS = true

    /**
     * Built from args on first use, so it must not be read before the fragment's arguments are
     * set.
     */
    private val deliveryUiItem: DeliveryUiItem by lazy {
        DeliveryUiItem.create(args)
    }

    private val args: DeliveryEstimationArgs by lazy {
        DeliveryEstimationArgs.fromBundle(arguments)
    }

    /**
     * Created without synchronisation; in this fragment it is read only from lifecycle callbacks
     * and view click handlers.
     */
    private val model: DeliveryEstimationVM by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel { parametersOf(args, lazyErrorHandler, deliveryUiItem) }
    }

    override var shouldHandleDefaultInsets: Boolean = true

    /**
     * Stays null until the getMapAsync callback runs, so marker updates that arrive earlier are
     * skipped through the safe calls.
     */
    private var map: GoogleMap? = null

    override fun toolbarTitle() = if (deliveryUiItem.deliveryFlow.isOnlyPickup) getString(R.string.label_favorite_delivery_point)
    else getString(R.string.delivery_estimate_title)

    /**
     * Computed once; if there is no context on first access it stays null for the fragment's
     * lifetime and no marker is drawn.
     */
    private val markerIconGenerator: MarkerIconGenerator? by lazy { context?.let { MarkerIconGenerator(it) } }

    /**
     * Uses the DeliveryUiItem delivered with the item, which shadows the fragment's own property.
     * Courier and locality cards show only for general delivery, the pickup card only for a valid
     * pickup, and the unavailable card only for an unavailable one.
     */
    private val _estimationItemObserver = Observer<Pair<DeliveryEstimationItem, DeliveryUiItem>> {
        val estimationItem = it.first
        val deliveryUiItem = it.second
        with(binding) {

            estimationCourierDelivery.apply {
                visibility = if (deliveryUiItem.deliveryFlow.isGeneralDelivery) View.VISIBLE else View.GONE
                bind(estimationItem)
            }

            estimationLocality.apply {
                visibility = if (deliveryUiItem.deliveryFlow.isGeneralDelivery) View.VISIBLE else View.GONE
                bind(estimationItem)
            }

            estimationPickupDelivery.apply {
                visibility = if (deliveryUiItem.isValidPickup()) View.VISIBLE else View.GONE
                bind(estimationItem)
            }

            estimationUnavailablePickup.apply {
                visibility = if (deliveryUiItem.isUnavailablePickup()) View.VISIBLE else View.GONE
                bind(estimationItem)
            }

            estimationNotSupportedPickup.apply {
                // This card's visibility is set once in setupView and never changed here, so it is
                // only rebound while already visible.
                if (visibility == View.VISIBLE) {
                    bind(estimationItem, !deliveryUiItem.hasPickup)
                }
            }

            estimationItem.pickupPoint?.let {
                markerIconGenerator
                    ?.let { markerGenerator ->
                        markerGenerator.getMarkerItemIcon(R.drawable.ic_favorite_blue_24dp, R.color.emag_red,
                            MarkerSize.Small)?.let { image ->
                            this@FragmentDeliveryEstimation.map?.clear()
                            // The map is cleared first so it holds a single pickup marker, and the
                            // camera then moves to that point.
                            this@FragmentDeliveryEstimation.map?.addMarker(it.asMarker(image))
                            this@FragmentDeliveryEstimation.map?.moveCamera(it.pickupPosition())
                        }
                    }
            }

            // For example, without Google Mobile Services the map stays hidden even for a valid
            // pickup.
            llMap.visibility = if (hasGMS && deliveryUiItem.isValidPickup()) View.VISIBLE else View.GONE

        }
    }

    /**
     * Any exception from starting the view intent, such as no app handling the URI, is only
     * logged, and the screen stays as it was.
     */
    private val _navigationEventObserver = EventObserver<Uri?> { gMapsUrl ->
        try {
            val mapIntent = Intent(Intent.ACTION_VIEW, gMapsUrl)
            startActivity(mapIntent)
        } catch (e: Exception) {
            LogUtils.LOGE("FragmentDeliveryEstimation", e.localizedMessage)
        }
    }

    private val _chooseLocalityEventObserver = EventObserver<Boolean> {
        openLocationChooser(it)
    }

    private val _toPickupEventObserver = EventObserver<Unit> {
        navigateToPickup()
    }

    private val _loadingObserver = Observer<Boolean> {
        binding.loadingLayout.loading.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeliveryEstimationBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun setupView(view: View) {
        super.setupView(view)
        hasGMS = view.context.hasGoogleMobileServices()
        with(binding) {

            estimationLocality.visibility = if (deliveryUiItem.deliveryFlow.isGeneralDelivery) View.VISIBLE else View.GONE

            estimationNotSupportedPickup.visibility = if (deliveryUiItem.isNotSupportedPickup()) View.VISIBLE else View.GONE

            // The layout must contain a SupportMapFragment with the id map, or this cast throws.
            val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync { googleMap ->
                this@FragmentDeliveryEstimation.map = googleMap
                with(googleMap.uiSettings) {
                    // Gestures and map controls are switched off, so the map acts as a static
                    // preview that the observer positions.
                    isMyLocationButtonEnabled = false
                    isMapToolbarEnabled = false
                    isScrollGesturesEnabled = false
                }
                // When the map fragment has no context, the style argument passed here is null.
                googleMap.setMapStyle(mapFragment.context?.let { ctx -> MapStyleOptions.loadRawResourceStyle(ctx, R.raw.map_theme) })
            }

            btnNavigate.setOnClickListener { model.navigate() }

            // Passes the current item's valid-postal-code flag through normalize, including when
            // no estimation has arrived yet and the flag is null.
            estimationLocality.onChangeLocationClick = {
                openLocationChooser(model.estimationItem.value?.first?.isValidPostalCode.normalize())
            }

            btnChoosePickup.setOnClickListener { navigateToPickup() }

            estimationUnavailablePickup.onPickupClick = { navigateToPickup() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle, so they stop before onDestroyView clears the
        // binding they write to.
        model.estimationItem.observe(viewLifecycleOwner, _estimationItemObserver)
        model.navigationUrl.observe(viewLifecycleOwner, _navigationEventObserver)
        model.chooseLocalityEvent.observe(viewLifecycleOwner, _chooseLocalityEventObserver)
        model.toPickupEvent.observe(viewLifecycleOwner, _toPickupEventObserver)
        model.loading.observe(viewLifecycleOwner, _loadingObserver)
    }

    override fun displayOptionsMenu() = true

    override fun inflateOptionMenu() = false

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is handled as a back press and consumed; every other item goes to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                runWithActivity { activity -> activity.onBackPressed() }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled results are dropped without reaching the model.
        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK) {
            model.onLocationResult(data)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Lets the model reload its state when the screen restarts.
        model.restart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep them after its view is
        // destroyed.
        _binding = null
    }

    private fun openLocationChooser(isPostalCodeSelectionDefault: Boolean) {
        // The chooser's answer comes back through onActivityResult under locationRequestCode.
        runWithContext { ctx -> startActivityForResult(ActivityLocationChooser.getStartIntent(ctx, isPostalCodeSelectionDefault = isPostalCodeSelectionDefault), locationRequestCode) }
    }

    private fun navigateToPickup() {
        // the third and fourth properties of the estimation item are cleared before choosing a pickup point
        val estimationItem = model.estimationItem.value?.first?.copy(pickupPoint = null, pickupIntervalItem = null)
        findNavController().navigate(
            R.id.destinationPickupPoint,
            args.copy(deliveryEstimationItem = estimationItem).toBundle()
        )
    }
}
