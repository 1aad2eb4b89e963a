/*
 * Loads a paged list of products the user can review and exposes them, with loading and empty-list
 * signals, as LiveData. The first page is requested from init, and later pages come through
 * loadNextPage. Each product is mapped into a listing model built from a config that depends on
 * the screen width. Each successful page moves the shared pagination offset and total forward. The
 * total count from the first page is passed back through onCountAvailable.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode._common.di.provideProductReviewRepository
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ListingPagination
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded

class ReviewProductsVM(
    screenWidth: Int,
    private val onCountAvailable: (count: Int) -> Unit
) : CoroutineViewModel(), KoinComponent {

    private val remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()
    val isBlueReviewsEnabled: Boolean = remoteConfigAdapter.getBoolean("is_blue_reviews_enabled")
    private val productConfig = ProductListingConfig.create(get(), screenWidth)
    private val reviewsRepo = provideProductReviewRepository()

    /**
     * Set before a request starts and cleared when its coroutine ends, so loadNextPage calls made
     * while a page is in flight are dropped.
     */
    private var isLoadingData = false

    /**
     * Page size 24; offset and totalItems are written only after a successful response.
     */
    val pagination = ListingPagination(24)

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _products = MutableLiveData<List<ProductListingModel>>()
    val products: LiveData<List<ProductListingModel>>
        get() = _products

    private val _eventEmptyState = MutableLiveData<Event<Boolean>>()
    val eventEmptyCart: LiveData<Event<Boolean>>
        get() = _eventEmptyState

    init {
        getReviewProducts()
    }

    fun loadNextPage() {
        if (!isLoadingData) {
            getReviewProducts()
        }
    }

    /**
     * Does nothing, not even posting loading, when pagination reports no more pages. Only the
     * first page shows the loading indicator.
     */
    private fun getReviewProducts() {
        if (pagination.hasMorePages) {
            isLoadingData = true
            if (pagination.isFirstPage()) {
                _loading.postValue(true)
            }
            viewModelScope.launch {
                val response = reviewsRepo.getReviewProducts(pagination.offset).handleErrors()
                // On failure the list and pagination stay as they were, but loading is still
                // cleared below, so the same offset is requested again on the next call.
                if (response is ApiResult.Success && response.succeeded) {
                    val pageResponse = response.data.data
                    val productsDto = pageResponse?.products ?: emptyList()
                    var products = productsDto.map { ProductListingModel.create(it, productConfig) }
                    // Subsequent pages are appended to what is already shown
                    if (!pagination.isFirstPage()) {
                        products = _products.value.orEmpty() + products
                    }
                    // On later pages the list already holds earlier results, so the empty event
                    // fires only when nothing at all has loaded.
                    if (products.isNotEmpty()) {
                        _products.postValue(products)
                    } else {
                        _eventEmptyState.postValue(Event(true))
                    }
                    // Checked before the offset moves, so isFirstPage still refers to the page
                    // just received.
                    if (pagination.isFirstPage()) {
                        onCountAvailable(pageResponse?.count ?: 0)
                    }
                    // Example: offset 0, 24 products returned, count 60, giving offset 24 and
                    // totalItems 60.
                    pagination.offset += productsDto.size
                    pagination.totalItems = pageResponse?.count ?: 0
                }
                // Runs after both success and failure, so the indicator never stays on and paging
                // is unblocked.
                _loading.postValue(false)
                isLoadingData = false
            }
        }
    }
}
