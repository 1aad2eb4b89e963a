/*
 * Shows a grid of recommended products loaded from a request URL found in the fragment arguments,
 * and passes taps and item visibility on to a view model. The adapter and its grid delegator are
 * built with the fragment; setupView attaches them to the RecyclerView and binds them to the
 * model's product list and payload updates. It also observes title, loading, toast, navigation and
 * tracking streams, all tied to the view lifecycle. Navigation events open product details, other
 * offers or showroom reservation screens, and tracking events become wishlist or recommendation
 * impression calls on TrackingManager.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.di.provideGetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.vm.EventObserver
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
import ro.calmero.android.cleancode.product.util.bindPayloadEvents
import ro.calmero.android.cleancode.recommendations.presentation.tracking.getListSourceWithFormat
import ro.calmero.android.databinding.FragmentRecProductsListingBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class FragmentRecProductsListing() : NavigatingEmagFragment() {

    /**
     * Falls back to an empty string when there are no arguments or the key is absent. Being lazy,
     * it caches the first value read, so arguments must be set before the model is first used.
     */
    private val reqUrl by lazy { arguments?.getString(keyReqUrl) ?: "" }
    /**
     * The first access resolves the view model with reqUrl, the recommendations task and
     * screenWidth as Koin parameters, in that order. All three are captured once. NONE skips
     * synchronization, which assumes the model is only touched from one thread.
     */
    internal val model by lazy(NONE) {
        getViewModel<RecProductsListingVM>(parameters = {
            parametersOf(
                reqUrl,
                provideGetDynamicUrlRecommendationsTask(),
                screenWidth,
            )
        })
    }

    private var _binding: FragmentRecProductsListingBinding? = null

    /**
     * Forwards adapter positions unchanged; the model decides which item each position refers to.
     */
    private val productListingListener = object : ProductListingVH.ProductListingListener {
        override fun onClickATF(position: Int) = model.onClickATF(position)
        override fun onClickATC(position: Int) = model.onClickATC(position)
        override fun onClickProduct(position: Int) = model.onClickProduct(position)
    }

    /**
     * LiveAdapter calls this with the absolute position of an item that became visible. The
     * model's reaction can come back as an Impression tracking event.
     */
    private val onItemVisible = { absPosition: Int ->
        model.onItemVisible(absPosition)
    }

    private val productVhDelegator =
        object : ProductListingVH.Delegator(productListingListener) {
            // Fixes this delegator to the grid layout, so every product row uses the grid view
            // type id.
            init {
                viewTypeEnum = ProductListingVH.ViewType.Grid
                viewType = viewTypeEnum.id
            }

            // Claims every ProductListingModel item; other item types are left to any other
            // delegators.
            override fun matchesViewType(item: Any): Boolean {
                return item is ProductListingModel
            }
        }

    /**
     * Created with the fragment rather than with its view, so it outlives each view instance.
     * onDestroyView must therefore detach it.
     */
    private val listingAdapter: LiveAdapter<DisplayableProductListingItem> =
        LiveAdapter(ProductListingDiff.diffCallback, onItemVisible).withDelegator(productVhDelegator)

    /**
     * Throws if used outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecProductsListingBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the destroyed RecyclerView from staying referenced by the
        // long-lived adapter. It happens before _binding is cleared, because it needs the binding.
        binding.rvRecProducts.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun setupView(view: View) {
        super.setupView(view)
        binding.rvRecProducts.let { rvRecProducts ->
            val context = rvRecProducts.context
            rvRecProducts.layoutManager = ProductListingVH.getLayoutManager(rvRecProducts, context)
            rvRecProducts.adapter = listingAdapter
            rvRecProducts.addItemDecoration(ProductListingVH.itemDecorator)
            // The list's own size does not depend on its content, so adapter changes do not
            // trigger a full relayout.
            rvRecProducts.setHasFixedSize(true)

            // Binding to viewLifecycleOwner drops the observers when the view is destroyed and
            // registers them again on the next setupView.
            listingAdapter.bind(model.products, viewLifecycleOwner)
            listingAdapter.bindPayloadEvents(model.updateRangeWithPayload, viewLifecycleOwner, rvRecProducts)
        }

        model.title.observe(viewLifecycleOwner) {
            // The toolbar is optional; if the layout has none, the title is ignored.
            view.findViewById<Toolbar>(R.id.toolbar)?.title = it
        }
        model.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingView.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        model.toastEvent.observe(viewLifecycleOwner, EventObserver {
            toast(it)
        })
        // Details, OtherOffers and ShowroomReservation act only when the event carries a product;
        // a null product does nothing. Finish and any other destination close the screen through
        // the activity's back press.
        model.productDestinationEvent.observe(viewLifecycleOwner, EventObserver { event ->
            when (event.destination) {
                ProductDestinationEvent.Destination.Details -> {
                    event.product?.also {
                        openProductDetails(it, event.trackingData)
                    }
                }
                ProductDestinationEvent.Destination.OtherOffers -> {
                    event.product?.also {
                        openOtherOffersScreen(it)
                    }
                }
                ProductDestinationEvent.Destination.ShowroomReservation -> {
                    event.product?.also {
                        openReserveInShowroomScreen(it)
                    }
                }
                ProductDestinationEvent.Destination.Finish -> {
                    activity?.onBackPressed()
                }
                else -> {
                    activity?.onBackPressed()
                }
            }
        })
        // Nothing is tracked unless the event's product wraps an original Product. ATF events
        // report a wishlist change, Impression events go to trackProductImpression, and any other
        // type is ignored.
        model.trackEvent.observe(viewLifecycleOwner, EventObserver { event ->
            runWithContext { ctx ->
                val originalProduct = event.product?.original
                if (originalProduct != null) {
                    when (event.type) {
                        ListingTrackingEvent.Type.ATF -> {
                            // A favourite flag of true reports an add, with the user id when
                            // trackingData has one. False or a missing core reports a removal.
                            // Both calls use the same fixed source label.
                            if (event.product?.core?.isFavorite == true) {
                                TrackingManager.trackAddToWishlistWithProduct(
                                    ctx,
                                    TrackableProduct.fromProduct(originalProduct),
                                    "accessories_modal",
                                    event.trackingData?.userId
                                )
                            } else {
                                TrackingManager.trackRemoveFromWishlistWithProduct(
                                    ctx,
                                    TrackableProduct.fromProduct(originalProduct),
                                    "accessories_modal"
                                )
                            }
                        }
                        ListingTrackingEvent.Type.Impression -> {
                            trackProductImpression(event)
                        }
                        else -> Unit
                    }
                }
            }
        })
    }

    private fun openReserveInShowroomScreen(product: Product) {
        // Builds the intent only when runWithContext provides a context; otherwise no screen
        // opens.
        runWithContext { ctx ->
            val intent =
                ActivityReserveInShowroom.getStartIntent(ctx, ArgsReserveInShowroom(product))
            startActivity(intent)
        }
    }

    private fun openProductDetails(
        product: Product, trackingData: TrackingData?
    ) {
        // The tracking query params and the string referer come from trackingData. When
        // trackingData is null, both are passed as null along with it.
        runWithContext { ctx ->
            ProductDetailsHelper.open(
                ctx, ProductArgs.create(
                    product,
                    trackingParams = trackingData?.trackingQueryParams,
                    referer = trackingData?.stringReferer,
                    trackingData = trackingData,
                    destinationType = ProductDetailsDestinationType.BottomNavigation
                )
            )
        }
    }

    private fun openOtherOffersScreen(product: Product) {
        runWithContext { ctx ->
            val refererProd = RefererProd.Builder()
                .product(product)
                .refCode(product.refCode)
                .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
                .build()
            startActivity(
                ActivityOtherOffers.getStartIntent(
                    ctx, OtherOffersArgs(product, product.offer, refererProd.link)
                )
            )
        }
    }

    // Tracking
    private fun trackProductImpression(event: ListingTrackingEvent) {
        // A missing position is reported as index 0. If the recommendation is null, the source is
        // built from an empty alias and index 0, and the alias is passed again as null. The id,
        // provider and recIdentifier are then sent as null too.
        event.product?.also { product ->
            val productIndex = event.position ?: 0
            val source = getListSourceWithFormat(
                product.rec.recommendation?.trackingAlias ?: "",
                product.rec.recommendation?.index ?: 0,
                product.rec.recommendation?.trackingAlias,
                false
            )
            TrackingManager.trackRecProductImpression(
                source,
                productIndex,
                product.rec.recommendation?.id,
                product.rec.recommendation?.provider,
                product.rec.recommendation?.recIdentifier,
                product.original.getOfferId(),
                event.trackingData?.headerReferer?.link
            )
        }
    }

    companion object {
        /**
         * Argument key under which the request URL must be stored for reqUrl to find it.
         */
        const val keyReqUrl = "keyReqUrl"
    }
}
