/*
 * Shows a product comparison screen run by CompareVM, which Koin builds from the CompareArgs
 * stored in the fragment arguments. Taps in the comparison view go through two listener objects to
 * the view model. The view model answers through observed streams: compare data, toasts, loading
 * state, errors, tracking events, favorite ids and navigation targets. Navigation events become
 * activity launches for product details, other offers or showroom reservation, or a back press.
 * The binding exists only between onCreateView and onDestroyView, and each observer is tied to
 * viewLifecycleOwner.
 */
package ro.calmero.android.cleancode.compare.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.compare.presentation.view.CompareArgs
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.CompareItemListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.RecommendationCompareListener
import ro.calmero.android.databinding.FragmentCompareBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class FragmentCompare : EmagFragment() {
    private var _binding: FragmentCompareBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentCompareBinding get() = _binding!!
    override var shouldHandleDefaultInsets = true

    /**
     * Parsed once, on first access, from the bundle that newInstance writes, so the view model
     * sees the same args on each use.
     */
    private val args: CompareArgs by lazy {
        CompareArgs.fromBundle(arguments)
    }
    /**
     * Created on first access; parametersOf hands the parsed args to the Koin view model
     * definition.
     */
    private val model: CompareVM by viewModel { parametersOf(args) }

    /**
     * Forwards product clicks and add-to-cart taps from the comparison view straight to the view
     * model.
     */
    private val recCompareListener = object : RecommendationCompareListener {
        override fun onProductClick(prod: ProductListingModel) {
            model.openProduct(prod)
        }

        override fun onClickATC(prod: ProductListingModel) {
            model.addToCart(prod)
        }
    }

    /**
     * Forwards impressions and favorite toggles, with the item's position, so the view model can
     * emit tracking events that carry that position.
     */
    private val compareListener = object : CompareItemListener {
        override fun onImpressionView(prod: ProductListingModel, position: Int) {
            model.impressionView(prod, position)
        }

        override fun onClickATF(prod: ProductListingModel, position: Int) {
            model.atfAction(prod, position)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompareBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment itself may live on.
        _binding = null
    }


    override fun setupView(view: View) {
        super.setupView(view)
        binding.run {
            viewRecCompare.listener = recCompareListener
            viewRecCompare.compareItemListener = compareListener

            // Each compare item that arrives is bound to the view.
            model.compareItem.observe(viewLifecycleOwner, EventObserver {
                viewRecCompare.bind(it)
            })

            model.toastEvent.observe(viewLifecycleOwner, EventObserver {
                toast(it)
            })

            model.loading.observe(viewLifecycleOwner, EventObserver {
                loading.loadingProgressWheel.isVisible = it
            })

            model.errorNotificationEvent.observe(viewLifecycleOwner, EventObserver {
                // The lambda passed to showAlertDialog finishes the hosting activity; activity?.
                // skips this when the fragment is detached.
                showAlertDialog(it) {
                    activity?.finish()
                }
            })

            model.trackEvent.observe(viewLifecycleOwner, EventObserver {
                // Events with no product, or no original Product, are dropped, because
                // TrackableProduct needs the original.
                runWithContext { ctx ->

                    it.product?.original?.let { product ->
                        when (it.type) {
                            ListingTrackingEvent.Type.ATF -> {
                                // The favorite flag picks the direction. When it is true, an
                                // add-to-wishlist event is sent with the user id from the tracking
                                // data. When it is false, a removal is sent. Both use the
                                // "compare" source label.
                                if (it.product!!.core.isFavorite) {
                                    TrackingManager.trackAddToWishlistWithProduct(
                                        ctx,
                                        TrackableProduct.fromProduct(product),
                                        "compare",
                                        it.trackingData?.userId
                                    )
                                } else {
                                    TrackingManager.trackRemoveFromWishlistWithProduct(
                                        ctx,
                                        TrackableProduct.fromProduct(product),
                                        "compare"
                                    )
                                }
                            }

                            ListingTrackingEvent.Type.Impression -> {
                                // A missing position is reported as 0. Event types other than ATF
                                // and Impression are ignored.
                                TrackingManager.trackProductImpression(
                                    ctx,
                                    TrackableProduct.fromProduct(product),
                                    it.position ?: 0,
                                    "compare",
                                    null
                                )
                            }

                            else -> {}
                        }
                    }


                }
            })

            // Plain observer rather than EventObserver, so each delivered favorite set is applied.
            // That includes the latest value, which LiveData re-delivers when the view is
            // recreated.
            model.favoritesPnks.observe(viewLifecycleOwner) {
                viewRecCompare.updateFav(it)
            }

            // Each destination that needs a product does nothing when the event carries none.
            model.productDestinationEvent.observe(viewLifecycleOwner, EventObserver { event ->
                when (event.destination) {
                    ProductDestinationEvent.Destination.Details -> {
                        event.product?.let {
                            openProductDetails(product = it, trackingData = event.trackingData)
                        }
                    }

                    ProductDestinationEvent.Destination.ResealedOffers -> {
                        event.product?.let {
                            openOtherOffersScreen(
                                product = it,
                                type = OtherOffersType.Resealed,
                                trackingData = event.trackingData
                            )
                        }
                    }

                    ProductDestinationEvent.Destination.OtherOffers -> {
                        event.product?.let {
                            openOtherOffersScreen(
                                product = it,
                                type = OtherOffersType.Offer,
                                trackingData = event.trackingData
                            )
                        }
                    }

                    ProductDestinationEvent.Destination.ShowroomReservation -> {
                        event.product?.let {
                            openReserveInShowroomScreen(
                                product = it
                            )
                        }
                    }

                    // Finish and any unlisted destination both end up pressing back on the host
                    // activity.
                    ProductDestinationEvent.Destination.Finish -> {
                        activity?.onBackPressed()
                    }

                    else -> {
                        activity?.onBackPressed()
                    }
                }
            })

        }
    }

    /**
     * Launches the showroom reservation activity for the product. Nothing happens if
     * runWithContext supplies no context.
     */
    private fun openReserveInShowroomScreen(
        product: Product
    ) {
        runWithContext { ctx ->
            val intent = ActivityReserveInShowroom.getStartIntent(
                ctx,
                ArgsReserveInShowroom(product = product)
            )

            startActivity(intent)
        }

    }


    /**
     * Opens the other-offers activity in resealed or offer mode. The product's own offer is shown
     * as the current offer.
     */
    private fun openOtherOffersScreen(
        product: Product,
        trackingData: TrackingData? = null,
        type: OtherOffersType
    ) {

        // The args are built before a context is needed. headerReferer is null when no tracking
        // data came with the event.
        val args = OtherOffersArgs(
            product = product,
            displayOffer = product.offer,
            headerReferer = trackingData?.stringReferer,
            offersType = type
        )

        runWithContext { ctx ->
            val intent = ActivityOtherOffers.getStartIntent(ctx, args)
            startActivity(intent)
        }
    }


    /**
     * Opens product details as a standalone destination. The referer and the full tracking data
     * are passed through so the details screen keeps the source of the visit.
     */
    private fun openProductDetails(product: Product, trackingData: TrackingData?) {
        runWithContext { ctx ->
            ProductDetailsHelper.open(
                ctx,
                ProductArgs.create(
                    product = product,
                    referer = trackingData?.stringReferer,
                    destinationType = ProductDetailsDestinationType.Standalone,
                    trackingData = trackingData,
                )
            )
        }
    }

    companion object {
        /**
         * The only shown way to attach CompareArgs. The bundle written here is what the lazy args
         * property parses later.
         */
        fun newInstance(args: CompareArgs): FragmentCompare {
            return FragmentCompare().apply {
                arguments = args.toBundle()
            }
        }
    }
}
