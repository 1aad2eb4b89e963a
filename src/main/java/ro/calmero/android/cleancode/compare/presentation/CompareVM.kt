/*
 * Backs a product compare screen. On creation it loads the compared products, publishes the
 * response as a one-shot event and then fetches the favorite pnks. It also fetches the current
 * user, whose id is attached to favorite-toggle tracking. The view observes LiveData fields for
 * loading, navigation, toasts, tracking and error messages. User actions (favorite toggle,
 * impression, open, add to cart) push events into them. The referer string is filled in from the
 * compare response, and the open, cart and favorite actions read it, so any action that runs
 * before loading finishes carries a null referer.
 */
package ro.calmero.android.cleancode.compare.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideCompareRepo
import ro.calmero.android.cleancode._common.di.provideGetAllFavoritesPnks
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.compare.data.CompareProductList
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.compare.data.model.CompareResponse
import ro.calmero.android.cleancode.compare.data.source.CompareDataSource
import ro.calmero.android.cleancode.compare.presentation.view.CompareArgs
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.User
import ro.calmero.android.responses.UserDetailsResponse
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * args is nullable. When it is null, or its pnks list is empty, the products come from the shared
 * CompareProductList selection instead.
 */
class CompareVM(val args: CompareArgs?) : DisposableViewModel(), KoinComponent {

    /** ------------  Model dependencies  ------------ */

    private val repo: CompareDataSource = provideCompareRepo()

    /**
     * All tasks are passed to addDisposables in init, so the lazy ones are created when the view
     * model starts.
     */
    private val addProductToCartTaskRX: AddProductToCartTaskRX by lazy { provideAddProductToCartTaskRX() }
    private val addRemoteProductToFavTask: AddRemoveProductsToFavoritesTask by lazy { provideAddRemoveProductsToFavorites() }
    /**
     * Unlike the other tasks this one is created eagerly, but it is first executed only after a
     * successful compare load.
     */
    private val getFavProductsPnksTask: GetAllFavoriteProductPnksTask = provideGetAllFavoritesPnks()
    private val getUserTaskRX: GetUserTaskRX by lazy { provideGetUserTaskRX() }

    /** ------------  Local Variables  ------------ */

    private var currentUser: User? = null // currently logged-in user
    /**
     * Stays null until a compare response arrives with a url. openProduct, addToCart and the
     * favorite referer builder read it, so they pass null if called earlier.
     */
    private var referer: String? = null // formatted url of the compare response, used as referer

    /** ------------  Live Data  ------------ */

    private val _loading = MutableLiveData<Event<Boolean>>()
    /**
     * Receives true when loading starts and false once the response has been handled, whether the
     * result succeeded or not.
     */
    val loading: LiveData<Event<Boolean>> get() = _loading

    private val _compareItem = MutableLiveData<Event<CompareResponse>>()
    val compareItem: LiveData<Event<CompareResponse>> get() = _compareItem

    /**
     * Carries string resource ids, not text, so the view resolves the message.
     */
    private val _toastEvent = MutableLiveData<Event<Int>>()
    val toastEvent: LiveData<Event<Int>> get() = _toastEvent

    private val _productDestinationEvent = MutableLiveData<Event<ProductDestinationEvent>>()
    val productDestinationEvent: LiveData<Event<ProductDestinationEvent>> get() = _productDestinationEvent

    private val _trackEvent = MutableLiveData<Event<ListingTrackingEvent>>()
    val trackEvent: LiveData<Event<ListingTrackingEvent>> get() = _trackEvent

    /**
     * The processor below posts only the first notification of type Error. Notifications with no
     * message post nothing.
     */
    private val _errorNotificationEvent = MutableLiveData<Event<String>>()
    val errorNotificationEvent: LiveData<Event<String>> get() = _errorNotificationEvent

    /** ------------  Data Processing  ------------ */

    private val notificationProcessor: ((List<ApiNotification>) -> Unit) = { responseNotifications ->
        responseNotifications.firstOrNull { it.type == ApiNotificationType.Error }?.message?.let { _errorNotificationEvent.postValue(Event(it)) }
    }

