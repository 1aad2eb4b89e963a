/*
 * Shows the add-to-cart recommendation listing: a RecyclerView whose list comes from the view
 * model's atcRecUiState flow and is rendered by a chain of delegators (product cells, sliders,
 * extra services, incentives, a view-more row). Taps inside view holders go back to the view
 * model, and the view model's one-shot LiveData events come back here to show toasts, send
 * tracking or open other screens. Impressions are sent once per visible product model through
 * recTrackingListener, which is created in initViewHelpers. A protect-plus choice is parked in
 * currentEProtectSelectedItem while the services form runs and is only applied in onActivityResult
 * on RESULT_OK. The binding exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.listing

import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.getScreenWidth
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.cart_new.adapter.FreeDeliverySliderVH
import ro.calmero.android.cleancode.cart_new.adapter.GeniusSliderVH
import ro.calmero.android.cleancode.edgetoedge.applySystemBarInsetsPadding
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveAtcIncentiveVH
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ActivityServices
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.ATCRecDisplayModeConfig
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.ATCRecVM
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.AtcRecArgs
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.AtcRecUiState
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.services.ExtraServicesUIModel
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.services.ExtraServicesVH
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.utils.adsRecommendationTracker
import ro.calmero.android.databinding.FragmentAtcRecListingBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class FragmentATCRecListing : NavigatingEmagFragment() {

    companion object {
        @LayoutRes
        val layout = R.layout.fragment_atc_rec_listing
        /**
         * Tags the services form started from onAddProtectPlusItem, so onActivityResult can tell
         * its result apart; any other request code is passed to super.
         */
        private const val requestCodeEprotectForm = 1000

        fun newInstance(): FragmentATCRecListing {
            return FragmentATCRecListing()
        }

    }

    /**
     * Backing field for binding: set in onCreateView and cleared in onDestroyView, so it is null
     * whenever no view exists.
     */
    private var _binding: FragmentAtcRecListingBinding? = null
    private var recTrackingListener: RecommendationTrackingListener? = null
    /**
     * The protect-plus item waiting on the services form. It is set before the form starts,
     * cleared when the result is not OK, and left as it is after an OK result.
     */
    private var currentEProtectSelectedItem: ServiceItem? = null


    override var shouldHandleDefaultInsets = true

    /**
     * Throws if read outside the view lifecycle. The state collection in observeEvents runs only
     * while viewLifecycleOwner is STARTED, so it reads this only while a view exists.
     */
    private val binding: FragmentAtcRecListingBinding
        get() = _binding!!
    /**
     * Lazy, so the fragment arguments are parsed once, on first access; the result may be null and
     * every reader uses safe calls.
     */
    private val args: AtcRecArgs? by lazy {
        AtcRecArgs.fromBundle(arguments)
    }

    /**
     * The view model receives the args and the screen width. The width is read from the host
     * activity when the view model is first created, so the fragment must be attached by then.
     */
    private val model: ATCRecVM by viewModel {
        val screenWidth = (requireActivity() as AppCompatActivity).getScreenWidth()
        parametersOf(args, screenWidth)
    }

    private val productListingListener: ProductListingVH.ProductListingListener = object : ProductListingVH.ProductListingListener {
        // Positions are resolved against the adapter's current list. getOrNull drops a stale
        // position, and the cast drops rows that are not products, such as sliders or services, so
        // those taps do nothing.
        override fun onClickProduct(position: Int) {
            listingAdapter.currentList.getOrNull(position)
                ?.let { it as? ProductListingModel }
                ?.let { productModel ->
                    model.onClick(
                        productModel.original,
                        position,
                        productModel,
                        productModel.rec.recInfo?.adsRecommendationTracker()
                    )
                }
        }

        // Same lookup as onClickProduct, but it returns early. The ads tracker is derived from the
        // rec info only when that info exists, otherwise null is passed.
        override fun onClickATC(position: Int) {
            val productModel =
                listingAdapter.currentList.getOrNull(position) as? ProductListingModel ?: return
            val adsRecInfo = productModel.rec.recInfo?.adsRecommendationTracker()

            model.addToCart(
                productModel.original,
                adsRecInfo
            )
        }

        override fun onClickAdultConsent() {
            showAdultConsentDialog()
        }
    }

    // => Delegators
    private val productVhDelegator = object :
        ProductListingVH.Delegator(productListingListener) {
        // Forces product cells into the grid layout; viewType is taken from the enum's id so the
        // adapter can route this type to this delegator.
        init {
            viewTypeEnum = ProductListingVH.ViewType.Grid
            viewType = viewTypeEnum.id
        }

        // Claims every ProductListingModel in the list, whatever its recommendation data.
        override fun matchesViewType(item: Any): Boolean {
            return item is ProductListingModel
        }
    }

    /**
     * Add and delete go straight to the view model. Protect-plus instead opens the services form
     * with the view model's protectPlus group copied with the tapped item marked as selected, and
     * the item is only added once onActivityResult sees RESULT_OK. If productWarranties is null,
     * no form opens, but the item is still remembered.
     */
    private val extraServiceDelegator =
        ExtraServicesVH.Delegator(
            onAddServiceItem = {
                model.onAddServiceClick(it)
            },
            onDeleteServiceItem = {
                model.onDeleteServiceClick(it)
            },
            onAddProtectPlusItem = {
                currentEProtectSelectedItem = it
                model.productWarranties?.let { productWarranties ->
                    startActivityForResult(
                        ActivityServices.getStartIntent(
                            requireContext(),
                            ServiceArgs.create(
                                serviceItemGroup = productWarranties.protectPlus?.copy(selectedItem = it)!!,
                                offerId = productWarranties.offerId
                            )
                        ), requestCodeEprotectForm
                    )
                }
            },
            onDeleteProtectPlusItem = {
                model.onDeleteServiceClick(it, true)
            }
        )
    // <= Delegators

    private val onItemVisibleCallback: (Int) -> Unit = { position ->
        val listingModel = listingAdapter.currentList.getOrNull(position)
            ?.let { it as? ProductListingModel }

        listingModel?.let {
            // The tracked flag lives on the model itself, so repeated visibility callbacks for the
            // same model instance send no more than one impression. The flag is set even when the
            // rec data below is missing.
            if (!it.hasBeenTracked()) {
                it.markAsTracked()

                if (it.rec.recInfo != null && it.rec.recommendation != null) {
                    // Promoted recommendations count as ad impressions and the rest as product
                    // impressions. Both need recInfo and recommendation to be non-null, and
                    // nothing is sent while recTrackingListener has not been created yet.
                    if (it.rec.isPromoted) recTrackingListener?.trackAdImpression(
                        it.rec.recInfo,
                        it.rec.recommendation
                    ) else
                        recTrackingListener?.trackProductImpression(
                            it.rec.recInfo,
                            it.rec.recommendation
                        )
                }
            }
        }
    }

    val listingAdapter = LiveAdapter(
        diffCallback = object : DiffUtil.ItemCallback<DisplayableProductListingItem>() {
            override fun areItemsTheSame(
                oldItem: DisplayableProductListingItem,
                newItem: DisplayableProductListingItem
            ): Boolean {
                // Any two services rows count as the same item, so a change in selection updates
                // the existing row in place instead of removing and re-inserting it.
                if (oldItem is ExtraServicesUIModel && newItem is ExtraServicesUIModel) return true
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DisplayableProductListingItem,
                newItem: DisplayableProductListingItem
            ): Boolean {
                // For services rows only the two selections are compared, so a change to any other
                // field of ExtraServicesUIModel does not trigger a rebind. Every other item type
                // uses equals.
                return if (oldItem is ExtraServicesUIModel && newItem is ExtraServicesUIModel) {
                    oldItem.selectedWarranties == newItem.selectedWarranties &&
                            oldItem.selectedProtectPlus == newItem.selectedProtectPlus
                } else {
                    oldItem == newItem
                }
            }

            override fun getChangePayload(
                oldItem: DisplayableProductListingItem,
                newItem: DisplayableProductListingItem
            ): Int? {
                // The payload lets the services holder redraw only the part that changed. For
                // example, if warranties go from [A] to [A, B] while protect plus stays the same,
                // the result is 2. If both or neither change, or the rows are not services rows,
                // the result is null and the row gets a full rebind.
                if (oldItem is ExtraServicesUIModel && newItem is ExtraServicesUIModel) {
                    val warrantyChanged = oldItem.selectedWarranties != newItem.selectedWarranties
                    val protectPlusChanged =
                        oldItem.selectedProtectPlus != newItem.selectedProtectPlus

                    if (warrantyChanged && !protectPlusChanged) return 2 // Warranty changed
                    if (protectPlusChanged && !warrantyChanged) return 1 // ePROTECT options changed
                }
                return null
            }
        },
        onItemVisibleCallback
    )
        .withDelegator(productVhDelegator)
        .withDelegator(GeniusSliderVH.Delegator())
        .withDelegator(extraServiceDelegator)
        .withDelegator(GeniusExclusiveAtcIncentiveVH.Delegator())
        .withDelegator(FreeDeliverySliderVH.Delegator())
        .withDelegator(ViewMoreRecsVH.Delegator(
            onViewMoreClicked = { deepLinkUrl ->
                when {
                    // A deep link wins over the vendor fallback. productId is built with toString
                    // on a nullable id, so a missing id becomes the text "null" in refParam.
                    deepLinkUrl != null -> {
                        runWithContext { ctx ->
                            val productId = args?.product?.product?.id.toString()
                            DeepLinkHandler.open(
                                context = ctx,
                                uriString = deepLinkUrl,
                                additionalTrackingParams = AdditionalTrackingParams(
                                    onClickName = "add-to-cart-modal-more",
                                    refParam = productId
                                ),
                            )
                        }
                    }
                    // Without a deep link, the button opens the bottom-navigation product listing
                    // filtered to the free-delivery vendor. If there is no vendor id either, the
                    // click does nothing.
                    args?.freeDeliveryData?.vendorId != null -> {
                        runWithContext { ctx ->
                            val bundle =
                                ProductListingArgs(
                                    vendorIds = arrayListOf(args?.freeDeliveryData?.vendorId!!),
                                    referer = model.getViewMoreProductsReferer()
                                ).toBundle()
                            findBottomNavigator()
                                .navigateUsing(ctx, BottomDestination.ProductListing, bundle)
                        }
                    }
                }
            }
        ))

    /**
     * A null voucher is ignored; otherwise the code is handed to the view model.
     */
    val onVoucherButtonClick: (String?) -> Unit = { voucher ->
        voucher?.let { model.addVoucher(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the base class receives the binding and
        // produces the root view from it.
        _binding = FragmentAtcRecListingBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that no reference to the destroyed view hierarchy outlives it.
        _binding = null
    }

    override fun setupView(view: View) {
        super.setupView(view)

        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        binding.recyclerView.apply {
            // The layout manager comes from ProductListingVH, so that the grid spans match the
            // grid view type set on productVhDelegator.
            layoutManager = ProductListingVH.getLayoutManager(this, context)

            addItemDecoration(AtcRecItemDecorator())
            adapter = listingAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the voucher header is fetched again each time the screen comes
        // back to the foreground.
        model.getVoucherHeaderCampaign()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_atc_modal, menu)
    }

    /**
     * The DSA info item is visible only when the current state is AtcRecData with recommendations;
     * any other state hides it. The state collector calls invalidateOptionsMenu, which re-runs
     * this check.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_dsa_info)?.let { menuItem ->
            val isVisible = (model.atcRecUiState.value as? AtcRecUiState.AtcRecData)?.hasRecommendations() == true
            menuItem.isVisible = isVisible
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's close icon behaves like the back button of the host activity.
            android.R.id.home -> {
                runWithActivity {
                    it.onBackPressed()
                }; true
            }
            R.id.action_dsa_info -> {
                model.onDsaInfoClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Needs a context, so the listener stays null until this runs. headerReferer prefers the
     * referring product's link and falls back to the accessories modal referer.
     */
    override fun initViewHelpers() {
        super.initViewHelpers()
        runWithContext {
            recTrackingListener =
                DefaultRecTrackingImpl(
                    context = it,
                    screenInfo = RefererTrackerLinks.RECOMMENDATIONS.value,
                    listSource = "recommendations",
                    headerReferer = model.args?.refererProd?.link
                        ?: RefererTrackerLinks.REC_ACCESSORIES_MODAL.value
                )
        }
    }

    override fun initModel() {
        super.initModel()
        // Kicks off the view model's loading, which feeds atcRecUiState and the event streams
        // observed below.
        model.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            clRoot.applySystemBarInsetsPadding(applyBottom = true, applyRight = true)

            // When opened from the cart, the continue-shopping button is hidden; otherwise it
            // closes the screen like the back button.
            if (args?.displayModeConfig == ATCRecDisplayModeConfig.FROM_CART) {
                btnContinueShopping.visibility = View.GONE
            } else {
                btnContinueShopping.setOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }

        observeEvents()
    }

    private fun observeEvents() {
        // Each observer is bound to viewLifecycleOwner, and EventObserver wraps every handler, so
        // the observers stop when the view is destroyed.
        model.toastEvent.observe(viewLifecycleOwner, EventObserver { toastRes ->
            toast(toastRes)
        })

        model.toastStringEvent.observe(viewLifecycleOwner, EventObserver { toastString ->
            toast(toastString)
        })

        // Only Open events reach the tracker. They require product, position and listSource to be
        // present, because of the non-null assertions.
        model.trackEvent.observe(viewLifecycleOwner, EventObserver { trackEvent ->
            runWithContext { ctx ->
                if (trackEvent.type == ListingTrackingEvent.Type.Open) TrackingManager.trackProductSelected(
                    ctx = ctx,
                    product = trackEvent.product?.original!!
                        .let { TrackableProduct.fromProduct(it) },
                    position = trackEvent.position!!,
                    listSource = trackEvent.listSource!!,
                    bannerTrackingData = null,
                )
            }
        })

        // Every destination except Finish needs a product and does nothing without one. Finish
        // closes the screen, and unknown destinations are ignored.
        model.productDestinationEvent.observe(viewLifecycleOwner, EventObserver { event ->
            when (event.destination) {
                ProductDestinationEvent.Destination.Details -> event.product?.let {
                    openProductDetailsScreen(it, event.trackingData)
                }
                ProductDestinationEvent.Destination.OtherOffers -> event.product?.let {
                    openOtherOffersScreen(it, OtherOffersType.Offer, event.trackingData)
                }
                ProductDestinationEvent.Destination.ResealedOffers -> event.product?.let {
                    openOtherOffersScreen(
                        it,
                        OtherOffersType.Resealed,
                        event.trackingData
                    )
                }
                ProductDestinationEvent.Destination.ShowroomReservation -> event.product?.let {
                    openReserveInShowroomScreen(it)
                }
                ProductDestinationEvent.Destination.Finish -> activity?.onBackPressed()
                else -> {}
            }
        })

        // repeatOnLifecycle restarts the collection each time the view returns to STARTED and
        // cancels it on STOPPED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.atcRecUiState.collect {
                    // With data but no recommendations, the title falls back to the
                    // continue_shopping string. The options menu is then invalidated so the DSA
                    // item's visibility follows the new state.
                    if (it is AtcRecUiState.AtcRecData) {
                        binding.toolbar.toolbar.title =
                            if (it.hasRecommendations()) it.title else context?.getString(R.string.continue_shopping)
                        activity?.invalidateOptionsMenu()

                        binding.viewDeliveryProgressContainer.bind(it.freeDeliveryData, true)
                        listingAdapter.submitList(it.data)
                        listingAdapter.notifyDataSetChanged()
                    } else if (it is AtcRecUiState.EmptyState) {
                        binding.toolbar.toolbar.title =
                            context?.getString(R.string.continue_shopping)
                        binding.llEmptyScreen.visibility = View.VISIBLE
                    } else if  (it is AtcRecUiState.Loading) {
                        // The Loading state only toggles the spinner and leaves the list and empty
                        // screen as they are.
                        binding.loading.loading.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                    } else if (it is AtcRecUiState.VoucherProgressHeaderData) {
                        // Shows the voucher campaign header and binds its button to
                        // onVoucherButtonClick.
                        binding.voucherProgressCampaignView.visibility = View.VISIBLE
                        binding.voucherProgressCampaignView.bind(
                            data = it.data,
                            onVoucherButtonClick = onVoucherButtonClick
                        )
                    }
                }
            }
        }
    }

    private fun openProductDetailsScreen(product: Product, trackingData: TrackingData? = null) {
        // The destination type defaults to BottomNavigation when the args have none. Referer,
        // provider, recId and refCode are all taken from the event's tracking data, when present.
        val productArgs = ProductArgs.create(
            product = product,
            destinationType = model.args?.destinationType ?: ProductDetailsDestinationType.BottomNavigation,
            referer = trackingData?.stringReferer,
            trackingData = trackingData,
            provider = trackingData?.recommendationsTracker?.provider,
            recId = trackingData?.recommendationsTracker?.recId,
            refCode = trackingData?.recommendationsTracker?.refCode
        )

        runWithContext { ProductDetailsHelper.open(it, productArgs) }
    }

    private fun openOtherOffersScreen(
        product: Product,
        offerType: OtherOffersType,
        trackingData: TrackingData?
    ) {
        runWithContext {
            // The offers screen opens on the product's own offer and keeps the referer string from
            // the tracking data as its header referer.
            OtherOffersArgs(
                product = product,
                displayOffer = product.offer,
                headerReferer = trackingData?.stringReferer,
                offersType = offerType
            ).let { args ->
                it.startActivity(
                    ActivityOtherOffers.getStartIntent(
                        context = it,
                        args = args
                    )
                )
            }
        }
    }

    private fun openReserveInShowroomScreen(product: Product) {
        runWithContext {
            // Launches the showroom reservation screen with only the product as its argument.
            ArgsReserveInShowroom(product).let { args ->
                it.startActivity(ActivityReserveInShowroom.getStartIntent(it, args))
            }
        }
    }

    override fun onConsentApprove() {
        // After adult consent is approved, the view model rebuilds the list so that restricted
        // items can be shown.
        model.refreshListAdultConsent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            requestCodeEprotectForm -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        currentEProtectSelectedItem?.let {
                            // Adds the item that was parked when the form started, flagged as
                            // protect plus. The field is not cleared here, so it keeps that value
                            // until the next protect-plus tap replaces it.
                            model.onAddServiceClick(item = it, isProtectPlus = true)
                        }
                    }
                    else -> {
                        currentEProtectSelectedItem = null
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun displayOptionsMenu(): Boolean {
        return true
    }
}
