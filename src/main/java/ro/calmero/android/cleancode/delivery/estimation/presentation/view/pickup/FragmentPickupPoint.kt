/*
 * Shows pickup points as map markers and in a tabbed bottom sheet, and lets the user pick one and
 * confirm it in a second bottom sheet. User actions (tab changes, marker taps, back presses,
 * location requests) go to the activity-shared PickupVM, and the observers in onViewCreated react
 * to its events by moving the camera, toggling sheets or opening the locality chooser. Location
 * access is a chain: permission check, then a location-settings check, then one fused location
 * fix. Each step reports a CheckoutLocationState to the model, and the observer of
 * locationPermissionEvent picks the next step. Without Google Mobile Services the map is covered
 * and the tabs sheet is pinned almost full height and cannot be dragged.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view.pickup

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPager2BottomSheetBehaviour
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.getHeightAsync
import ro.calmero.android.cleancode._common.extensions.getStatusBarHeight
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.gms.hasGoogleMobileServices
import ro.calmero.android.cleancode._common.permission.EmagPermission
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutLocationState
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.DeliveryClusterManager
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.moveCameraToThisCountry
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.components.ViewDeliveryEstimationConfirmationView
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.pickup.tabs.DeliveryEstimationTabFragmentPager
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.localities.presentation.view.ActivityLocationChooser
import ro.calmero.android.databinding.FragmentPickupPointBinding
import ro.calmero.android.dialogs.PermissionDialog

class FragmentPickupPoint : EmagFragment(),
    DeliveryClusterManager.MarkerListener,
    EasyPermissions.PermissionCallbacks {

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Parsed lazily, on first access, from the fragment arguments.
     */
    private val args: DeliveryEstimationArgs by lazy { DeliveryEstimationArgs.fromBundle(arguments) }
    /**
     * Koin's sharedViewModel scopes the model to the host activity, so other fragments of that
     * activity can get the same instance; the parameters are only used when it is first created.
     */
    private val model: PickupVM by sharedViewModel { parametersOf(args, lazyErrorHandler) }
    private val emagPermission: EmagPermission by inject()

    private var _binding: FragmentPickupPointBinding? = null
    /**
     * Null until the getMapAsync callback runs; the safe calls on map and clusterManager skip any
     * work requested before then.
     */
    private var map: GoogleMap? = null
    private var clusterManager: DeliveryClusterManager? = null
    private var tabsBottomSheet: ViewPager2BottomSheetBehaviour? = null
    /**
     * Assigned only once the confirmation view has been measured, so it stays null until its first
     * layout.
     */
    private var confirmationBottomSheet: BottomSheetBehavior<ViewDeliveryEstimationConfirmationView>? =
        null
    /**
     * Starts as true and is set for real in setupView, before any code that branches on it.
     */
    private var hasGMS = true
    /**
     * Both are kept so onDestroy can unregister a location callback that has not fired yet.
     */
    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null

    /**
     * These codes tell the activity, permission and settings results apart, so they must stay
     * distinct.
     */
    private val requestCodeLocalityPick = 302
    private val requestCodePermissionLocation = 303
    private val requestCodeLocationActivation = 304

    companion object {}

    /**
     * Runs when the instance is constructed, before any lifecycle callback; onDestroyView turns
     * back listening off again.
     */
    init {
        shouldHandleDefaultInsets = true
        setBackListeningActive(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created here and released in onDestroyView, which bounds the binding getter's lifetime.
        _binding = FragmentPickupPointBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun setupView(view: View) {
        super.setupView(view)

        with(binding) {
            EdgeToEdge.applySystemBarTopInsetsPadding(llControls)
            EdgeToEdge.applySystemBarTopInsetsPadding(tabs.flCheckoutDeliveryTabsView)


            // Detected before the map and sheets are set up, because the branches below and
            // toggleTabsView read hasGMS.
            view.context.also { hasGMS = it.hasGoogleMobileServices() }
            if (!hasGMS) {
                noGmsBackground.show()
                ivLocation.hide()
            }

            ivBack.setOnClickListener { findNavController().popBackStack() }

            tvLocationTitle.text = args.deliveryEstimationItem?.locationName
            tvLocationTitle.setOnClickListener { openLocationChooser() }
            ivLocation.setOnClickListener { requestLocationPermission() }

            val mapFragment =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            // The callback runs asynchronously, once the map is ready, so markers can only appear
            // after clusterManager is created inside it.
            mapFragment.getMapAsync { map ->
                this@FragmentPickupPoint.map = map
                map.uiSettings?.apply {
                    isMyLocationButtonEnabled = false
                    isMapToolbarEnabled = false
                }

                map.setMapStyle(
                    mapFragment.context?.let {
                        MapStyleOptions.loadRawResourceStyle(
                            it,
                            R.raw.map_theme
                        )
                    }
                )

                // Gets the country coordinates from resources; if the context is already gone,
                // null is passed instead.
                map.moveCameraToThisCountry(
                    context?.resources?.getStringArray(R.array.country_coordinates_array)
                )

                runWithContext {
                    clusterManager = DeliveryClusterManager(it, map, this@FragmentPickupPoint)
                }
            }

            tabs.viewPager.let { viewPager ->
                viewPager.isSaveEnabled = false
                viewPager.adapter = DeliveryEstimationTabFragmentPager(this@FragmentPickupPoint, args)

                val tabLayout = tabs.tabLayoutParent
                tabLayout.bindWith(viewPager)

                viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // The page position indexes CheckoutDeliveryItemType.getEstimation() directly,
                        // so the tab order in the pager must match that list's order.
                        model.filterDeliveryItems(CheckoutDeliveryItemType.getEstimation()[position])
                    }
                })
            }

            // Waits for layout so the behavior attaches to a measured view. With a peek height of
            // 0 and dragging off, the sheet is only ever hidden or expanded by code, and it starts
            // hidden.
            customConfirmationView.also { bottomSheet ->
                bottomSheet.getHeightAsync { height ->
                    confirmationBottomSheet = BottomSheetBehavior.from(bottomSheet).also {
                        it.isDraggable = false
                        it.peekHeight = 0
                    }

                    hideConfirmationView()
                }
            }


            // Without GMS the tabs sheet is pushed 56 (converted by toPx) below the top and given
            // the pinned layout from setupTabsBottomSheetForNonGmsDevices.
            tabs.root.also { bottomSheet ->
                tabsBottomSheet = ViewPager2BottomSheetBehaviour.from(bottomSheet)

                if (!hasGMS) {
                    val layoutParams =
                        bottomSheet.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = 56.toPx()
                    setupTabsBottomSheetForNonGmsDevices()
                }

                // Peek height is the status bar height plus the measured viewSpan height: a 24 px
                // status bar and a 100 px span give a 124 px peek. If the activity is gone, the
                // status bar part counts as 0.
                var statusBarHeight = 0
                tabs.viewSpan.getHeightAsync { height ->
                    statusBarHeight = activity?.getStatusBarHeight() ?: 0
                    tabsBottomSheet?.peekHeight = statusBarHeight + height
                }
            }

            // With the defaults this opens the tabs sheet half expanded and draggable, except on
            // non-GMS devices.
            toggleTabsView()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only items that have coordinates can become markers; the others are filtered out here.
        model.deliveryItems.observe(viewLifecycleOwner) { list ->
            clusterManager?.setData(list.filter { it.coordinates != null })
        }

        // The event carries a pair: first is the item to focus, and second says whether its
        // confirmation sheet should open too. The keyboard is closed before the camera moves.
        model.cameraMovementItem.observe(viewLifecycleOwner, EventObserver {
            it.apply {
                view.hideIme()
                clusterManager?.moveCameraToNewSelectedItem(first)
                if (second) showConfirmationView(first)
            }
        })

        model.chooseLocationEvent.observe(viewLifecycleOwner, EventObserver {
            openLocationChooser()
        })

        model.bottomSheetStateEvent.observe(viewLifecycleOwner, EventObserver {
            toggleTabsView(it)
        })

        model.estimationItemEvent.observe(viewLifecycleOwner, EventObserver {
            binding.tvLocationTitle.text = it.locationName
        })

        // Denial or disabled settings fall back to picking a locality by hand. A grant moves on to
        // the settings check, and enabled settings lead to the GPS fix.
        model.locationPermissionEvent.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                CheckoutLocationState.LocationPermissionDenied,
                CheckoutLocationState.LocationSettingsDisabled -> openLocationChooser()

                CheckoutLocationState.LocationPermissionGranted -> requestLocationActivation()
                CheckoutLocationState.LocationSettingsEnabled -> {
                    // Reached after requestLocationActivation, which this fragment only starts
                    // once LocationPermissionGranted has been observed.
                    map?.isMyLocationEnabled = true
                    getGpsLocation()
                }

                else -> {
                }
            }
        })

        model.preselectFavTab.observe(viewLifecycleOwner, EventObserver {
            binding.tabs.tabLayoutParent.changeTabTo(it)
        })

        model.onCompleteFlow.observe(viewLifecycleOwner, EventObserver { findNavController().popBackStack() })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including on return from the locality chooser or the settings
        // dialog.
        model.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The settings resolution dialog returns RESULT_OK when the user turns location on;
            // any other result counts as disabled.
            requestCodeLocationActivation -> model.updateLocationPermission(
                if (resultCode == Activity.RESULT_OK) CheckoutLocationState.LocationSettingsEnabled
                else CheckoutLocationState.LocationSettingsDisabled
            )

            // The raw chooser result and result code are handed to the model to parse.
            requestCodeLocalityPick -> model.onLocationResult(data, resultCode)
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setBackListeningActive(false)
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback if the one-shot fix never arrived; when it does arrive, the
        // callback removes itself.
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        locationCallback = null
    }

    override fun onMarkerClick(item: CheckoutDeliveryItem) {
        showConfirmationView(item)
    }

    override fun onMarkerWindowClick(item: CheckoutDeliveryItem, isClosestPickup: Boolean) {}

    /**
     * Back is handled in order. An open or moving confirmation sheet is collapsed (with peek
     * height 0 it disappears) and the tabs return to half expanded. A fully expanded tabs sheet
     * drops to half expanded. Otherwise the fragment pops itself. super.onBackPressed always runs
     * first.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        if (confirmationBottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED ||
            confirmationBottomSheet?.state == BottomSheetBehavior.STATE_HALF_EXPANDED ||
            confirmationBottomSheet?.state == BottomSheetBehavior.STATE_DRAGGING ||
            confirmationBottomSheet?.state == BottomSheetBehavior.STATE_SETTLING
        ) {
            confirmationBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            toggleTabsView()
        } else if (tabsBottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
            toggleTabsView(BottomSheetBehavior.STATE_HALF_EXPANDED)
        } else findNavController().popBackStack()
    }

    /**
     * EasyPermissions callbacks; only the location request code is acted on.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            requestCodePermissionLocation -> model.updateLocationPermission(CheckoutLocationState.LocationPermissionDenied)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            requestCodePermissionLocation -> model.updateLocationPermission(CheckoutLocationState.LocationPermissionGranted)
        }
    }

    /**
     * The chosen locality comes back through onActivityResult under requestCodeLocalityPick.
     */
    private fun openLocationChooser() = runWithContext {
        startActivityForResult(
            ActivityLocationChooser.getStartIntent(
                ctx = it,
                offerIds = model.offerIds,
                isPostalCodeSelectionDefault = model.isPostalCodeSelectionDefault()
            ),
            requestCodeLocalityPick
        )
    }

    /**
     * Collapsing the tabs first also makes that sheet non-draggable, because toggleTabsView is
     * called without forceDraggable. The expand waits for layout so the behavior sees the view's
     * real height.
     */
    private fun showConfirmationView(item: CheckoutDeliveryItem) {
        binding.customConfirmationView.also { bottomSheet ->
            toggleTabsView(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheet.bind(item)
            bottomSheet.onDismiss = { hideConfirmationView() }
            // The lambda's item is the one the confirmation view reports, and it shadows the
            // function parameter.
            bottomSheet.onConfirmationClick = { item -> model.confirmPickup(item) }
            bottomSheet.show()
            bottomSheet.getHeightAsync { confirmationBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }

    private fun hideConfirmationView() {
        // Hiding the confirmation always restores the tabs sheet to half expanded.
        confirmationBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        toggleTabsView()
    }

    /**
     * Draggable unless collapsed, or forced. STATE_COLLAPSED with forceDraggable false gives
     * false, and STATE_HALF_EXPANDED gives true. Without GMS the pinned layout is re-applied and
     * dragging always ends up off, whatever the arguments.
     */
    private fun toggleTabsView(
        bottomState: Int = BottomSheetBehavior.STATE_HALF_EXPANDED,
        forceDraggable: Boolean = false
    ) {
        if (!hasGMS) setupTabsBottomSheetForNonGmsDevices()
        tabsBottomSheet?.state = bottomState
        tabsBottomSheet?.isDraggable = bottomState != BottomSheetBehavior.STATE_COLLAPSED || forceDraggable
        if (!hasGMS) tabsBottomSheet?.isDraggable = false
    }

    /**
     * Without GMS the request counts as denied at once. With the permission already held it is
     * reported as granted. Otherwise an explanation dialog comes first, unless the user has denied
     * it permanently.
     */
    private fun requestLocationPermission() = runWithContext { context ->
        if (!hasGMS) model.updateLocationPermission(CheckoutLocationState.LocationPermissionDenied)
        else when (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            true -> model.updateLocationPermission(CheckoutLocationState.LocationPermissionGranted)

            false -> {
                // A permanent denial skips the dialog and reports disabled settings, which the
                // observer turns into opening the locality chooser.
                if (emagPermission.hasUserDeniedLocationForever) {
                    model.updateLocationPermission(CheckoutLocationState.LocationSettingsDisabled)
                } else {
                    PermissionDialog()
                        .apply {
                            overrideLabel = R.string.checkout_location_permission_label
                            // The dialog passes true to go on to the system permission prompt,
                            // whose answer arrives in onPermissionsGranted or onPermissionsDenied;
                            // false reports a denial straight away.
                            callbackFn = { view ->
                                if (view) this@FragmentPickupPoint.requestPermissions(
                                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                    requestCodePermissionLocation
                                )
                                else model
                                    .updateLocationPermission(
                                        CheckoutLocationState.LocationPermissionDenied
                                    )
                            }
                        }
                        .also {
                            // Shown through the child fragment manager under the tag
                            // "PermissionDialog".
                            childFragmentManager.beginTransaction()
                                .add(
                                    it,
                                    "PermissionDialog"
                                )
                                .commit()
                        }
                }
            }
        }
    }

    /**
     * Checks whether the device settings allow high-accuracy location updates, asking for the
     * resolution dialog to be shown.
     */
    private fun requestLocationActivation() = runWithActivity { activity ->
        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(
                LocationSettingsRequest.Builder().apply {
                    addLocationRequest(
                        LocationRequest().also {
                            it.interval = 1000
                            it.fastestInterval = 500
                            it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        }
                    )
                    setAlwaysShow(true)
                }.build()
            )
            .addOnCompleteListener { task ->
                try {
                    // getResult throws ApiException when the settings do not allow the request;
                    // reaching the next line means they do.
                    task.getResult(ApiException::class.java)
                    model.updateLocationPermission(CheckoutLocationState.LocationSettingsEnabled)
                } catch (ex: ApiException) {
                    when (ex.statusCode) {
                        // The resolution dialog's answer arrives in onActivityResult under
                        // requestCodeLocationActivation; a status that cannot be resolved is
                        // reported as disabled.
                        CommonStatusCodes.RESOLUTION_REQUIRED ->
                            (ex as? ResolvableApiException)?.let {
                                startIntentSenderForResult(
                                    it.resolution.intentSender,
                                    requestCodeLocationActivation,
                                    null, 0, 0, 0, null
                                )
                            }

                        else ->
                            model.updateLocationPermission(CheckoutLocationState.LocationSettingsDisabled)
                    }
                }
            }
    }

    /**
     * Only called after the permission and settings steps above have succeeded.
     */
    @SuppressLint("MissingPermission")
    private fun getGpsLocation() {
        activity?.also {
            LocationServices.getFusedLocationProviderClient(it)
                .apply locationClient@{
                    locationClient = this
                    // Asks for fast updates, but the callback unregisters itself after the first
                    // result, so only one fix is ever used.
                    requestLocationUpdates(
                        LocationRequest.create().apply {
                            interval = 100
                            fastestInterval = 100
                            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        },
                        object : LocationCallback() {
                            override fun onLocationResult(locationResult: LocationResult) {
                                // Because this is let and not ?.let, a result with no locations
                                // still reaches the model, with both coordinates null.
                                locationResult.locations?.firstOrNull().let {
                                    val lat = it?.latitude
                                    val lng = it?.longitude
                                    removeLocationUpdates(this)
                                    model.getLocationForCoordinates(lat, lng)
                                }
                            }
                        }.also { callback -> locationCallback = callback },
                        null
                    )
                }
        }
    }

    /**
     * Pins the tabs sheet so it ignores content height and stops 56 (converted by toPx) from the
     * top. Its half-expanded state fills 99% of the parent, so a 2000 px parent gives a 1980 px
     * sheet.
     */
    private fun setupTabsBottomSheetForNonGmsDevices() {
        tabsBottomSheet?.isFitToContents = false
        tabsBottomSheet?.expandedOffset = 56.toPx()
        tabsBottomSheet?.isDraggable = false
        tabsBottomSheet?.halfExpandedRatio = .99f
    }
}
