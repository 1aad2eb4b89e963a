package ro.calmero.android.cleancode.product.presentation.details.view

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode.familyoptions.ProductFamilyOptionsDialog
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyDialogItem
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.InstallmentModalArgs
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.ProductInstallmentModalBottomSheet
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._questions.presentation.ActivityQuestionsListing
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ActivityProductReviewsListing
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.AddReviewActivity
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductActiveViewers
import ro.calmero.android.cleancode.product.util.getLoginStartIntentForAddReview
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.controllers.PermissionController
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.dialogs.PermissionDialog
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.Navigator
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

@AndroidEntryPoint
class FragmentProductDetails : Hilt_FragmentProductDetails(),
    ContractProductDetails.View,
    EasyPermissions.PermissionCallbacks{
    private val onActiveViewersScrollListener = object : RecyclerView.OnScrollListener() {
    }

    private lateinit var presenter: ContractProductDetails.Presenter

    private lateinit var rvProductDetailsContent: RecyclerView
    private lateinit var loadingLayout: View

    lateinit var contentAdapter: AdapterProductDetailsContent

    private lateinit var recTrackingListener: DefaultRecTrackingImpl

    private lateinit var permissionController: PermissionController
    private lateinit var llProductActiveViewers: ViewProductActiveViewers
    private var isErrorFragmentAdded: Boolean = false

    /**
     * The brand popup initially should display when able to read and display it,
     * after that we need to display the product active users dialog
     *
     * we cannot have both
     * */
    private var iBrandPopupReadyToShow = false

    override fun showWebView(url: String?, skipOpenInApp: Boolean) {
        url?.let {
            runWithContext { context ->
                WebViewActivity.launch(context, skipOpenInApp, it)
            }
        }
    }

    override fun showAddReview(product: Product, addReviewStartingFlow: AddReviewStartingFlow?) {
        runWithContext { context ->
            startActivity(AddReviewActivity.getStartIntent(context, product, addReviewStartingFlow))
        }
    }

    override fun showReviewScreen(product: Product, redirectReview: RedirectReview, tagId: Int?) {
        runWithContext { context ->
            startActivity(ActivityProductReviewsListing.getStartIntent(context, product, redirectReview, tagId))
        }
    }

    override fun showLoginForAddReview(addReviewStartingFlow: AddReviewStartingFlow?) {
        runWithContext { context ->
            startActivityForResult(context.getLoginStartIntentForAddReview(addReviewStartingFlow), 100)
        }
    }

    override fun displayProductActiveViewers(duration: Long, viewersCount: Int) {
        // The active viewers display replaces the brand popup; the two never show at the same
        // time.
        iBrandPopupReadyToShow = false
        // Only binds while the fragment has a view, since the RecyclerView and the viewers view
        // belong to it; without a view the call does nothing.
        view?.let {
            rvProductDetailsContent.addOnScrollListener(onActiveViewersScrollListener)
            llProductActiveViewers.bind(duration, viewersCount)
        }
    }

    override fun openDeeplinkUrl(url: String, referer: String?) {
        runWithContext { context ->
            val opened = DeepLinkHandler.open(context, url, false, null, null, referer, null, false)

            // Links the deep link handler cannot route still open, as a web page.
            if (opened.not()) {
                showWebView(url)
            }
        }
    }

    override fun askForStoragePermission() {
        permissionController.askForPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            R.string.permission_details_download
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The base call and then the controller; the controller handles the storage request from
        // askForStoragePermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        permissionController.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

        // Denials of any other permission are not this screen's concern and leave the presenter
        // untouched.
        if (perms.contains(android.Manifest.permission.ACCESS_FINE_LOCATION).not()) {
            return
        }

        // Remember when the user denied the location permission and checked NEVER ASK AGAIN.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                listOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
        ) {
            // Persisted so that a later negative click in the permission dialog opens app settings
            // instead of a request the system would ignore.
            getEmagPermission().hasUserDeniedLocationForever = true
        }

        // Called for every location denial, permanent or not, so the presenter always gets an
        // answer.
        presenter.onLocationPermissionRequestReceived(false)
    }

    override fun showQuestionsScreen(pnk: String) {
        runWithContext { context ->
            startActivity(ActivityQuestionsListing.getStartIntent(context, pnk))
        }
    }

    /**
     * The text message wins when both are given; when both are null nothing is shown.
     */
    override fun showToast(message: String?, messageResId: Int?) {
        when {
            message != null -> FragmentUtils.toast(this, message, Toast.LENGTH_LONG)
            messageResId != null -> FragmentUtils.toast(this, messageResId, Toast.LENGTH_LONG)
        }
    }

    override fun showLoadingView(isLoading: Boolean) {
        loadingLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun openLoginScreen() {
        runWithContext { context ->
            startActivity(Intent(context, LoginActivity::class.java).apply {
                putExtra("fromCart", true)
            })
        }
    }

    override fun openECreditScreen(
        offer: Offer,
        product: Product,
        selectedInstallment: String?,
        walletActive: Boolean,
        walletTracking: String?,
    ) {
        // Shown on the child fragment manager, so the bottom sheet goes away with this fragment.
        ProductInstallmentModalBottomSheet.newInstance(
            InstallmentModalArgs(offer, product, walletActive, selectedInstallment, walletTracking)
        ).show(childFragmentManager, "ProductInstallmentModalBottomSheet")
    }

    override fun showResealedOffersListing(product: Product, headerReferer: String?) {
        // Without used offers there is nothing to list, so the call is ignored and no tracking
        // event is sent.
        if (product.usedOffers != null) {
            runWithContext { context ->
                val intent = ActivityOtherOffers.getStartIntent(
                    context,
                    OtherOffersArgs(product, product.offer, headerReferer, otherOffersType = OtherOffersType.Resealed)
                )

                // Tracked only once the intent is built and just before launch, so the event
                // matches an actual navigation.
                trackProductScreenEvents(FirebaseProductScreenActions.OTHER_OFFERS)

                startActivity(intent)
            }
        }
    }

    override fun trackAddProductToCart(trackingData: TrackingData?) {
        runWithContext { context ->
            TrackingManager.trackAddToCartWithProduct(context, trackingData)
        }
    }

    override fun trackAddRemoveProductToFavourite(product: Product, isFavourite: Boolean, userId: String?) {
        runWithContext { context ->
            if (isFavourite) {
                TrackingManager.trackAddToWishlistWithProduct(
                    context,
                    TrackableProduct.fromProduct(product),
                    "product_page",
                    userId
                )
            } else {
                TrackingManager.trackRemoveFromWishlistWithProduct(
                    context,
                    TrackableProduct.fromProduct(product),
                    "product_page"
                )
            }
        }
    }

    override fun trackViewScreen(product: Product) {
        runWithContext { context ->
            TrackingManager.trackViewScreenWithProduct(
                context,
                TrackableProduct.fromProduct(product),
                presenter.getTrackingData()
            )
        }
    }

    override fun updateRecTrackingRefAndTrail(trail: String?, headerReferer: String) {
        recTrackingListener.screenInfo = trail
        recTrackingListener.headerReferer = headerReferer
    }

    override fun removeItemOfType(type: Class<*>) {
        contentAdapter.removeItemForType(type)
    }

    override fun showUnavailbleProductError() {
        // Guards against stacking the alert on top of an error screen that is already there.
        if(isErrorFragmentAdded.not()) {
            showAlertDialog(this, getString(R.string.unavailable_product)) {
                runWithActivity { it.onBackPressed() }
            }
            // The presenter is stopped straight after the alert so no further view updates arrive
            // for a product that cannot be shown; the alert's action then leaves the screen.
            presenter.onDestroy()
        }
    }

    /**
     * Runs again once the permission with request code 103 is granted, which is the same code the
     * dialog's own requestPermissions call uses, so a grant re-enters this method and goes on to
     * the location-settings or presenter branch.
     */
    @AfterPermissionGranted(103)
    override fun requestDeviceLocationPermission() {
        "TAG_delivery_estimation".log()
        runWithContext { context ->
            val needLocationPermission = !EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            if (needLocationPermission) {
                // When the permission must not be asked for, the presenter is told it was refused
                // instead of waiting for a result that will never come.
                if (getEmagPermission().shouldRequestLocationPermission) {
                    // The permission dialog and the brand popup cannot be shown together, so the
                    // popup is held back while this dialog is up.
                    iBrandPopupReadyToShow = false

                    val permissionDialog = PermissionDialog().apply {
                        setCallbackFn { isNegativeClick ->

                            if (isNegativeClick as Boolean) {
                                this@FragmentProductDetails.runWithActivity { activity ->

                                    if (getEmagPermission().hasUserDeniedLocationForever) {
                                        Navigator.navigateToAppInfoSettings(activity)
                                    } else {
                                        this@FragmentProductDetails.requestPermissions(
                                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                            103
                                        )
                                    }

                                }
                            } else {
                                presenter.onLocationPermissionRequestReceived(false)
                            }
                        }
                    }

                    // commitAllowingStateLoss lets the dialog be added even after state has been
                    // saved, at the cost of the dialog possibly being lost if the state is
                    // restored.
                    parentFragmentManager.beginTransaction()
                        .add(permissionDialog, "PermissionDialog")
                        .commitAllowingStateLoss()

                } else {
                    presenter.onLocationPermissionRequestReceived(false)
                }

            } else if (getEmagPermission().shouldRequestLocationActivation) {
                checkForLocationSettings()
            } else {
                presenter.onLocationPermissionRequestReceived(true)
            }
        }
    }


    override fun displayFamilyDialog(dialogFamilyItem: ProductFamilyDialogItem) {
        ProductFamilyOptionsDialog.newInstance(dialogFamilyItem)
            .apply {
                setOnActionSubmittedFn {
                    // A null selection from the dialog is dropped and the presenter is not called.
                    it?.let {
                        presenter.onClickFamilyCharacteristic(
                            it.characteristicProduct,
                            it
                        )
                    }
                }
            }
            .show(parentFragmentManager)
    }

}