    /**
     * A plain list rather than an Event, so a new observer receives the latest list again. Both
     * the favorites fetch and the favorite toggle update it.
     */
    private val _favoritesPnks = MutableLiveData<List<String>>()
    val favoritesPnks: LiveData<List<String>> get() = _favoritesPnks

    /** ------------  ViewModel Lifecycle  ------------ */

    init {

        // Init DisposableViewModel.
        addDisposables(getFavProductsPnksTask, getUserTaskRX, addProductToCartTaskRX, addRemoteProductToFavTask)

        // Get the compare products on vm opened.
        getCompareProducts()

        // get user, used for tracking
        getUser()
    }

    /** ------------  Actions - User  ------------ */

    fun atfAction(productModel: ProductListingModel, position: Int) {
        // The direction is taken from the model's own favorite flag, not from favoritesPnks. It is
        // captured before the call so the success callback uses the same value.
        val isAddingToFavorite = !productModel.core.isFavorite
        addRemoteProductToFavTask
            .execute(
                KtDisposableCompletableObserver(
                    {
                        // Runs only when the task completes successfully. The current list is
                        // copied (or an empty one is used) so the LiveData gets a new list
                        // instance.
                        val favoritesTemp: MutableList<String> = (_favoritesPnks.value?.toMutableList()) ?: mutableListOf()
                        if (isAddingToFavorite) {
                            favoritesTemp.add(productModel.original.partNumberKey.orEmpty())
                        } else {
                            // remove drops only the first matching pnk and does nothing if it is
                            // absent.
                            favoritesTemp.remove(productModel.original.partNumberKey.orEmpty())
                        }
                        _favoritesPnks.value = favoritesTemp

                        // The user id comes from currentUser, which is still null if getUser has
                        // not returned yet.
                        ListingTrackingEvent(
                            ListingTrackingEvent.Type.ATF,
                            position,
                            trackingData = TrackingData.Builder().userId(currentUser?.id?.toString()).build(),
                            product = productModel
                        ).let { _trackEvent.postValue(Event(it)) }
                    }
                ),
                AddRemoveProductsToFavoritesTask.Params(
                    isAddingToFavorite,
                    null,
                    listOf(productModel.original),
                    productModel.getHeaderReferer().link,
                    null
                )
            )
    }

    /**
     * Uses value instead of postValue, so LiveData requires this call to run on the main thread.
     */
    fun impressionView(productModel: ProductListingModel, position: Int) {
        ListingTrackingEvent(
            ListingTrackingEvent.Type.Impression,
            position,
            product = productModel
        ).let { _trackEvent.value = Event(it) }
    }

    fun openProduct(productModel: ProductListingModel) {

        // Resealed offers open the resealed-offers destination; every other product, including
        // ones without an offer, opens details.
        val targetDestination = if (productModel.original.offer?.isOfferResealed().normalize()) {
            ProductDestinationEvent.Destination.ResealedOffers
        } else {
            ProductDestinationEvent.Destination.Details
        }

        // Uses the referer string from the compare response as the string referer. addToCart
        // instead builds a header referer from it.
        val trackingData = TrackingData.Builder()
            .trackableProduct(TrackableProduct.fromProduct(productModel.original))
            .sourceArea(RefererProd.SourceArea.COMPARE)
            .stringReferer(referer)
            .build()

        val event = ProductDestinationEvent(
            destination = targetDestination,
            product = productModel.original,
            trackingData = trackingData,
        )
        _productDestinationEvent.postValue(Event(event))
    }

