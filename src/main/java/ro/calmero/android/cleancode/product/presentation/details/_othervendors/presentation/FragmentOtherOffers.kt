/*
 * Shows a list of alternative offers for one product, with all list state and decisions held by a
 * view model built from the fragment arguments, the screen width and an error handler. The
 * fragment inflates a view binding, then observes the model's LiveData streams for loading state,
 * offer count, add-to-cart results, messages, a resealed-offer voucher, deeplinks and navigation
 * events. It turns each of these into a UI change, toast, dialog, tracking call or screen launch.
 * Row taps go through a listener that passes only the row index back to the model. The binding
 * exists only between onCreateView and onDestroyView, and offer tracking is triggered on every
 * onStop.
 */
package ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.view.showDialog
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.edgetoedge.applySystemBarBottomInsetsPadding
import ro.calmero.android.cleancode.edgetoedge.fitChildToSystemBarHeight
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.installation_service.presentation.DialogInstallationService
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.presentation.details._othervendors.utils.toSourceArea
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingDiff
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.product.util.bindPayloadEvents
import ro.calmero.android.cleancode.product.util.getImageSizesForProduct
import ro.calmero.android.databinding.FragmentOtherOffersBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.ResealedVoucherAction
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class FragmentOtherOffers : NavigatingEmagFragment() {

    /**
     * Parsed from the arguments bundle on first access and reused for model creation, tracking
     * data, the voucher events and the toolbar title.
     */
    private val args: OtherOffersArgs by lazy { OtherOffersArgs.fromBundle(arguments) }
    /**
     * Uses no synchronization, so first access must come from the main thread, as the observers in
     * onViewCreated do. Koin passes these four values by position, so their order must match the
     * view model's definition. Image sizes are computed from the current screen width.
     */
    private val model: OtherOffersVM by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel {
            parametersOf(
                args,
                getImageSizesForProduct(screenWidth),
                lazyErrorHandler,
                screenWidth
            )
        }
    }
    /**
     * The getter below throws if read before onCreateView or after onDestroyView. This is why
     * every observer is tied to viewLifecycleOwner: they stop before the field is cleared.
     */
    private var _binding: FragmentOtherOffersBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtherOffersBinding.inflate(inflater, container, false)
        // The base class receives the whole binding and supplies the returned root view.
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets()
        model.loading.observe(viewLifecycleOwner, EventObserver {
            binding.loadingLayout.loading.isVisible = it
        })
        // The count is assumed non-null and feeds the plural toolbar title.
        model.offersSize.observe(viewLifecycleOwner) {
            handleToolbarTitle(it!!)
        }
        model.addToCartEvent.observe(viewLifecycleOwner, EventObserver {
            // The pair's first value is an optional product, tracked only when present. The second
            // is a success flag that picks the toast text.
            it.first?.let(::trackAddProductToCart)
            showAddToCartMessage(it.second)
        })
        model.messageEvent.observe(viewLifecycleOwner, EventObserver { message ->
            runWithContext { showDialog(it, message) }
        })
        // A non-null voucher shows the banner, sends a view tracking event each time a value
        // arrives, and binds the save click. Null hides the banner.
        model.resealedOfferVoucher.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.viewResealedVoucher.isVisible = true
                TrackingManager.trackResealedVoucher(
                    ResealedVoucherAction.VIEW_FROM_LISTING,
                    args.headerReferer
                )
                binding.viewResealedVoucher.bind(it, onResealedVoucherButtonClick)
            } else {
                binding.viewResealedVoucher.isVisible = false
            }
        }
        // A null message shows the saved-successfully string; any other value is shown as given.
        model.addVoucherResponseMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                toast(it)
            } else {
                toast(R.string.voucher_saved_successfuly_message)
            }
        }
        model.openDeeplinkUrlEvent.observe(viewLifecycleOwner, EventObserver { openDeeplinkUrl(it) })
    }

    override fun setupView(view: View) {
        super.setupView(view)
        // The list is wired before navigation events are observed.
        setupRV()
        // Each destination reads only the event fields it needs. If the product or the dialog
        // model is missing, nothing happens.
        model.productDestinationEvent.observe(viewLifecycleOwner, EventObserver {
            when (it.destination) {
                ProductDestinationEvent.Destination.Details -> {
                    it.product?.let { product -> showProductDetailsScreen(product.offer) }
                }
                ProductDestinationEvent.Destination.ShowroomReservation -> {
                    it.product?.let { product -> openReserveInShowroomScreen(product) }
                }
                ProductDestinationEvent.Destination.InstallationService -> {
                    it.product?.let { product ->
                        openInstallationServices(product, it.trackingData)
                    }
                }
                ProductDestinationEvent.Destination.Finish -> activity?.onBackPressed()
                ProductDestinationEvent.Destination.GeniusExclusive -> {
                    it.geniusExclusiveDialogUIModel?.let { geniusExclusiveDialogUIModel ->
                        GeniusExclusiveDialog.newInstance(
                            geniusExclusiveDialogUIModel
                        ).show(childFragmentManager, "GeniusExclusiveDialog")
                    }
                }
                else -> Unit
            }
        })
    }

    /**
     * Sizes the scrim to the system bar height inside the content frame and pads the parent by the
     * bottom system bar inset.
     */
    private fun applyInsets() {
        binding.flContent.fitChildToSystemBarHeight(binding.scrimView)
        binding.clParent.applySystemBarBottomInsetsPadding()
    }

    /**
     * Opts in to the options menu, but onCreateOptionsMenu inflates nothing. The only item handled
     * is the home (up) button.
     */
    override fun displayOptionsMenu(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // noop
    }

    override fun onDestroyView() {
        // The adapter is a fragment field and outlives the view. Detaching it here keeps the
        // destroyed RecyclerView from staying referenced by it.
        binding.rvOffers.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, for example when the app goes to the background or another screen is
        // opened from here.
        model.triggerOtherOffersTracking()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up finishes the whole activity instead of popping a back stack entry.
            android.R.id.home -> {
                runWithActivity { it.finish() }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupRV() {
        with(binding) {
            // Full list updates come from model.products. Partial range rebinds with payloads come
            // from updateRangeWithPayload.
            listingAdapter.bind(model.products, viewLifecycleOwner)
            bindPayloadEvents(
                listingAdapter,
                model.updateRangeWithPayload,
                viewLifecycleOwner,
                rvOffers
            )
            rvOffers.adapter = listingAdapter
            rvOffers.addItemDecoration(ProductListingVH.itemDecorator)
        }
    }

    /**
     * Every callback forwards only the adapter index, and the model resolves which item it refers
     * to.
     */
    private val productListingListener = object : ProductListingVH.ProductListingListener {
        override fun onClickProduct(index: Int) {
            model.onClickProduct(index)
        }

        override fun onClickATC(index: Int) {
            model.onClickAddToCart(index)
        }

        override fun onCheckedChangeBuyBack(index: Int, isChecked: Boolean) {
            model.onCheckedChangeBuyBack(index, isChecked)
        }

        override fun onClickPriceInfo(index: Int) {
            model.onClickPriceInfo(index)
        }

        override fun onClickRecycleWarrantyInfo(index: Int) {
            model.onClickRecycleWarrantyInfo(index)
        }
    }
    /**
     * Reports to the model each index the adapter marks as visible.
     */
    private val onItemVisibleCallback: (index: Int) -> Unit = { model.onItemVisible(it) }
    /**
     * Property initializers run in declaration order. This adapter must stay below
     * productListingListener and onItemVisibleCallback, or it would receive them before they are
     * assigned. It is built once per fragment and rebound to the list in setupRV after each view
     * recreation.
     */
    private val listingAdapter: LiveAdapter<DisplayableProductListingItem> =
        LiveAdapter(ProductListingDiff.diffCallback, onItemVisibleCallback)
            .withDelegator(ProductListingVH.Delegator(productListingListener))
    /**
     * Tracks the save action before asking the model to add the voucher. The result comes back
     * through addVoucherResponseMessage.
     */
    private val onResealedVoucherButtonClick: (ResealedOfferVoucherModel) -> Unit = {
        TrackingManager.trackResealedVoucher(
            ResealedVoucherAction.SAVE_FROM_LISTING,
            args.headerReferer
        )
        model.tryAddVoucher(it)
    }

    /**
     * Opens details for the product from the arguments, with the tapped offer as newOffer.
     * Tracking data is built from the argument product, not from the offer.
     */
    private fun showProductDetailsScreen(offer: Offer) {
        val trackingData = getTrackingData(args.product)
        val productArgs = ProductArgs.create(
            product = args.product,
            newOffer = offer,
            referer = model.headerReferer.link,
            trackingData = trackingData,
            destinationType = ProductDetailsDestinationType.Standalone
        )
        runWithContext { ProductDetailsHelper.open(it, productArgs) }
    }

    private fun openReserveInShowroomScreen(product: Product) =
        runWithContext {
            it.startActivity(
                ActivityReserveInShowroom.getStartIntent(
                    it,
                    ArgsReserveInShowroom(product)
                )
            )
        }

    private fun openInstallationServices(product: Product, trackingData: TrackingData?) {
        // This local args shadows the fragment property. The header referer is null when the event
        // carries no tracking data.
        val args = InstallationServiceArgs(
            product = product,
            headerReferer = trackingData?.headerReferer
        )
        // Shown on parentFragmentManager, while the Genius dialog uses childFragmentManager.
        DialogInstallationService.newInstance(args).show(parentFragmentManager)
    }

    private fun openDeeplinkUrl(url: String) {
        runWithContext {
            DeepLinkHandler.open(
                context = it,
                uriString = url,
            )

        }
    }

    private fun trackAddProductToCart(product: Product) {
        val trackingData = getTrackingData(product)
        runWithContext {
            TrackingManager.trackAddToCartWithProduct(it, trackingData)
        }
    }

    /**
     * The source area comes from the fragment arguments and the user id from the model, so both
     * calls read current state at build time.
     */
    private fun getTrackingData(product: Product) =
        TrackingData.Builder()
            .trackableProduct(TrackableProduct.fromProduct(product))
            .sourceArea(args.toSourceArea())
            .userId(model.getCurrentUserId())
            .build()

    private fun showAddToCartMessage(showToast: Boolean) {
        toast(
            if (showToast) R.string.product_add_success
            else R.string.product_add_error
        )
    }

    /**
     * When displayToolbarOffers is false, the count is ignored and a fixed title is used.
     * Otherwise the plural resource picks the form by count and inserts the count, so 3 selects
     * the quantity form for 3 with "3" filled in.
     */
    private fun handleToolbarTitle(offersCount: Int) {
        val title =
            if (!args.displayToolbarOffers) getString(R.string.other_vendors)
            else {
                resources.getQuantityString(
                    R.plurals.multiple_offers_vendor,
                    offersCount,
                    offersCount
                )
            }
        binding.toolbar.title = title
    }
}
