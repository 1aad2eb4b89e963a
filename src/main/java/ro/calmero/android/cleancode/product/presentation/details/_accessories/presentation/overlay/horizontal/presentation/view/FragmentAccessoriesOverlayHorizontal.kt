/*
 * Shows an accessories overlay for one product, with two service cards (e-protect and extra
 * warranty) and a recommendations row, and passes user actions to a presenter. initModel reads the
 * AccessoriesOverlayItem that newInstance put in the arguments, builds
 * PresenterAccessoriesOverlayHorizontal with this fragment as its view plus favorites, cart,
 * service and remote-config dependencies, and starts it. The presenter reference itself only
 * arrives through setPresenter. After that, bind and show calls fill the cards and the row, while
 * clicks either go back to the presenter or open other screens with referer tracking data. Adding
 * an e-protect service goes through a form activity first, and its result is handled in
 * onActivityResult.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddExtraServiceTaskRx
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideRemoveExtraServiceTaskRx
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesOverlayItem
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.custom.ServiceAccessoryView
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.presentation.ContractAccessoriesOverlayHorizontal
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.presentation.presenter.PresenterAccessoriesOverlayHorizontal
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.AccessoriesOverlayBottomSheetListener
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.ActivityAccessoriesNew
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ActivityServices
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.getQueryRefWithValues

class FragmentAccessoriesOverlayHorizontal : EmagFragment(), ContractAccessoriesOverlayHorizontal.View {

    /**
     * Set in initModel from the fragment arguments; its product feeds every referer link and the
     * view-more screen, so all reads are null-safe.
     */
    private var accessoriesItem: AccessoriesOverlayItem? = null

    /**
     * Assigned only through setPresenter, so any click, activity result or onDestroy that reaches
     * it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ContractAccessoriesOverlayHorizontal.Presenter

    /**
     * Filled by onAttach only when the host context implements the interface; otherwise it stays
     * null and hideBottomSheet ends up doing nothing.
     */
    var listener: AccessoriesOverlayBottomSheetListener? = null

    /**
     * Matched in onActivityResult to tell the e-protect form's result apart from results meant for
     * super.
     */
    private val requestCodeEprotectForm = 101

    // Service picked in the e-protect view, kept until the form activity returns
    private var currentEProtectSelectedItem: ServiceItem? = null
    /**
     * Read once when the fragment is constructed, then passed unchanged to every service view
     * bind.
     */
    private val isEuroPriceDisplayed = Injection.provideRemoteConfigAdapter().getBoolean("is_euro_price_displayed")

    /**
     * On RESULT_OK the stored e-protect item is added with the flag true, and it stays stored
     * afterwards. Any other result code, such as a cancel, drops it, so nothing is added. If no
     * item was stored, OK does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            requestCodeEprotectForm -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        currentEProtectSelectedItem?.let {
                            presenter.onAddServiceClick(it, true)
                        }
                    }
                    else -> {
                        currentEProtectSelectedItem = null
                    }
                }
            }
            else -> {
                // Request codes other than the form's go to the base fragment untouched.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery attaches the returned view; the
        // container only supplies layout params.
        return inflater.inflate(R.layout.fragment_accessories_overlay_horizontal, container, false)
    }

    companion object {
        private const val KEY_ACCESSORIES_ITEM = "KEY_ACCESSORIES_ITEM"
        /**
         * A null item is stored as null, so initModel later reads null and the presenter is built
         * without an item.
         */
        fun newInstance(accessoriesItem: AccessoriesOverlayItem?) = FragmentAccessoriesOverlayHorizontal().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_ACCESSORIES_ITEM, accessoriesItem)
            }
        }
    }

    override fun initModel() {
        super.initModel()

        // A missing argument leaves accessoriesItem null, and the presenter is
        // still created with that null value.
        accessoriesItem = arguments?.getParcelable<AccessoriesOverlayItem>(KEY_ACCESSORIES_ITEM)

        // The two callbacks from runWithCallbacks are wrapped in RemoteResponseChecks and
        // RemoteFailureChecks for the add-to-cart task only; the favorites and service tasks are
        // built without them.
        runWithCallbacks { notificationCallback, errorCallback ->
            PresenterAccessoriesOverlayHorizontal(
                this, accessoriesItem, provideAddRemoveProductsToFavorites(),
                provideAddProductToCartTaskRX(
                    RemoteResponseChecks(notificationCallback),
                    RemoteFailureChecks(errorCallback)
                ), provideAddExtraServiceTaskRx(), provideRemoveExtraServiceTaskRx(),
                Injection.provideRemoteConfigAdapter()
            ).start()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? AccessoriesOverlayBottomSheetListener)?.let {
            this.listener = it
        }
    }

    override fun setPresenter(presenter: ContractAccessoriesOverlayHorizontal.Presenter) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class teardown and needs setPresenter to have run first.
        presenter.onDestroy()
    }

    override fun showToast(resId: Int) {
        toast(resId)
    }

    /**
     * Only hasEprotect decides which card expands: true expands the e-protect view, false the
     * extra-warranty view, whatever hasExtraWarranties holds. For example, (true, true) expands
     * only e-protect.
     */
    override fun showServices(hasExtraWarranties: Boolean, hasEprotect: Boolean) {
        val serviceAccessoryView = if (hasEprotect) requireView().findViewById<ServiceAccessoryView>(R.id.eProtectView)
        else requireView().findViewById<ServiceAccessoryView>(R.id.extraWarrantyView)
        serviceAccessoryView.expandNoAnimation()
    }

    override fun bindEprotect(
        serviceItemsGroup: ServiceItemsGroup,
        options: List<ServiceItem>,
        hasSelectedServices: Boolean
    ) {
        // requireView throws if the view has not been created yet or is already destroyed.
        val serviceAccessoryView = requireView().findViewById<ServiceAccessoryView>(R.id.eProtectView)
        val cardView = requireView().findViewById<View>(R.id.cvEProtect)
        cardView.show()
        serviceAccessoryView.bind(serviceItemsGroup, options, hasSelectedServices, isEuroPriceDisplayed)
        // Assigning replaces any earlier lambda, so binding again does not stack handlers on the
        // same view.
        serviceAccessoryView.onAdd = { item ->
            // The service is added only after the e-protect form is confirmed
            currentEProtectSelectedItem = item
            val intent = ActivityServices.getStartIntent(requireContext(), ServiceArgs.create(serviceItemsGroup, formOnly = true))
            startActivityForResult(intent, requestCodeEprotectForm)
        }
        // Deletion passes isEprotect = true, while the extra-warranty card relies on the
        // presenter's default for that argument.
        serviceAccessoryView.onDelete = { item ->
            presenter.onDeleteServiceClick(item, isEprotect = true)
        }
    }

    override fun bindExtraWarranty(
        serviceItemsGroup: ServiceItemsGroup,
        options: List<ServiceItem>,
        hasSelectedServices: Boolean
    ) {
        val serviceAccessoryView = requireView().findViewById<ServiceAccessoryView>(R.id.extraWarrantyView)
        val cardView = requireView().findViewById<View>(R.id.cvExtraWarranty)
        cardView.show()
        serviceAccessoryView.bind(serviceItemsGroup, options, hasSelectedServices, isEuroPriceDisplayed)
        // Extra-warranty services are added straight away, with no form round trip.
        serviceAccessoryView.onAdd = { item ->
            presenter.onAddServiceClick(item)
        }
        serviceAccessoryView.onDelete = { item ->
            presenter.onDeleteServiceClick(item)
        }
    }

    /**
     * Shared with the RecommendationsVH created in bindRecommendations; favorites and add-to-cart
     * are sent to the presenter, and product clicks open details here.
     */
    private val productRecommendationListener = object : ProductRecommendationListener {
        override fun onFavoriteRecommendationsClick(
            isChecked: Boolean,
            recProduct: ProductRecommendationItem,
            position: Int
        ) {
            presenter.onFavoriteRecommendationsClick(isChecked, recProduct)
        }

        override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) {
            openProductDetails(recProduct)
        }

        override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
            // The branches are checked in order, so a product with an unfair price goes to other
            // offers even if it is also showroom-only. Only products with neither flag are added
            // to the cart.
            when {
                recProduct.hasUnfairPrice -> {
                    runWithContext { ctx ->
                        val args = OtherOffersArgs(
                            recProduct.product,
                            recProduct.product.offer,
                            getRecReferer(recProduct).link
                        )
                        // The other-offers screen gets the same recommendation referer link that
                        // the details screen uses.
                        startActivity(ActivityOtherOffers.getStartIntent(ctx, args))
                    }
                }
                recProduct.product.hasOnlyInShowroomFlag() -> {
                    openReserveInShowroom(recProduct)
                }
                else -> {
                    presenter.onAddToCartRecommendationsClick(recProduct)
                }
            }
        }
    }

    override fun bindRecommendations(recommendationItem: Recommendations) {
        // This header referer carries only the overlay product and the modal source area, with
        // none of the recommendation-specific ids.
        val link =
            RefererProd.Builder()
                .product(accessoriesItem?.product)
                .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL).build().link

        runWithContext { ctx ->
            RecommendationsVH(
                view!!.findViewById(R.id.layRecommendations),
                productRecommendationListener,
                onRecommendationsViewMoreClickFn,
                DefaultRecTrackingImpl(
                    context = ctx,
                    listSource = "accessories_modal",
                    headerReferer = link
                )
            ).run {
                // The first bind fills the content; the second repeats it with the IN_VIEW_PORT
                // payload so the holder's payload path for that case also runs.
                bind(recommendationItem)
                bind(recommendationItem, mutableListOf(HomeContentAdapter.Payload.IN_VIEW_PORT))
            }
        }
    }

    /**
     * Both arguments are ignored. The screen opened uses the ACCESSORIES source area and the MVM
     * zone for the overlay product, and the sheet is asked to hide even when there is no product.
     */
    private val onRecommendationsViewMoreClickFn = { _: SubCategory, _: TrackingData? ->
        accessoriesItem?.product?.let {
            val link = RefererProd.Builder().product(it)
                .sourceArea(RefererProd.SourceArea.ACCESSORIES)
                .build().link

            runWithContext { context ->
                startActivity(
                    ActivityAccessoriesNew.getStartIntent(
                        context,
                        ActivityAccessoriesNew.Args(it.id.toString(), RecommendationZone.MVM, link)
                    )
                )
            }
        }
        hideBottomSheet()
    }

    private fun openReserveInShowroom(recProduct: ProductRecommendationItem) {
        runWithActivity { ctx ->
            startActivity(
                ActivityReserveInShowroom.getStartIntent(
                    ctx,
                    ArgsReserveInShowroom(recProduct.product)
                )
            )
        }
    }

    private fun openProductDetails(recProduct: ProductRecommendationItem) {
        // Built once and reused, both for the trackingData header and for the plain referer link
        // in ProductArgs.
        val recReferer = getRecReferer(recProduct)

        // The reference combines the recommended product's partNumberKey with the fixed
        // "product_modal" value.
        val queryRef = getQueryRefWithValues(recProduct.product.partNumberKey, "product_modal")
        // The same query params object is passed twice, inside trackingData and as trackingParams.
        val productTrackingQueryParams = ProductTrackingQueryParams.Builder().withRef(queryRef).build()
        val trackingData = TrackingData.Builder()
            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
            .recommendationsTracker(recProduct.basicRecommendationTracker())
            .headerReferer(recReferer)
            .trackingQueryParams(productTrackingQueryParams)
            .build()

        runWithActivity { ctx ->
            ProductDetailsHelper.open(
                ctx, ProductArgs.create(
                    product = recProduct.product,
                    trackingParams = productTrackingQueryParams,
                    referer = recReferer.link,
                    destinationType = ProductDetailsDestinationType.Standalone,
                    trackingData = trackingData
                )
            )
        }
    }

    /**
     * Merges the overlay product with the recommendation's provider, recId, refCode and
     * scenarioId. Product details and other offers both use it, so both carry identical
     * attribution.
     */
    private fun getRecReferer(recProduct: ProductRecommendationItem) =
        RefererProd.Builder()
            .product(accessoriesItem?.product)
            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
            .provider(recProduct.provider)
            .recId(recProduct.recId)
            .refCode(recProduct.refCode)
            .scenarioId(recProduct.scenarioId)
            .build()

    fun hideBottomSheet() {
        // Handler() binds to the calling thread's looper. The listener is read when the delayed
        // task runs, about 1000 ms later, so a listener that is null by then means nothing is
        // hidden.
        Handler().postDelayed({
            listener?.hideBottomSheet()
        }, 1000)
    }

    override fun isActive(): Boolean {
        // Answers the View contract's activity check by delegating to isPresented.
        return isPresented()
    }
}
