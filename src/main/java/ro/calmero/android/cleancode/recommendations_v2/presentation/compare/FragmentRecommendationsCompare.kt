/*
 * Shows one compare recommendation slot. The fragment builds its view model from the bundle
 * arguments, the screen width and a slot-loading task, then binds the recommendations the view
 * model emits into the compare view. Product taps open product details directly, with referer and
 * tracking data built here. Add-to-cart taps go to the view model, which answers with destination
 * and toast events. All observers are registered in setupView against the view lifecycle, so the
 * binding they touch exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsBySlotTask
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.RecommendationCompareListener
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.databinding.FragmentRecommendationsCompareBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class FragmentRecommendationsCompare : EmagFragment() {

    companion object {
        /**
         * The arguments are stored as a bundle so they survive fragment recreation; safeArgs reads
         * them back lazily on first use.
         */
        fun newInstance(args: ArgsRecommendationsCompare): FragmentRecommendationsCompare {
            return FragmentRecommendationsCompare().apply {
                arguments = args.toBundle()
            }
        }
    }

    private var _binding: FragmentRecommendationsCompareBinding? = null
    /**
     * This getter throws if it is read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding: FragmentRecommendationsCompareBinding get() = _binding!!

    /**
     * This is assigned inside initViewHelpers' runWithContext block. setupView copies whatever
     * value it holds at that moment into the compare view, so a null here reaches the view as
     * null.
     */
    private var recTrackingListener: RecommendationTrackingListener? = null

    private val safeArgs by lazy { ArgsRecommendationsCompare.fromBundle(arguments) }
    /**
     * The view model is created on first access, with parameters in the order its constructor
     * declares: args, error handler, screen width, slot task. Its init block starts the slot
     * request, so the first read of model in setupView also triggers loading.
     */
    private val model: RecommendationsCompareVM by viewModel {
        parametersOf(
            safeArgs,
            lazyErrorHandler,
            FragmentUtils.getScreenWidth(this),
            provideGetRecommendationsBySlotTask()
        )
    }

    /**
     * Product taps are handled in the fragment. Add-to-cart is delegated to model.onClickATC, and
     * its outcome comes back only through productDestinationEvent or toastEvent.
     */
    private val recCompareListener = object : RecommendationCompareListener {
        override fun onProductClick(prod: ProductListingModel) {
            openProductDetails(prod)
        }

        override fun onClickATC(prod: ProductListingModel) {
            model.onClickATC(prod)
        }
    }

    override fun initViewHelpers() {
        super.initViewHelpers()

        runWithContext {
            recTrackingListener = DefaultRecTrackingImpl(
                it, "product_page",
                RefererTrackerLinks.COMPARE.value, RefererTrackerLinks.COMPARE.value
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecommendationsCompareBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view hierarchy is not kept alive by a fragment
        // instance that can outlive its view.
        _binding = null
    }

    override fun setupView(view: View) {
        super.setupView(view)

        // The listeners are attached before any observer is registered. observe can deliver an
        // already posted value at once, and bind may then run, so the clicks must already be
        // wired.
        binding.viewRecCompare.apply {
            listener = recCompareListener
            this.recTrackingListener = this@FragmentRecommendationsCompare.recTrackingListener
        }

        // Inside this lambda, model is the emitted recommendations value, which shadows the view
        // model property of the same name.
        model.recommendations.observe(viewLifecycleOwner, EventObserver { model ->
            binding.viewRecCompare.bind(model)
        })

        // GONE is used rather than INVISIBLE, so the hidden progress wheel takes no layout space.
        model.loading.observe(viewLifecycleOwner, EventObserver { isLoading ->
            binding.loading.loadingProgressWheel.visibility = if (isLoading) View.VISIBLE else View.GONE
        })

        model.toastEvent.observe(viewLifecycleOwner, EventObserver { stringRes ->
            FragmentUtils.toast(this, stringRes)
        })

        // For OtherOffers and ShowroomReservation, an event without a product is ignored. Finish
        // and every other destination close the screen through onBackPressed.
        model.productDestinationEvent.observe(viewLifecycleOwner, EventObserver { event ->
            when (event.destination) {
                ProductDestinationEvent.Destination.OtherOffers -> {
                    event.product?.let {
                        openOtherOffersScreen(it)
                    }
                }
                ProductDestinationEvent.Destination.ShowroomReservation -> {
                    event.product?.let {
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
    }

    private fun openReserveInShowroomScreen(product: Product) {
        runWithContext {
            startActivity(
                ActivityReserveInShowroom.getStartIntent(
                    context = it,
                    args = ArgsReserveInShowroom(product)
                )
            )
        }
    }

    private fun openOtherOffersScreen(product: Product) {
        runWithContext {
            // This referer carries the product's own refCode and the accessories-modal source
            // area, not recommendation tracking fields.
            val headerRef = RefererProd.Builder()
                .url(RefererTrackerLinks.COMPARE.value)
                .refCode(product.refCode)
                .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
                .build()
            startActivity(
                ActivityOtherOffers.getStartIntent(
                    context = it,
                    args = OtherOffersArgs(
                        product = product,
                        displayOffer = product.offer,
                        headerReferer = headerRef.link
                    )
                )
            )
        }
    }

    private fun openProductDetails(productModel: ProductListingModel) {
        // recTracking is null when the product has no recInfo, and every builder call fed from it
        // then receives null. oid goes through toIntOrNull, so "123" becomes 123 and a non-numeric
        // id such as "abc" becomes null.
        val recTracking = productModel.rec.recInfo?.basicRecommendationTracker()

        val sourceArea = RefererProd.SourceArea.RECOMMENDATIONS
        val headerReferer = RefererProd.Builder()
            .url(RefererTrackerLinks.COMPARE.value)
            .recId(recTracking?.recId)
            .provider(recTracking?.provider)
            .refCode(recTracking?.refCode)
            .sourceArea(sourceArea)
            .withAdId(recTracking?.aid)
            .withOfferId(recTracking?.oid?.toIntOrNull())
            .build()

        // The same headerReferer object goes into the tracking data, and its link goes into
        // ProductArgs, so both carry one referer.
        val tracker = TrackingData.Builder()
            .recommendationsTracker(recTracking)
            .sourceArea(sourceArea)
            .headerReferer(headerReferer)
            .build()

        runWithContext {
            val productWithExtraFields = ProductArgs.create(
                product = productModel.original,
                referer = headerReferer.link,
                trackingData = tracker,
                destinationType = ProductDetailsDestinationType.Standalone
            )

            // Standalone is the destination type passed in ProductArgs for details opened from
            // here.
            ProductDetailsHelper.open(it, productWithExtraFields)
        }
    }
}