    fun addToCart(productModel: ProductListingModel) {

        // The header referer is built the same way as getHeaderReferer, but it is kept inside
        // trackingData so the navigation events below can carry it.
        val trackingData = TrackingData.Builder()
            .trackableProduct(TrackableProduct.fromProduct(productModel.original))
            .sourceArea(RefererProd.SourceArea.COMPARE)
            .headerReferer(
                RefererProd.Builder()
                    .product(productModel.original)
                    .sourceArea(RefererProd.SourceArea.COMPARE)
                    .refCode(referer)
                    .build()
            )
            .build()

        // Built before the branch choice but used only by the add-to-cart branch.
        val params = AddProductToCartTaskRX.Params(
            TrackableProduct.fromOffer(productModel.original.offer),
            ProductUtils.getPromoPackFromProduct(productModel.original),
            null,
            null,
            null,
            trackingData.headerReferer
        )

        // depending on product offer price and flags, proceed different
        if (productModel.original.offer?.hasUnfairPrice().normalize()) {
            // An unfair price is checked first. A product that also has the showroom-only flag
            // therefore still goes to OtherOffers.
            val event = ProductDestinationEvent(
                destination = ProductDestinationEvent.Destination.OtherOffers,
                product = productModel.original,
                trackingData = trackingData
            )
            _productDestinationEvent.postValue(Event(event))
        } else if (productModel.original.hasOnlyInShowroomFlag()) {
            // The showroom-only product is sent to reservation without tracking data and is not
            // added to the cart.
            val event = ProductDestinationEvent(
                destination = ProductDestinationEvent.Destination.ShowroomReservation,
                product = productModel.original
            )
            _productDestinationEvent.postValue(Event(event))
        } else {
            // Only products that pass both checks are added. The toast reports success or failure
            // with a string resource.
            addProductToCartTaskRX.execute(
                KtDisposableSingleObserver(
                    { _toastEvent.postValue(Event(R.string.product_add_success)) },
                    { _toastEvent.postValue(Event(R.string.product_add_error)) }
                ),
                params
            )
        }
    }

    /** ------------  Get Data  ------------ */

    private fun getCompareProducts() {
        // postValue is used here because the init block may run off the main thread.
        _loading.postValue(Event(true))
        viewModelScope.launch {
            // Non-empty args pnks take priority. For example, args with pnks [] or a null args
            // fall back to the selected products' pnk list.
            val pnks: List<String> = if (args?.pnks?.isNotEmpty().normalize()) {
                args?.pnks ?: emptyList()
            } else {
                CompareProductList.getSelectedProducts().listPnk
            }
            val apiResponse = repo.getCompareProducts(pnks)
            // handleErrors hands any response notifications to notificationProcessor, so server
            // error messages reach errorNotificationEvent.
            val result = apiResponse.handleErrors(notificationProcessor)
            if (result.succeeded) {
                // The safe cast yields null for anything other than a success with data. In that
                // case nothing is posted and favorites are not fetched.
                val compareResponse = (result as? ApiResult.Success<ApiResponse<CompareResponse>>)?.data?.data
                compareResponse?.let {
                    // The referer is set before the response is posted, so actions triggered by
                    // the rendered items can already read it.
                    compareResponse.url?.let { url -> referer = url.formattedUrl }
                    _compareItem.postValue(Event(compareResponse))
                    // Favorites are fetched only after the compare data is published, so the view
                    // can mark the products it shows.
                    getFavProductsPnks()
                }
            }
            // Posted after the success branch as well as after a failed result, which ends the
            // loading state in both cases.
            _loading.postValue(Event(false))
        }
    }

    private fun getUser() {
        // Only a success callback is passed here. On failure currentUser stays null and tracking
        // sends no user id.
        getUserTaskRX.execute(
            KtDisposableSingleObserver<UserDetailsResponse>({ currentUser = it.data }),
            GetUserTaskRX.Params()
        )
    }

    private fun getFavProductsPnks() {
        // An empty list leaves the previous value unchanged. This keeps favorites that were added
        // locally by the toggle.
        getFavProductsPnksTask.execute(KtDisposableSingleObserver<List<String>>({ pnksList ->
            if (pnksList.isNotEmpty()) _favoritesPnks.value = pnksList
        }))
    }

    /** ------------  Helpers  ------------ */

    private fun ProductListingModel.getHeaderReferer(): RefererProd =
        RefererProd.Builder()
            .product(this.original)
            .sourceArea(RefererProd.SourceArea.COMPARE)
            .refCode(referer).build()
}
