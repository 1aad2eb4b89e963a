package ro.calmero.android.cleancode.product.presentation.details.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.tabs.SectionTabsDelegate
import com.google.android.material.tabs.ViewProductSectionTabs
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode.history.presentation.ActivityHistoryProducts
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.presentation.InAppNotificationsController
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationPermissionsArgs
import ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionNewDialog
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemSectionTabs
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductActiveViewers
import ro.calmero.android.cleancode.product.util.ProductViewType
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.ResealedVoucherAction
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

@AndroidEntryPoint
class FragmentProductDetails :
    FragmentBase<FragmentProductDetailsBinding>(),
    ContractProductDetails.View,
    EasyPermissions.PermissionCallbacks {

    private lateinit var presenter: ContractProductDetails.Presenter
    private lateinit var rvProductDetailsContent: RecyclerView
    private lateinit var llProductActiveViewers: ViewProductActiveViewers

    private fun trackResealedVoucherDisplayed() {
        val prod = RefererProd.Builder()
                .product(presenter.productModel.product)
                .build()

        TrackingManager.trackResealedVoucher(ResealedVoucherAction.VIEW_FROM_PD, prod.link)
    }

    //region ## InAppNotifications
    private fun trackInAppNotification(notification: InAppNotificationItem, viewInteraction: ViewInteraction) {
        TrackingManager.trackInAppNotificationView(viewInteraction, PageName.product_details, notification.campaignType, notification.id.toString())
    }

    override fun onSeeDetailsVoucherClick(notification: InAppNotificationItem) {
        trackProductScreenEvents(FirebaseProductScreenActions.NOTIFICATION_MORE, notification.url)
        runWithContext { context ->
            InAppNotificationsController.open(context, notification, notification.refParameter)
        }

        // The dismissal waits 500 ms so the open call above starts first. A one-time notification
        // is removed only after it has been opened.
        if (notification.isOneTimeNotification) {
            Handler().postDelayed(
                    { presenter.dismissAppNotification(notification) },
                    500
            )
        }
    }
    //endregion

    //region ## product details tab routine (on-user-clicked)
    private fun openProductDetails(args: ProductArgs) {
        runWithContext { context ->
            ProductDetailsHelper.open(context, args)
        }
    }

    private fun openHistoryScreen() {
        runWithContext { context ->
            val extras = Bundle().apply {
                putBoolean("compare_active", true)
            }
            // BottomNavigation stays inside the bottom navigation flow, while Standalone starts
            // the history activity directly. Both pass compare_active = true.
            when (getSafeArgs().destinationType) {
                ProductDetailsDestinationType.BottomNavigation -> {
                    // The host activity's bottom navigator is tried first, and the fragment's own
                    // lookup is the fallback.
                    val navigator = (context as? EmagActivity)?.findBottomNavigator() ?: findBottomNavigator()
                    navigator.navigateUsing(context, BottomDestination.History, extras)
                }
                ProductDetailsDestinationType.Standalone -> {
                    val intent = ActivityHistoryProducts.getStartIntent(context, extras)
                    context.startActivity(intent)
                }
            }
        }
    }
    //endregion

    //region ## section tabs
    private lateinit var customSectionTabs: ViewProductSectionTabs
    private var isSectionTabsVisible: Boolean = false
    private var allowScrollUpdates: Boolean = false
    private val sectionTabsDelegate = SectionTabsDelegate()

    private fun setupSectionTabsView(view: View) {
        sectionTabsDelegate.addOnItemSelectedListener { sectionTab ->
            allowScrollUpdates = false
            // Int positions pass through the rule below. Any other objectPosition type falls back
            // to 0, so the list scrolls to the top instead of failing.
            val positionToScroll = when (sectionTab.objectPosition) {
                is Int -> {
                    sectionTab.objectPosition.let {
                        //positive positions scroll to the item after the header, otherwise to the top
                        if (it <= 0) 0
                        else it + 1
                    }
                }
                else -> {
                    0
                }
            }

            val productScreenEvent = when (sectionTab.tab) {
                ProductDetailsItemSectionTabs.Tab.PRODUCT,
                ProductDetailsItemSectionTabs.Tab.FPRODUCT -> FirebaseProductScreenActions.PRODUCT_TAB
                ProductDetailsItemSectionTabs.Tab.DESCRIPTION -> FirebaseProductScreenActions.DESCRIPTION_TAB
                ProductDetailsItemSectionTabs.Tab.CHARACTERISTICS -> FirebaseProductScreenActions.SPECIFICATIONS_TAB
                ProductDetailsItemSectionTabs.Tab.RESEALED_OFFERS -> FirebaseProductScreenActions.RESEALED_OFFERS_TAB
                ProductDetailsItemSectionTabs.Tab.REVIEWS -> FirebaseProductScreenActions.REVIEWS_TAB
                ProductDetailsItemSectionTabs.Tab.OTHER_OFFERS -> FirebaseProductScreenActions.OTHER_OFFERS_TAB
                ProductDetailsItemSectionTabs.Tab.DELIVERY_ESTIMATE -> FirebaseProductScreenActions.DELIVERY_ESTIMATION_TAB
            }
            trackProductScreenEvents(productScreenEvent)

            //scroll recyclerview
            rvProductDetailsContent.removeOnScrollListener(onScrollListener)
            rvProductDetailsContent.addOnScrollListener(onScrollListener)
            rvProductDetailsContent.smoothScrollToPosition(positionToScroll)
        }

        sectionTabsDelegate.add(customSectionTabs)
    }

    private fun showSectionTabs() {
        fun changeVisibility() {
            // The flag guards show() so that repeated calls do nothing while the tabs are already
            // visible.
            if (!isSectionTabsVisible) {
                isSectionTabsVisible = true
                customSectionTabs.show()
            }
        }

        //fashion products don't show the section tabs
        if(presenter.productModel.viewType == ProductViewType.fashion) {
            customSectionTabs.hide()
            isSectionTabsVisible = false
            return
        }

        changeVisibility()
    }

    private fun hideSectionTabs() {
        // This mirrors showSectionTabs: hide() runs only when the tabs were marked visible.
        if(isSectionTabsVisible) {
            isSectionTabsVisible = false
            customSectionTabs.hide()
        }
    }

    private fun trackProductScreenEvents(
        eventAction: FirebaseProductScreenActions,
        url: String? = null
    ) {
        val bundle = mutableMapOf<String, String>()
        // The "url" key is added only when a url is given. With a null url an empty map is sent.
        url?.let { u -> bundle.put("url", u) }
        runWithContext { context ->
            TrackingManager.trackProductScreen(
                context,
                eventAction,
                TrackableProduct.fromProduct(presenter.productModel.product),
                bundle
            )
        }
    }

    internal fun updateSectionTabsItemWithPosition(position:Int) {
        // findFirstVisibleItemPosition returns a negative value (NO_POSITION) when nothing is laid
        // out. Such values are ignored so no tab is selected for them.
        if(position >= 0) {
            sectionTabsDelegate.selectForObjectPosition(position)
        }
    }
    //endregion

    //region ## Product Active Viewers
    /*
    * request to check for location settings
    * it prompts the dialog to enable location or the permission is already granted
    * 
    * if the location settings are satisfied, the method onLocationPermissionRequestReceived is invoked
    * otherwise, the resolution dialog is shown when one is available
    */
    private fun checkForLocationSettings() {
        "TAG_delivery_estimation".log()

        runWithActivity { activity ->
            val settingsClient = LocationServices.getSettingsClient(activity)
            val builder = LocationSettingsRequest.Builder()
            // A high-accuracy request with 1000 ms / 500 ms intervals is what the settings check
            // measures the device against. It is used only for that check, not for tracking
            // location.
            val locationRequest = LocationRequest().also {
                it.setInterval(1000L)
                it.setFastestInterval(500L)
                it.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
            builder.addLocationRequest(locationRequest);
            // setAlwaysShow(true) asks the settings check to offer the resolution dialog even when
            // location is only partly off.
            builder.setAlwaysShow(true)

            settingsClient
                .checkLocationSettings(builder.build())
                .addOnCompleteListener { task ->
                    try {
                        // getResult throws ApiException when the location settings are not
                        // satisfied. Reaching the next line means they already are.
                        task.getResult(ApiException::class.java)
                        presenter.onLocationPermissionRequestReceived(true)
                    } catch (exception: ApiException) {
                        // Only RESOLUTION_REQUIRED can be fixed by the user through the system
                        // dialog. Any other settings failure is dropped, and
                        // onLocationPermissionRequestReceived is not called.
                        if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                            // Show the dialog by calling startResolutionForResult()
                            (exception as? ResolvableApiException)?.startResolutionForResult(activity, 104)
                        }
                    }
                }
        }
    }
    //endregion

    private fun DisplayableProductDetailsItem.ifMockItemThenUpdate() {
        // Only MockItem instances report visibility to the presenter. Every other item type is
        // ignored.
        when(this) {
            is MockItem -> {
                presenter.onMockedRecommendationItemVisible(SORT_ID)
            }
        }
    }

    private fun hideActiveViewers() {
        llProductActiveViewers.visibility = View.GONE
        // The listener removes itself after the first hide, so later scrolls do no more work.
        rvProductDetailsContent.removeOnScrollListener(onActiveViewersScrollListener)
    }

    override fun showNotificationPermissionDialog(args: NotificationPermissionsArgs) {
        val dialog = NotificationPermissionNewDialog.newInstance(args)
        dialog.show(parentFragmentManager, "NotificationPermissionNewDialog")
    }

    //region ## scroll listeners
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            //reset back to allow updates once the scroll has stopped
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The tab sync is turned back on only once the scroll is idle. So the tab the user
                // picked stays selected for the whole programmatic scroll.
                allowScrollUpdates = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            //keep the section tabs in sync with the visible content
            if (allowScrollUpdates) {
                // A layout manager that is not a LinearLayoutManager gives no position, and the
                // update is skipped.
                val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                updateSectionTabsItemWithPosition(position)
            }
        }
    }

    private val onActiveViewersScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Any vertical movement hides the viewers. A horizontal-only scroll (dy == 0) leaves
            // them shown.
            if (dy != 0) {
                hideActiveViewers()
            }
        }
    }
    //endregion

}
