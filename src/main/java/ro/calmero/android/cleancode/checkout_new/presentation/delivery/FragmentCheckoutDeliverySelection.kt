package ro.calmero.android.cleancode.checkout_new.presentation.delivery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.ViewPager2BottomSheetBehaviour

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

import pub.devrel.easypermissions.EasyPermissions

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.formattedName
import ro.calmero.android.cleancode._common.extensions.getHeightAsync
import ro.calmero.android.cleancode._common.extensions.getStatusBarHeight
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.gms.hasGoogleMobileServices
import ro.calmero.android.cleancode._common.permission.EmagPermission
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingActivity
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutLocationState
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutLocationState.LocationPermissionDenied
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutLocationState.LocationPermissionGranted
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutLocationState.LocationSettingsDisabled
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutLocationState.LocationSettingsEnabled
import ro.calmero.android.cleancode.checkout_new.presentation.CheckoutArgs
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.components.ViewCheckoutDeliveryConfirmation
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.DeliveryClusterManager
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.GoogleMapConstants
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.cameraUpdates
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.createMapPaddings
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.moveCamera
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.moveCameraToThisCountry
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.updatePaddingsFromBottomSheetState
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.CheckoutDeliveryTabFragmentPager
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.CheckoutDeliveryTabLayout
import ro.calmero.android.cleancode.checkout_new.util.CheckoutNavEvent
import ro.calmero.android.cleancode.checkout_new.util.getCheckoutStatusBarConfiguration
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.localities.presentation.view.ActivityLocationChooser
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.dialogs.PermissionDialog
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ScreenName

/**
 * Hosts the map, both bottom sheets and the summary child fragment, and acts as the listener for
 * permission results, the confirmation view, marker clicks and the summary.
 */
