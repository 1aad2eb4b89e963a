package ro.calmero.android.cleancode.product.presentation.details.view

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.cart.presentation.view.genius.DialogGeniusSavingsV2
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsData
import ro.calmero.android.cleancode.cart.presentation.view.genius.utils.GeniusSavingsArgs
import ro.calmero.android.cleancode.cart.presentation.view.genius.utils.GeniusSavingsStartPoint
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.installation_service.presentation.DialogInstallationService
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.BottomNavigator
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.WalletStickyUIModel
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductStickyWallet
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.ATCRecDisplayModeConfig
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.ActivityATCRec
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.AtcRecArgs
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

@AndroidEntryPoint
class FragmentProductDetails : FragmentProductDetailsLandingOldNav(),
    ContractProductDetails.View,
    EasyPermissions.PermissionCallbacks {

    private lateinit var atcAnimationView: LottieAnimationView

    private lateinit var clStickyWalletInstallments: ViewProductStickyWallet

    override fun showOtherOffersActivity(
        product: Product,
        offer: Offer,
        refererProd: RefererProd?,
        shouldAddCurrentOffer: Boolean,
        displayToolbarOffers: Boolean
    ) = runWithContext {
        var prodReferer = refererProd
        // Without a passed referer a default one is built, marked as coming from the other offers
        // area and keeping the original header referer parameters.
        if (prodReferer == null) {
            prodReferer = RefererProd.Builder()
                .product(presenter.getProductModel().product)
                .sourceArea(RefererProd.SourceArea.OTHER_OFFERS)
                .paramsToKeep(presenter.originalHeaderReferer)
                .build()
        }

        val startIntent = ActivityOtherOffers.getStartIntent(
            it, OtherOffersArgs(
                product = product,
                initialOffer = offer,
                stringReferer = prodReferer.link,
                shouldAddCurrentOffer = shouldAddCurrentOffer,
                shouldDisplayToolbarOffers = displayToolbarOffers,
            )
        )

        // The event is tracked before the activity starts, so it is logged even if this screen is
        // left right away.
        trackProductScreenEvents(FirebaseProductScreenActions.OTHER_OFFERS)
        startActivity(startIntent)
    }


    override fun startShowroomReservationFlow(product: Product, offer: Offer?) = runWithActivity {
        startActivity(
            ActivityReserveInShowroom.getStartIntent(
                it,
                ArgsReserveInShowroom(
                    product = product,
                    offer = offer
                )
            ),
        )
    }

    override fun openInstallationService(product: Product, offer: Offer?, refererProd: RefererProd?) {
        DialogInstallationService.newInstance(InstallationServiceArgs(product, offer, refererProd)).show(parentFragmentManager)
    }

    override fun showGeniusSavingsDialog(geniusSavingsData: GeniusSavingsData) {
        DialogGeniusSavingsV2
            .newInstance(GeniusSavingsArgs(geniusSavingsData, GeniusSavingsStartPoint.ProductDetail))
            .show(parentFragmentManager, "dialogGeniusSavings")
    }

    private var currentImageDisplayUrl : String? = null

    /**
     * The visual search icon downloads the currently displayed image; the presenter gets the url
     * as is, and it is null until an image url has been recorded.
     */
    private fun downloadCurrentImage() = runWithContext {
        presenter.downloadProductImage(it, currentImageDisplayUrl)
    }

    override fun openVisualSearch(uri: Uri) {
        val referer: String = RefererProd.Builder()
            .product(presenter.getProductModel().product)
            .build().link

        val args = ProductListingArgs(referer = referer, imageUrl = uri)
        findBottomNavigator().navigateUsing(requireContext(), BottomDestination.ProductListing, args.toBundle())
    }

    private val onClickShareFn : () -> Unit = {
        if (presenter.getTrackingData() != null) {
            // Sharing runs only when tracking data exists; the product model is then read with a
            // non-null assertion, so it must already be loaded whenever tracking data is present.
            shareLink(presenter.productModel!!.product, presenter.getTrackingData())
        }
    }

    private val onClickCompareFn : () -> Unit = {
        presenter.onCompare()
    }

    override fun setupFashionToolbar(isCompareButtonVisible: Boolean, isVisualSearchIconVisible: Boolean) {
        // The item decorator is switched to fashion mode before the toolbar is shown, so list
        // spacing matches the fashion layout.
        getItemDecorator().isFashionProduct = true
        view?.apply {
            // Nothing happens when the fashion toolbar is missing from the layout or the view is
            // not yet created.
            findViewById<ViewGroup>(R.id.fashionToolbar)?.apply {
                findViewById<View>(R.id.ivBack).setOnClickListener {
                    activity?.onBackPressed()
                }

                findViewById<View>(R.id.ivShare).setOnClickListener { onClickShareFn() }

                findViewById<AppCompatImageView>(R.id.ivVisualSearch).apply {
                    visibility = if (isVisualSearchIconVisible) View.VISIBLE else View.GONE
                    setOnClickListener { downloadCurrentImage() }
                }

                findViewById<View>(R.id.ivCompare).apply {
                    setOnClickListener { onClickCompareFn() }
                    // Compare visibility is set after its listener, so a hidden button still holds
                    // a listener and will work once it becomes visible.
                    visibility = if (!isCompareButtonVisible) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                // The toolbar is made visible only after all its buttons are configured, so it
                // never appears with stale visibility or handlers.
                show()
            }
        }
    }

    private lateinit var presenter: ContractProductDetails.Presenter

    private lateinit var tvAtc: AppCompatTextView

    override fun updateATCV2(animation: String?, @DrawableRes src: Int?, @StringRes label: Int, @ColorRes textColor: Int) {
        atcAnimationView.apply {
            // A given animation takes priority; the static image or the cleared drawable is
            // applied only when no animation is passed, so stale content from an earlier state
            // does not linger.
            if (animation != null) {
                setAnimation(animation)
            } else {
                clearAnimation()
                if (src != null) {
                    setImageResource(src)
                } else {
                    // Clearing the drawable when neither animation nor image is given leaves the
                    // view empty instead of keeping the previous icon.
                    setImageDrawable(null)
                }
            }
        }

        tvAtc.apply {
            setText(label)
            setTextColor(context.getColorCompat(textColor))
        }
    }

    override fun bindStickyWallet(stickyWalletUIModel: WalletStickyUIModel, walletInstallmentType: String?, trackingModel: String) {
        clStickyWalletInstallments.apply {

            // With an empty or null formatted label the view is left unbound and no click listener
            // is set, so any earlier binding and listener stay in place.
            if (!stickyWalletUIModel.getFormattedLabel().isNullOrEmpty()) {
                bind(stickyWalletUIModel)
                setOnClickListener {
                    // The click is tracked only for a non-empty installment type, but the
                    // presenter is told about the wallet add-to-cart on every click, even with a
                    // null or empty type.
                    walletInstallmentType?.takeIf { it.isNotEmpty() }?.let {
                        TrackingManager.trackPdWalletStickyClick(
                            it,
                            RefererTrackerLinks.PRODUCT_DETAILS.getValue(),
                            trackingModel
                        )
                    }
                    presenter.onWalletATC(walletInstallmentType, trackingModel)
                }
            }
        }
    }

    override fun showStickyWallet(walletTracking:String) {
        clStickyWalletInstallments.apply {
            // The impression is tracked only when the wallet goes from not visible to visible, so
            // repeated show calls while it is already shown never log duplicate impressions.
            if (visibility != View.VISIBLE) {
                TrackingManager.trackPdWalletStickyImpression(
                    RefererTrackerLinks.PRODUCT_DETAILS.getValue(),
                    walletTracking
                )
            }
            visibility = View.VISIBLE
        }
    }

    override fun hideStickyWallet() {
        clStickyWalletInstallments.apply {
            visibility = View.GONE
        }
    }

    override fun showATCRecScreen(
        product: ProductDomainLayer,
        geniusSliderData: GeniusOrderValueDomain?,
        freeDeliveryData: FreeDeliveryDataModel?,
        labelSefName: String?,
        shouldDisplayProgressVoucherHeader: Boolean,
        cmsCampaignId: String?
    ) {
        // The referer keeps the parameters of the incoming tracking referer, so attribution
        // carries on into the recommendations screen.
        val referer = RefererProd.Builder()
            .product(product.product)
            .paramsToKeep(presenter.trackingData?.stringReferer)
            .build()

        val args = AtcRecArgs(
            product = product,
            geniusSliderData = geniusSliderData,
            freeDeliveryData = freeDeliveryData,
            refererProd = referer,
            destinationType = getSafeArgs().destinationType,
            displayModeConfig = ATCRecDisplayModeConfig.FROM_PRODUCT_DETAILS,
            labelSefName = labelSefName,
            shouldDisplayProgressVoucherHeader = shouldDisplayProgressVoucherHeader,
            cmsCampaignId = cmsCampaignId,
        ).toBundle()

        runWithContext {
            // The same bundle reaches either a separate activity or the bottom navigation graph,
            // chosen by how this screen was opened, so the recommendations screen stays in the
            // same navigation context.
            when (getSafeArgs().destinationType) {
                ProductDetailsDestinationType.Standalone -> {
                    it.startActivity(ActivityATCRec.getStartIntent(it, args))
                }
                ProductDetailsDestinationType.BottomNavigation -> {
                    findBottomNavigator().navigateUsing(it, BottomDestination.ATCRec, args)
                }
            }
        }
    }

    //#region --------------------------------  BUYBACK  --------------------------------
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    override fun openBuyBackFlip(url: String) {
        runWithActivity {
            val startIntent = WebViewActivity.getStartIntent(it, url)
            // The web page is launched through the result launcher, so its result comes back to
            // this fragment rather than being dropped.
            resultLauncher.launch(startIntent)
        }
    }
    //#endregion

    //#region --------------------------------  TRACKING  --------------------------------
    override fun trackDeliveryEstimation(hasDelivery: Boolean) {
        // Only a positive delivery estimate is tracked; a missing estimate logs nothing.
        if (hasDelivery) trackProductScreenEvents(FirebaseProductScreenActions.HAS_DELIVERY_ESTIMATE)
    }
    //#endregion

    override fun showAdultConsentOverlay() {
        // Declining adult consent leaves the screen through the back action.
        showAdultConsentDialog {
            activity?.onBackPressed()
        }
    }

    override fun showGeniusExclusiveDialog(uiModel: GeniusExclusiveDialog.UIModel) {
        GeniusExclusiveDialog
            .newInstance(uiModel)
            .show(childFragmentManager, "GeniusExclusiveDialog")
    }

    /**
     * Approval is passed to the presenter, which refreshes the content behind the consent overlay.
     */
    override fun onConsentApprove() {
        presenter.refreshAdultConsentApprove()
    }
}
