/*
 * Loads one recommendation slot for the compare screen and routes add-to-cart taps. Construction
 * registers the slot task for disposal, computes image sizes from the screen width and requests
 * the slot at once. Loading state, results, toasts and navigation are each wrapped in Event and
 * posted to LiveData that the fragment observes. onClickATC first checks whether the product must
 * go elsewhere, and it adds to cart only when neither redirect applies. postValue is used
 * throughout, so updates can be posted from any thread.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.compare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideRecommendationsEntityMapper
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.util.getImageSizesForListing
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.product.util.ProductViewType
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsBySlotResponse
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsBySlotTask
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class RecommendationsCompareVM(
    val args: ArgsRecommendationsCompare,
    private val errorHandler: ErrorHandler?,
    val screenWidth: Int,
    private val getRecommendationsBySlotTask: GetRecommendationsBySlotTask
) : DisposableViewModel(), KoinComponent {

    private val recommendationsMapper = provideRecommendationsEntityMapper()
    /**
     * The cart task is built lazily on the first add-to-cart and registered for disposal at that
     * moment, so a session without a cart tap never creates it.
     */
    private val addProductToCartTaskRX by lazy { provideAddProductToCartTaskRX().also { addDisposable(it) } }

    private val _recommendations = MutableLiveData<Event<Recommendations>>()
    private val _loading = MutableLiveData<Event<Boolean>>()
    private val _toastEvent = MutableLiveData<Event<Int>>()
    private val _productDestinationEvent = MutableLiveData<Event<ProductDestinationEvent>>()

    val recommendations: LiveData<Event<Recommendations>> = _recommendations
    val loading: LiveData<Event<Boolean>> = _loading
    val toastEvent: LiveData<Event<Int>> = _toastEvent
    val productDestinationEvent: LiveData<Event<ProductDestinationEvent>> = _productDestinationEvent

    private val recImageSizes: String

    init {
        // The slot task is registered for disposal, so clearing the view model also releases its
        // subscription.
        addDisposable(getRecommendationsBySlotTask)

        // image sizes are part of the request params, so they must be ready before loading
        recImageSizes = getImageSizesForListing(screenWidth)
        getRecCompare()
    }

    private fun getRecCompare() {
        // Loading is set true before the request. Both the success and the error branch post
        // false, so the wheel is hidden once the request ends either way.
        _loading.postValue(Event(true))

        // On success, only the value of the first entry in the response's data map is used. A null
        // response or an empty map posts nothing beyond the loading flag.
        getRecommendationsBySlotTask.execute(
            KtDisposableSingleObserver<DataSourceResponse<GetRecommendationsBySlotResponse>>(
                onSuccess = {
                    _loading.postValue(Event(false))

                    val rec = it.data?.data?.toList()?.firstOrNull()?.second
                    if (rec != null) {
                        // The index is the 1-based position minus one: "3" gives 2 and "1" gives
                        // 0. A non-numeric position falls back to 0.
                        val recMapped = recommendationsMapper.fromEntity(
                            type = rec,
                            index = args.position.toIntOrNull()?.minus(1) ?: 0,
                            recIdentifier = args.identifier
                        )
                        // If the mapper returns null, nothing is posted and the view keeps its
                        // current content.
                        recMapped?.let { data -> _recommendations.postValue(Event(data)) }
                    }
                },
                onError = {
                    _loading.postValue(Event(false))
                }
            ),
            GetRecommendationsBySlotTask.Params(
                args.identifier,
                GetRecommendationsBySlotTask.PageType.product,
                ProductViewType.default,
                mapOf("positions[0]" to args.position.toString()),
                resizedImages = recImageSizes
            )
        )
    }

    /**
     * The order of the checks decides the route: the unfair-price check runs before the
     * showroom-only check, so a product matching both goes to other offers. Each redirect returns
     * before the cart call.
     */
    fun onClickATC(productModel: ProductListingModel) {
        val recTracking = productModel.rec.recInfo?.basicRecommendationTracker()

        val sourceArea = RefererProd.SourceArea.RECOMMENDATIONS
        // The referer is built before the redirect checks but is used only on the add-to-cart
        // path. A non-numeric oid yields a null offer id through toIntOrNull.
        val headerReferer = RefererProd.Builder()
            .url(RefererTrackerLinks.COMPARE.value)
            .recId(recTracking?.recId)
            .provider(recTracking?.provider)
            .refCode(recTracking?.refCode)
            .sourceArea(sourceArea)
            .withAdId(recTracking?.aid)
            .withOfferId(recTracking?.oid?.toIntOrNull())
            .build()

        if (productModel.original.offer?.hasUnfairPrice().normalize()) {
            _productDestinationEvent.postValue(
                Event(
                    ProductDestinationEvent(
                        destination = ProductDestinationEvent.Destination.OtherOffers,
                        product = productModel.original
                    )
                )
            )
            return
        }

        if (productModel.original.hasOnlyInShowroomFlag().normalize()) {
            _productDestinationEvent.postValue(
                Event(
                    ProductDestinationEvent(
                        destination = ProductDestinationEvent.Destination.ShowroomReservation,
                        product = productModel.original
                    )
                )
            )
            return
        }

        // Success and failure each post a string resource id, which the fragment shows as a toast;
        // no other result of the call is used.
        addProductToCartTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    _toastEvent.postValue(Event(R.string.product_add_success))
                },
                onError = {
                    _toastEvent.postValue(Event(R.string.product_add_error))
                }
            ),
            AddProductToCartTaskRX.Params(
                product = TrackableProduct.fromProduct(productModel.original),
                promoPack = ProductUtils.getPromoPackFromProduct(productModel.original),
                headerReferer = headerReferer
            )
        )
    }
}
