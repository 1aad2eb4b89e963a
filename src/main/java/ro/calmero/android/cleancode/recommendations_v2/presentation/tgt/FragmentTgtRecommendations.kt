/*
 * Shows a list of recommended products in one RecyclerView, fed by TgtRecommendationsVM, which
 * Koin builds from the bundle arguments, a lazy error handler and the screen width. Taps on rows
 * go from listener objects to the view model. The view model answers with events (toasts,
 * navigation, tracking) that setupView observes and turns into activity launches or
 * TrackingManager calls. The adapter is built with the fragment and gets three delegators then and
 * a fourth in initViewHelpers. It is attached and bound to view-model data in setupView, and
 * onDestroyView undoes those links before dropping the binding.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.tgt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.viewholder.RecurrentProductsHeaderVH
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingDiff
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.product.util.ScrollOnNewlyInsertedItemObserver
import ro.calmero.android.cleancode.product.util.bindPayloadEvents
import ro.calmero.android.cleancode.recommendations.presentation.tracking.getListSourceWithFormat
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.databinding.FragmentTgtRecommendationsBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.offerId
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class FragmentTgtRecommendations : NavigatingEmagFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws outside
     * that window.
     */
    private var _binding: FragmentTgtRecommendationsBinding? = null

    /**
     * Read on first access; null when the fragment has no arguments or the key is missing.
     */
    private val recZone by lazy { arguments?.getString("keyRecZone") }
    private val recDocId by lazy { arguments?.getString("keyRecDocId") }
    /**
     * Parsed once and shared by the view model parameters and toolbarTitle.
     */
    private val args: TgtArgs by lazy { TgtArgs.fromBundle(arguments) }

    /**
     * The parameters are evaluated when the view model is first created, so the screen width is
     * the width at that moment.
     */
    private val model: TgtRecommendationsVM by viewModel {
        parametersOf(args, lazyErrorHandler, FragmentUtils.getScreenWidth(this))
    }

    /**
     * Only add-to-cart, product tap and ATF are forwarded to the view model with the adapter
     * position; every other callback just runs the interface default.
     */
    private val productListingListener = object : ProductListingVH.ProductListingListener {
        override fun onCheckedChangeBuyBack(position: Int, isChecked: Boolean) {
            super.onCheckedChangeBuyBack(position, isChecked)
        }

        override fun onClickAdultConsent() {
            super.onClickAdultConsent()
        }

        override fun onClickContextualMenu(position: Int, view: View) {
            super.onClickContextualMenu(position, view)
        }

        override fun onClickPriceInfo(position: Int) {
            super.onClickPriceInfo(position)
        }

        override fun onClickRecycleWarrantyInfo(position: Int) {
            super.onClickRecycleWarrantyInfo(position)
        }

        override fun onClickSeeDetailsButton(position: Int) {
            super.onClickSeeDetailsButton(position)
        }

        override fun onLongClick(position: Int): Boolean {
            return super.onLongClick(position)
        }

        override fun onClickATC(position: Int) {
            model.onClickATC(position)
        }

        override fun onClickProduct(position: Int) {
            model.onClickProduct(position)
        }

        override fun onClickATF(position: Int) {
            model.onClickATF(position)
        }
    }

    private val productVhDelegator =
        object : ProductListingVH.Delegator(
            listener = productListingListener
        ) {
            // Products are always rendered as grid cells
            init {
                viewTypeEnum = ProductListingVH.ViewType.Grid
                viewType = viewTypeEnum.id
            }

            // Claims every ProductListingModel item, whatever its other content.
            override fun matchesViewType(item: Any): Boolean {
                return item is ProductListingModel
            }
        }

    /**
     * Passes the position of an item the adapter reports as visible to the view model.
     */
    private val onItemVisible: (Int) -> Unit = {
        model.onItemVisible(it)
    }

    /**
     * A recommendation tap builds tracking data through the view model and opens details directly,
     * without going through productDestinationEvent; add-to-cart is delegated to the view model.
     */
    private val productRecommendationListener = object : ProductRecommendationListener {
        override fun onAdultConsentRecommendationsClick() {
            super.onAdultConsentRecommendationsClick()
        }

        override fun onRecWidgetClick(recZone: String?) {
            super.onRecWidgetClick(recZone)
        }

        override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) {
            val trackingData =
                model.getTrackingData(recProduct.product, recProduct.basicRecommendationTracker())
            openProductDetails(recProduct.product, trackingData)
        }

        override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
            model.addToCart(recProduct.product, recProduct.basicRecommendationTracker())
        }

        override fun onFavoriteRecommendationsClick(
            isFavorite: Boolean,
            recProduct: ProductRecommendationItem,
            position: Int
        ) {
        }
    }

    /**
     * Taps from TgtProductVH rows hand the Product to the view model instead of navigating here,
     * so navigation comes back through the productDestinationEvent observer.
     */
    private val onProductClickFn: (Product) -> Unit = { model.createEventToOpenProduct(it) }

    /**
     * requireContext throws when the fragment is not attached, so this must not be read earlier;
     * its first read is in initViewHelpers, when the recommendations delegator is built.
     */
    private val recTracker: DefaultRecTrackingImpl by lazy {
        DefaultRecTrackingImpl(
            context = requireContext(),
            listSource = "frequently_bought_atcm",
            screenInfo = "frequently_bought_atcm",
            headerReferer = RefererTrackerLinks.RECOMMENDATIONS.value
        )
    }

    /**
     * Created with the fragment rather than with its view, so it outlives each view; that is why
     * onDestroyView must detach observers and the RecyclerView from it.
     */
    private val listingAdapter =
        LiveAdapter<DisplayableProductListingItem>(
            ProductListingDiff.diffCallback,
            onItemVisible
        )
            .withDelegator(productVhDelegator)
            .withDelegator(RecurrentProductsHeaderVH.Delegator())
            .withDelegator(TgtProductVH.Delegator(onProductClickFn))

    /**
     * Kept so onDestroyView can unregister the exact instance that setupView registered.
     */
    private var scrollObserver: ScrollOnNewlyInsertedItemObserver? = null

    private val binding: FragmentTgtRecommendationsBinding
        get() = _binding!!

    override fun initViewHelpers() {
        super.initViewHelpers()
        // Added here rather than in the listingAdapter initializer because it needs recTracker,
        // which needs a context.
        listingAdapter.withDelegator(
            RecommendationsVH.Delegator(
                recListener = productRecommendationListener,
                trackingListener = recTracker,
                recViewType = RecommendationsViewType.NewList
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The container only supplies layout params; attachToParent is false, so the view is not
        // added to it here.
        _binding = FragmentTgtRecommendationsBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        // Without this, the fragment-lived adapter would keep an observer that points at a
        // destroyed RecyclerView, and each new view would register another one.
        scrollObserver?.let { listingAdapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        // Clearing the adapter removes the RecyclerView's own observer from the long-lived
        // adapter.
        binding.rvRecProducts.adapter = null
        super.onDestroyView()
        // From here on the binding getter throws until onCreateView runs again.
        _binding = null
    }

    override fun setupView(view: View) {
        super.setupView(view)
        handleErrors(model.errorsFlow)

        EdgeToEdge.applySystemBarTopInsetsPadding(binding.fragmentTgtRecommendation)

        binding.rvRecProducts.apply {
            // The layout manager comes from ProductListingVH, to match the grid view type set on
            // the product delegator.
            layoutManager = ProductListingVH.getLayoutManager(this, context)
            adapter = listingAdapter
            addItemDecoration(ItemDecoratorTgt())
            // Tells the RecyclerView that changes to its content do not change its own size.
            setHasFixedSize(true)
        }

        // Bound to viewLifecycleOwner so observation stops with each view and starts fresh on the
        // next one, without duplicate observers.
        listingAdapter.bind(model.products, viewLifecycleOwner)
        listingAdapter.bindPayloadEvents(
            model.updateRangeWithPayload,
            viewLifecycleOwner,
            binding.rvRecProducts
        )
        // Registered after the adapter is attached; it scrolls the list to newly inserted rows.
        scrollObserver = ScrollOnNewlyInsertedItemObserver(binding.rvRecProducts).also {
            listingAdapter.registerAdapterDataObserver(it)
        }

        model.isLoading.observe(viewLifecycleOwner) {
            // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
            binding.loadingView.loading.visibility = if (it) View.VISIBLE else View.GONE
        }

        model.toastEvent.observe(viewLifecycleOwner, EventObserver {
            FragmentUtils.toast(this, it)
        })

        model.productDestinationEvent.observe(viewLifecycleOwner, EventObserver {
            // The first three destinations need a product, and a null product does nothing; Finish
            // and any other destination leave the screen through a back press.
            when (it.destination) {
                ProductDestinationEvent.Destination.Details -> {
                    it.product?.let { prod -> openProductDetails(prod, it.trackingData) }
                }
                ProductDestinationEvent.Destination.OtherOffers -> {
                    it.product?.let { prod -> openOtherOffersScreen(prod) }
                }
                ProductDestinationEvent.Destination.ShowroomReservation -> {
                    it.product?.let { prod -> openReserveInShowroomScreen(prod) }
                }
                ProductDestinationEvent.Destination.Finish -> {
                    activity?.onBackPressed()
                }
                else -> {
                    activity?.onBackPressed()
                }
            }
        })
        model.trackEvent.observe(viewLifecycleOwner, EventObserver {
            runWithContext { context ->
                it.product?.original?.let { product ->
                    when (it.type) {
                        // An isFavorite of true sends an add-to-wishlist event with the user id;
                        // false or null sends a removal. The whole block is skipped when the event
                        // has no product or no original.
                        ListingTrackingEvent.Type.ATF -> {
                            if (it.product?.core?.isFavorite == true)
                                TrackingManager.trackAddToWishlistWithProduct(
                                    ctx = context,
                                    product = TrackableProduct.fromProduct(product),
                                    pageType = "accessories_modal",
                                    userId = it.trackingData?.userId,
                                )
                            else TrackingManager.trackRemoveFromWishlistWithProduct(
                                ctx = context,
                                product = TrackableProduct.fromProduct(product),
                                pageType = "accessories_modal",
                            )
                        }
                        // Other event types are ignored.
                        ListingTrackingEvent.Type.Impression -> {
                            trackProductImpression(it)
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    private fun openReserveInShowroomScreen(product: Product) {
        // Nothing is started when runWithContext supplies no context.
        runWithContext {
            val intent =
                ActivityReserveInShowroom.getStartIntent(
                    context = it,
                    args = ArgsReserveInShowroom(product)
                )
            startActivity(intent)
        }
    }

    /**
     * The referer built here uses the ACCESSORIES_MODAL source area, and its link becomes the
     * header referer of the other-offers screen, which shows the product's current offer.
     */
    private fun openOtherOffersScreen(product: Product) {
        runWithContext { context ->
            val prod = RefererProd.Builder()
                .product(product)
                .refCode(product.refCode)
                .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
                .build()

            startActivity(
                ActivityOtherOffers.getStartIntent(
                    context,
                    OtherOffersArgs(
                        product,
                        displayOffer = product.offer,
                        headerReferer = prod.link
                    )
                )
            )
        }
    }

    /**
     * Reached both from recommendation taps and from Details events; with null tracking data, the
     * tracking params and referer are passed as null.
     */
    private fun openProductDetails(product: Product, trackingData: TrackingData?) {
        runWithContext {
            ProductDetailsHelper.open(
                ctx = it,
                args = ProductArgs.create(
                    product = product,
                    trackingParams = trackingData?.trackingQueryParams,
                    referer = trackingData?.stringReferer,
                    trackingData = trackingData,
                    destinationType = ProductDetailsDestinationType.BottomNavigation
                )
            )
        }
    }

    /**
     * Missing positions default to 0. For example, an event at position 3 whose recInfo
     * linePosition is 2 is tracked as impression 3, with the list source formatted from
     * "accessories_modal" at list position 2.
     */
    private fun trackProductImpression(event: ListingTrackingEvent) {
        event.product?.let { prod ->
            val position = event.position ?: 0
            val recLinePosition = prod.rec.recInfo?.linePosition ?: 0
            val listSource = getListSourceWithFormat(
                listSource = "accessories_modal",
                listPosition = recLinePosition,
                viewMore = false,
                trackingAlias = prod.rec.recInfo?.trackingAlias
            )
            // The whole call is skipped when the event carries no product.
            TrackingManager.trackRecProductImpression(
                listSource,
                position,
                prod.rec.recInfo?.recId,
                prod.rec.recInfo?.provider,
                null,
                prod.original.offerId,
                event.trackingData?.headerReferer?.link,
            )
        }
    }

    override fun toolbarTitle(): String {
        // Uses the title from the arguments, or falls back to the string resource when none was
        // given.
        return args.title ?: getString(R.string.tgt_rec_title)
    }
}