class FragmentCheckoutDeliverySelection :
    EmagFragment(),
    EasyPermissions.PermissionCallbacks,
    ViewCheckoutDeliveryConfirmation.DeliveryConfirmationCallback,
    DeliveryClusterManager.MarkerListener,
    FragmentCheckoutDeliverySummary.DeliverySummaryListener {
    override var screenName: ScreenName? = ScreenName.CheckoutDeliverySelection
    override var statusBarConfiguration: StatusBarConfiguration? = getCheckoutStatusBarConfiguration()
    override var shouldHandleDefaultInsets: Boolean = true

    /**
     * sharedViewModel scopes the instance to the hosting activity, so every fragment of that
     * activity that also asks for it through sharedViewModel gets the same instance; the error
     * handler is passed in as a Koin parameter.
     */
    internal val model: CheckoutDeliverySelectionVM by sharedViewModel { parametersOf(errorAndCriticalErrorHandler) }
    private val emagPermission: EmagPermission by inject()

    /**
     * Stays null until getMapAsync calls back, so observers that use map?. do nothing for events
     * that arrive before the map is ready.
     */
    private var map: GoogleMap? = null
    private var tabsBottomSheet: ViewPager2BottomSheetBehaviour? = null
    /**
     * Built only after the confirmation view has been measured, so it is null for a short time
     * after setupView; every use goes through ?. for that reason.
     */
    private var confirmationBottomSheet: BottomSheetBehavior<ViewCheckoutDeliveryConfirmation>? = null

    /**
     * Created inside the map callback because it needs the GoogleMap; any deliveryItems or
     * selection emitted before then are not passed to it.
     */
    private var clusterManager: DeliveryClusterManager? = null
    /**
     * Set when a marker info window is clicked and read when the delivery method is confirmed, to
     * decide whether the closest-pickup tracking event is sent.
     */
    private var isClosestPickupSelected: Boolean = false
    /**
     * False while the summary fragment covers the screen; it blocks the model restart in
     * onRestart, because onSummaryDismissed does that restart itself.
     */
    private var isCurrentlyVisibleToUser = true
    /**
     * Assumed true until setupView checks the device, and many layout and permission branches
     * depend on it.
     */
    private var hasGMS = true
    /**
     * The client and callback are kept so onDestroy can cancel a GPS request whose single fix has
     * not arrived yet.
     */
    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null

    init {
        // Back handling starts out active; later the bottom-sheet callback switches it off and on
        // with the sheet state.
        setBackListeningActive(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutRes = R.layout.fragment_checkout_delivery_selection
        val root = super.onCreateView(inflater, container, savedInstanceState, layoutRes)

        // Runs on every onCreateView, so recreating the view sends the begin-delivery event again.
        runWithContext { context ->
            TrackingManager.trackBeginDeliverySelection(context)
        }

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending one-shot GPS request so its callback cannot reach the model after the
        // fragment is gone.
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        locationCallback = null
    }

    override fun onRestart() {
        super.onRestart()
        // While the summary is showing, the restart is skipped here and runs later from
        // onSummaryDismissed.
        if (isCurrentlyVisibleToUser) {
            model.restart()
        }
    }

    /**
     * With fit-to-contents off, expandedOffset and halfExpandedRatio apply: expanded stops 56dp
     * below the top, and half-expanded takes 99% of the parent height, for example about 792px of
     * an 800px parent, so the two states look almost the same and the sheet is locked in place.
     */
    private fun setupTabsBottomSheetForNonGmsDevices() {
        tabsBottomSheet?.let {
            it.isFitToContents = false
            it.expandedOffset = 56.toPx()
            it.isDraggable = false
            it.halfExpandedRatio = 0.99F
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)

        val topControlsLayout = view.findViewById<View>(R.id.llControls)
        EdgeToEdge.applySystemBarTopInsetsPadding(topControlsLayout)

        val tabsViewRoot = view.findViewById<FrameLayout>(R.id.flCheckoutDeliveryTabsView)
        tabsViewRoot?.apply {
            EdgeToEdge.applySystemBarTopInsetsPadding(this)
        }

        // Must be set before any of the sheet setup below, because each of those steps reads it.
        hasGMS = view.context.hasGoogleMobileServices()

        if (!hasGMS) {
            view.findViewById<View>(R.id.noGmsBackground).show()

            view.findViewById<View>(R.id.ivLocation).hide()
        }

        // region BottomSheets
        var statusBarHeight = 0

        // The same callback is added to both sheets, so whichever sheet changed state last decides
        // whether back presses are handled; any state other than expanded also closes the
        // keyboard.
        val bottomSheetBackListenerCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != STATE_EXPANDED) {
                    view.hideIme()
                }

                // Don't allow back click on summary opened
                setBackListeningActive(newState != STATE_COLLAPSED)
            }
        }

        // The peek height and, with GMS, the scrolling child that comes from
        // model.currentScrollingChild are applied to this behaviour later.
        tabsBottomSheet = ViewPager2BottomSheetBehaviour.from(tabsViewRoot!!)

        // The 56dp top margin matches the expandedOffset set in
        // setupTabsBottomSheetForNonGmsDevices.
        if (!hasGMS) {
            (tabsViewRoot.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 56.toPx()

            setupTabsBottomSheetForNonGmsDevices()
        }

        // Runs after layout, when the span view has a height: peek height = status bar + span
        // height, e.g. 24 + 100 = 124px. It also stores statusBarHeight, which stays 0 until this
        // runs, for the map padding below.
        view.findViewById<View>(R.id.viewSpan).getHeightAsync { height ->
            statusBarHeight = activity?.getStatusBarHeight() ?: 0
            tabsBottomSheet?.peekHeight = statusBarHeight + height
        }

        tabsBottomSheet?.addBottomSheetCallback(bottomSheetBackListenerCallback)

        // Opens the tabs sheet half-expanded, the default state of toggleTabsView.
        toggleTabsView()

        // The confirmation behaviour is created only once the view has a measured height; it is
        // not draggable, has peek height 0 and starts hidden.
        view.findViewById<ViewCheckoutDeliveryConfirmation>(R.id.customConfirmationView).also { confirmationView ->
            confirmationView.getHeightAsync {
                confirmationBottomSheet = BottomSheetBehavior.from(confirmationView).apply {
                    isDraggable = false
                    addBottomSheetCallback(bottomSheetBackListenerCallback)
                    peekHeight = 0
                }

                // The callback is set before hideConfirmationView, which also half-expands the
                // tabs sheet.
                confirmationView.callback = this
                hideConfirmationView()
            }
        }
        // endregion

        // region Map
        val mapFragment = (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)

        // Order matters inside this callback: the map is stored and styled first, then the cluster
        // manager is built on it, then camera changes start going to the model.
        mapFragment.getMapAsync { googleMap ->
            map = googleMap

            // The built-in my-location button is turned off because ivLocation starts the app's
            // own permission flow instead.
            googleMap.uiSettings.apply {
                isMyLocationButtonEnabled = false
                isMapToolbarEnabled = false
            }

            googleMap.setMapStyle(
                mapFragment.context?.let { context -> MapStyleOptions.loadRawResourceStyle(context, R.raw.map_theme) }
            )

            // Shows the whole country from the coordinates array in resources until a real
            // location is known.
            googleMap.moveCameraToThisCountry(context?.resources?.getStringArray(R.array.country_coordinates_array))

            runWithContext { context ->
                // init ClusterManager
                clusterManager = DeliveryClusterManager(context, googleMap, this)
            }

            // Each camera change reaches the model as a map circle through model.cameraUpdate.
            googleMap.cameraUpdates().subscribe { mapCircle ->
                model.cameraUpdate(mapCircle)
            }

            // Map padding follows the tabs sheet state; bottom is half the card height plus the
            // default padding and top is status bar height plus 120dp, e.g. a 600px card gives a
            // bottom of 300px plus defaultPadding.
            view.findViewById<View>(R.id.cardViewDeliveryTabsContent).getHeightAsync { height ->
                tabsBottomSheet?.let { bottomSheet ->
                    googleMap.updatePaddingsFromBottomSheetState(
                        bottomSheet,
                        createMapPaddings(bottom = height / 2 + GoogleMapConstants.defaultPadding, top = statusBarHeight + 120.toPx())
                    )
                }
            }
        }
        // endregion Map

        // region Tabs
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager).apply {
            // With saving off, ViewPager2 does not restore its own page after recreation; the tab
            // is set from model.defaultDeliveryItemType.
            isSaveEnabled = false
            adapter = CheckoutDeliveryTabFragmentPager(this@FragmentCheckoutDeliverySelection)
        }

        view.findViewById<CheckoutDeliveryTabLayout>(R.id.tabLayoutParent).bindWith(viewPager)

        // Each page change filters the model's items to that tab's item type.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The page position indexes CheckoutDeliveryItemType.getAll(), so the adapter's tab
                // order must match that list exactly.
                model.filterDeliveryItems(CheckoutDeliveryItemType.getAll()[position])
            }
        })
        // endregion


        // region Listeners
        view.findViewById<AppCompatTextView>(R.id.tvLocationTitle).setOnClickListener { showLocationChooser() }
        // The back arrow finishes the activity at once and skips the sheet-by-sheet steps in
        // onBackPressed.
        view.findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { runWithActivity { it.finish() } }

        // fromButton = true shows the permission dialog even when shouldRequestLocationPermission
        // is false.
        view.findViewById<View>(R.id.ivLocation).setOnClickListener { requestLocationPermission(fromButton = true) }

        // The card is hidden here right away and the model is told of the dismissal; the model's
        // greenEasybox observer is what shows it again.
        view.findViewById<ImageView>(R.id.ivCloseGreenEasybox).setOnClickListener {
            view.findViewById<View>(R.id.cvGreenEasybox).isVisible = false

            model.dismissGreenEasybox()
        }

        // endregion

        model.guestEmail = arguments?.getString("guest_email")
    }

    /**
     * All observers are tied to this fragment's lifecycle; the Event-wrapped ones each fire once
     * per emission.
     */
    override fun initModel() {
        super.initModel()

        model.navigationEvent.observe(this, EventObserver {
            when (it) {
                // PrevScreen finishes the activity; FinishCheckout is deliberately ignored on this
                // screen.
                CheckoutNavEvent.PrevScreen -> activity?.finish()

                CheckoutNavEvent.NextScreen -> {
                    // collapse bottom tabs bottom if isn't already
                    toggleTabsView(STATE_COLLAPSED)
                    // NextScreen collapses the tabs first, then opens the summary with the empty
                    // item and without the days info.
                    openSummaryFragment(CheckoutDeliveryItem.getEmpty(), false)
                }

                CheckoutNavEvent.FinishCheckout -> Unit
            }
        })

        model.defaultDeliveryItemType.observe(this) { defaultDeliveryType ->
            view?.findViewById<CheckoutDeliveryTabLayout>(R.id.tabLayoutParent)?.changeTabTo(defaultDeliveryType)
        }

        // One step of the location chain per state; the permission, settings and activity-result
        // methods below feed the next state back into the same LiveData.
        model.locationState.observe(this, EventObserver {
            when (it) {
                CheckoutLocationState.NoCartDefaultLocation -> showLocationChooser()

                CheckoutLocationState.NoCachedLocation -> requestLocationPermission()

                CheckoutLocationState.LocationPermissionGranted -> requestLocationActivation()

                CheckoutLocationState.LocationChooserCancelled -> finishActivityIfNoLocationIsAvailable()

                CheckoutLocationState.LocationSettingsEnabled -> {
                    // If the map is not ready yet, the my-location layer is skipped, but the GPS
                    // fix is still requested.
                    map?.isMyLocationEnabled = true
                    getGpsLocation()
                }

                // Denied permission and disabled settings end the same way, with the model working
                // without GPS coordinates.
                CheckoutLocationState.LocationPermissionDenied,
                CheckoutLocationState.LocationSettingsDisabled -> model.noGPSLocationAvailable()
            }
        })

        model.favouritePickupPointItemType.observe(this) { itemType ->
            view?.findViewById<CheckoutDeliveryTabLayout>(R.id.tabLayoutParent)?.setFavBadgeOnTab(itemType)
        }

        // Only GMS devices get the scrolling child, since the non-GMS sheet cannot be dragged.
        model.currentScrollingChild.observe(this) { scrollingView ->
            if (hasGMS) {
                tabsBottomSheet?.updateScrollingChild(scrollingView)
            }
        }

        model.location.observe(this) { location ->
            view?.findViewById<TextView>(R.id.tvLocationTitle)?.text = location.formattedName()
        }

        // A new selection collapses the tabs, centres the camera on the item and opens the
        // confirmation sheet, in that order.
        model.selectedDeliveryItem.also { lvd ->
            lvd.observe(this) { item ->
                toggleTabsView(STATE_COLLAPSED)

                clusterManager?.moveCameraToNewSelectedItem(item)

                showConfirmationView(item)
            }
        }

        // Only acts while an item is selected; the empty item means there is no nearest item and
        // is passed on as null.
        model.nearestDeliveryItem.observe(this) { nearestDeliveryItem ->
            model.selectedDeliveryItem.value?.let { selectedItem ->
                clusterManager?.showNearestItemInfoWindow(
                    selectedItem,
                    if (nearestDeliveryItem == CheckoutDeliveryItem.getEmpty()) null else nearestDeliveryItem
                )
            }
        }

        // A pre-selected item skips the confirmation sheet and goes straight to the summary with
        // the days info shown.
        model.preSelectedDeliveryItem.observe(this, EventObserver { item ->
            // collapse bottom tabs bottom if isn't already
            toggleTabsView(STATE_COLLAPSED)

            openSummaryFragment(item, shouldShowDaysInfo = true)
        })

        model.bottomSheetState.observe(this, EventObserver { bottomSheetState ->
            toggleTabsView(bottomSheetState)
        })

        // Only items with coordinates become markers; items without them still show in the tab
        // lists.
        model.deliveryItems.observe(this) { deliveryItems ->
            val itemsWithCoordinates = deliveryItems.filter {
                it.coordinates != null
            }

            clusterManager?.setData(itemsWithCoordinates)
        }

        model.mapUpdateEvent.observe(this, EventObserver { modelUpdate ->
            map?.moveCamera(modelUpdate)
        })

        // The map is not draggable while the model is loading.
        model.loading.observe(this) { isLoading ->
            clusterManager?.isMapDraggable = isLoading.not()
        }

        // Any emission shows the card; the emitted value is not read.
        model.greenEasybox.observe(this) {
            view?.findViewById<CardView>(R.id.cvGreenEasybox)?.isVisible = true
        }
    }

    /**
     * Each request code below matches one startActivityForResult or startIntentSenderForResult
     * call in this fragment; other codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            requestCodeLocationChooser -> {
                if (resultCode != Activity.RESULT_OK) {
                    // A cancelled chooser ends in finishActivityIfNoLocationIsAvailable, which
                    // closes the screen only if no location is shown yet.
                    model.locationState.value = CheckoutLocationState.LocationChooserCancelled.toEvent()
                } else {
                    // A result of RESULT_OK with no data changes nothing.
                    data?.let { intent ->
                        val locality: Locality? = intent.getSerializableExtra("KEY_LOCALITY") as Locality?
                        val region: Region? = intent.getSerializableExtra("KEY_REGION") as Region?

                        model.locationChanged(locality, region)
                    }
                }
            }
            // This is the result of the settings resolution dialog opened from
            // requestLocationActivation.
            requestCodeLocationActivation -> {
                model.locationState.value =
                    if (resultCode == Activity.RESULT_OK) CheckoutLocationState.LocationSettingsEnabled.toEvent() else
                        CheckoutLocationState.LocationSettingsDisabled.toEvent()
            }
            // Only an OK result that carries an Address under "address" updates the model.
            requestCodeEditAddress -> {
                if (resultCode == Activity.RESULT_OK) {
                    (data?.getSerializableExtra("address") as? Address)?.let { model.newAddress(it) }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Draggable unless collapsed, so a collapsed sheet stays put under the summary; forceDraggable
     * lets back-press collapse keep it draggable. Without GMS the sheet setup is applied again and
     * dragging is always off, whatever the arguments.
     */
    private fun toggleTabsView(bottomState: Int = STATE_HALF_EXPANDED, forceDraggable: Boolean = false) {
        if (hasGMS.not()) {
            setupTabsBottomSheetForNonGmsDevices()
        }

        tabsBottomSheet?.state = bottomState
        tabsBottomSheet?.isDraggable = STATE_COLLAPSED != bottomState || forceDraggable

        if (hasGMS.not()) {
            tabsBottomSheet?.isDraggable = false
        }
    }

    /**
     * The item is bound and the view shown first, and the sheet is expanded only after the view is
     * measured again, so the sheet opens to the new content's height.
     */
    private fun showConfirmationView(item: CheckoutDeliveryItem) {
        view?.findViewById<ViewCheckoutDeliveryConfirmation>(R.id.customConfirmationView)?.apply {
            bind(item)
            show()

            getHeightAsync {
                confirmationBottomSheet?.state = STATE_EXPANDED
            }
        }
    }

    /**
     * Hiding the confirmation always puts the tabs sheet back to half-expanded.
     */
    private fun hideConfirmationView() {
        confirmationBottomSheet?.state = STATE_HIDDEN

        toggleTabsView(STATE_HALF_EXPANDED)
    }

    // region Permissions
    private fun permissionDenied() {
        model.locationState.value = LocationPermissionDenied.toEvent()
    }

    /**
     * Checks run in this order: no GMS means denied; an existing fine-location grant means
     * granted; otherwise the explanation dialog is shown if the button was tapped or the
     * permission helper allows asking; otherwise it counts as denied.
     */
    private fun requestLocationPermission(fromButton: Boolean = false) {
        runWithContext { context ->
            when {
                !hasGMS -> permissionDenied()

                // Permission granted
                EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION) ->
                    model.locationState.value = CheckoutLocationState.LocationPermissionGranted.toEvent()

                // Ask for permission
                fromButton || emagPermission.shouldRequestLocationPermission -> {
                    // The explanation dialog comes before the system prompt; declining it sets
                    // denied without showing the system prompt at all.
                    PermissionDialog().also { dialog: PermissionDialog ->
                        dialog.overrideLabel = R.string.checkout_location_permission_label
                        dialog.callbackFn = { accepted: Boolean ->
                            if (accepted) {
                                // requestCodePermissionLocation is the code that
                                // onPermissionsGranted and onPermissionsDenied check for.
                                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCodePermissionLocation)
                            } else {
                                model.locationState.value = LocationPermissionDenied.toEvent()
                            }
                        }

                        childFragmentManager.beginTransaction().apply {
                            add(dialog, "PermissionDialog")
                            commit()
                        }
                    }
                }

                // Disable perms
                else -> permissionDenied()
            }
        }
    }

    /**
     * Asks the platform whether the current settings meet a high-accuracy request;
     * setAlwaysShow(true) makes the resolution dialog show without a never option.
     */
    private fun requestLocationActivation() {
        runWithActivity { activity ->
            val settingsClient = LocationServices.getSettingsClient(activity)

            val builder = LocationSettingsRequest.Builder().apply {
                addLocationRequest(
                    LocationRequest().apply {
                        interval = 1000
                        fastestInterval = 500
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    }
                )
                setAlwaysShow(true)
            }.build()

            settingsClient.checkLocationSettings(builder).addOnCompleteListener { task ->
                try {
                    // getResult throws ApiException when the settings are not satisfied, so
                    // reaching the next line means they are enabled.
                    task.getResult(ApiException::class.java)

                    model.locationState.value = LocationSettingsEnabled.toEvent()
                } catch (e: ApiException) {
                    // When the user can fix the settings, the resolution dialog opens and the
                    // state is set later in onActivityResult; the early return keeps the state
                    // from being set to disabled now.
                    if (e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        (e as? ResolvableApiException)?.let { startIntentSenderForResult(it.resolution.intentSender, requestCodeLocationActivation, null, 0, 0, 0, null) }
                        return@addOnCompleteListener
                    }

                    model.locationState.value = LocationSettingsDisabled.toEvent()
                }
            }
        }
    }

    /**
     * Requests updates but keeps only the first one, so this gives a single GPS fix; the model
     * always receives gpsCoordinates, with nulls when no fix can be asked for.
     */
    private fun getGpsLocation() {
        val currentActivity = activity
        if (currentActivity == null) {
            // Without an activity no location client can be made, so the model gets null
            // coordinates right away.
            model.gpsCoordinates(null, null)
            return
        }

        val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(currentActivity)

        val locationRequest = LocationRequest.create().apply {
            interval = 100
            fastestInterval = 100
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // An empty locations list gives null latitude and longitude, which are passed on
                // to the model unchanged.
                val latitude = locationResult.locations.firstOrNull()?.latitude
                val longitude = locationResult.locations.firstOrNull()?.longitude

                // Removing the callback after its first result makes the request one-shot.
                fusedLocationClient.removeLocationUpdates(this)

                model.gpsCoordinates(latitude, longitude)
            }
        }

        // Stored so onDestroy can cancel the request if the fix never arrives.
        this.locationClient = fusedLocationClient
        this.locationCallback = locationCallback
        val requestLocationUpdates = fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)

        if (requestLocationUpdates == null) {
            model.gpsCoordinates(null, null)
        }
    }

    /**
     * The location title is empty only while no location has ever been set, so cancelling the
     * chooser closes the screen just in that case.
     */
    private fun finishActivityIfNoLocationIsAvailable() {
        if (view?.findViewById<TextView>(R.id.tvLocationTitle)?.text?.toString().isNullOrEmpty()) {
            activity?.finish()
        }
    }


    private fun showLocationChooser() {
        runWithContext { context ->
            startActivityForResult(ActivityLocationChooser.getStartIntent(context), requestCodeLocationChooser)
        }
    }
    // endregion

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only the location permission code is acted on; denial and grant set the matching state
        // in the location chain.
        if (requestCode == requestCodePermissionLocation) {
            model.locationState.value = LocationPermissionDenied.toEvent()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == requestCodePermissionLocation) {
            model.locationState.value = LocationPermissionGranted.toEvent()
        }
    }

    /**
     * Steps back one level at a time: an open confirmation closes first; without GMS the activity
     * finishes; otherwise expanded goes to half, half goes to collapsed (still draggable), and
     * collapsed or dragging finishes. Other states, such as settling, do nothing.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (confirmationBottomSheet?.state == STATE_EXPANDED) {
            hideConfirmationView()
        } else if (hasGMS.not()) {
            activity?.finish()
        } else {
            when (tabsBottomSheet?.state) {
                BottomSheetBehavior.STATE_EXPANDED ->
                    toggleTabsView(STATE_HALF_EXPANDED)

                BottomSheetBehavior.STATE_HALF_EXPANDED ->
                    toggleTabsView(STATE_COLLAPSED, forceDraggable = true)

                BottomSheetBehavior.STATE_DRAGGING,
                BottomSheetBehavior.STATE_COLLAPSED -> activity?.finish()
            }
        }
    }

    /**
     * @param saveAsFavorite save the current [CheckoutDeliveryItem.item] as favourite pickup point
     */

    override fun onDeliveryMethodConfirmed(deliveryMethod: CheckoutDeliveryItem, saveAsFavorite: Boolean) {
        // Only pickup-point items can be saved as favourite; other item kinds ignore the flag.
        if (saveAsFavorite) {
            (deliveryMethod.item as? PickupPoint)?.let { pickupPoint ->
                model.newFavPickupPoint(pickupPoint)
            }
        }

        if (isClosestPickupSelected) {
            TrackingManager.trackEasyboxIncentive(deliveryMethod.id, deliveryMethod.name)
        }

        // Busy pickup points are tracked with false here, while recommended ones are tracked with
        // true from onMarkerWindowClick.
        deliveryMethod.takeIf { it.isBusy }?.also {
            // track on high demand pickups
            (deliveryMethod.item as? PickupPoint)?.let { selectedPickupPoint ->
                TrackingManager.trackHighDemandPickupSelection(selectedPickupPoint, false)
            }
        }

        // Disabled items are tracked but never open the summary.
        if (deliveryMethod.isEnabled) {
            val checkoutDeliveryItem = deliveryMethod.copy()
            if (saveAsFavorite) {
                checkoutDeliveryItem.updateFavouriteStatus(saveAsFavorite)
            }
            openSummaryFragment(
                item = checkoutDeliveryItem
            )
        }
    }

    /**
     * The model's selection is cleared before the sheet is hidden, which also half-expands the
     * tabs.
     */
    override fun onDeliveryConfirmationDismissed() {
        model.dismissSelectedItem()
        hideConfirmationView()
    }

    override fun displayDialog(label: String) {
        showAlertDialog(label)
    }

    override fun onAddressEdit(address: Address) {
        openAddressScreen(address)
    }

    /**
     * Taps on disabled markers are ignored.
     */
    override fun onMarkerClick(item: CheckoutDeliveryItem) {
        if (item.isEnabled) {
            model.updateSelectedDeliveryItem(item)
        }
    }

    /**
     * Editable item types open the address screen when the item is an Address; every other type
     * becomes the selected delivery item and records whether it was the closest pickup.
     */
    override fun onMarkerWindowClick(item: CheckoutDeliveryItem, isClosestPickup: Boolean) {
        if (item.itemType.isEditable) {
            (item.item as? Address)?.also { address ->
                openAddressScreen(address)
            }
        } else {
            isClosestPickupSelected = isClosestPickup

            model.deliveryItemSelected(item)

            if (item.isRecommendation) {
                (item.item as? PickupPoint)?.let { pickupPoint ->
                    TrackingManager.trackHighDemandPickupSelection(pickupPoint, true)
                }
            }
        }
    }

    private fun openAddressScreen(address: Address) {
        runWithContext { context ->
            // Validate if guest user or just edit address if user already logged in
            val addressListingFlow = if (model.isGuestUser()) AddressLocationFlow.Validate else AddressLocationFlow.Edit

            startActivityForResult(AddressListingActivity.getStartIntent(context, AddressArgs(address, addressListingFlow)), requestCodeEditAddress)
        }
    }

    /**
     * shows the summary fragment
     * and locks the dragging of the tabs bottom sheet
     */
    private fun openSummaryFragment(item: CheckoutDeliveryItem, shouldShowDaysInfo: Boolean = false) {
        // The summary gets the chosen item plus cart, guest email and address info read from the
        // model at this moment.
        val summaryArgs = CheckoutArgs(
            selectedDeliveryMethod = item,
            cartInfo = model.cartInfo,
            guestUser = User().apply { email = model.guestEmail },

            userHasAddresses = model.userHasAddresses
        )

        // commitAllowingStateLoss lets the transaction run even after the fragment's state has
        // been saved, such as when an observer fires late.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.flSummaryContainer,
                FragmentCheckoutDeliverySummary.newInstance(summaryArgs)
            )
            .addToBackStack("FragmentCheckoutDeliverySummary")
            .commitAllowingStateLoss()

        // Marks the summary as covering the screen, so onRestart skips model.restart until
        // onSummaryDismissed resets this flag.
        isCurrentlyVisibleToUser = false

        tabsBottomSheet?.isDraggable = false
    }

    override fun onPickupPointSelected(pickupPoint: PickupPoint) {
        model.selectPickupPoint(pickupPoint)
    }

    /**
     * Restarts the model, then re-opens the tabs only when the confirmation sheet is not showing.
     */
    override fun onSummaryDismissed() {
        model.restart()

        if (shouldExpandTabsView) {
            // Expand tabs view only if the confirmation view is not expanded
            toggleTabsView()
        }

        isCurrentlyVisibleToUser = true
    }

    /**
     * A null state, meaning the confirmation sheet is not built yet, gives false, so the tabs stay
     * as they are.
     */
    private val shouldExpandTabsView: Boolean
        get() {
            val bottomSheetVisibility = confirmationBottomSheet?.state
            return bottomSheetVisibility == STATE_HIDDEN || bottomSheetVisibility == STATE_COLLAPSED
        }


    /**
     * Request codes that tell apart the results in onActivityResult and the permission callbacks;
     * each must stay unique across this fragment.
     */
    companion object {
        private const val requestCodeLocationChooser = 100
        private const val requestCodeLocationActivation = 102
        private const val requestCodeEditAddress = 103
        private const val requestCodePermissionLocation = 200
    }
}
