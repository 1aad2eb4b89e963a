/*
 * Backs a browsing-history product list: it loads the history through the repository, maps each
 * entry to a ProductListingModel and publishes the result and one-shot UI events through LiveData.
 * Views address rows by adapter position, and every row handler resolves that position against the
 * current `_products` value before doing anything. Construction starts the user fetch and the
 * history load; the user arrives asynchronously and is read later by the cart and favorite paths.
 * Compare state lives in the shared CompareProductList, and each model's `core.isSelected` flag
 * mirrors it. `compareMode` decides whether a row tap opens a product or toggles its compare
 * selection, and it also decides what Back does.
 */
package ro.calmero.android.cleancode.history.presentation

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideIsProductFavoriteTask
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode._common.view.DialogItem
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.compare.data.CompareProductList
import ro.calmero.android.cleancode.compare.presentation.model.CompareListingProduct
import ro.calmero.android.cleancode.compare.util.CompareEvent
import ro.calmero.android.cleancode.compare.util.CompareType
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.IsProductFavoriteTask
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.history.data.source.HistoryRepository
import ro.calmero.android.cleancode.history.presentation.model.HistoryOptions
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.tracking.util.CompareProductAction
import ro.calmero.android.cleancode.tracking.util.createCompareActionsTrackingParams
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.User
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.getNonNullScreenListSource

/**
 * `screenWidth` is used only to build `listingConfig`; KoinComponent lets the `inject` and `get`
 * calls below resolve dependencies.
 */
class HistoryProductsVM(screenWidth: Int) : DisposableViewModel(),
    KoinComponent {

    private val historyRepo by inject<HistoryRepository>()
    /**
     * Built once with an eager `get` and passed to every `ProductListingModel.create`, so all rows
     * share the same remote-config and width-based layout settings.
     */
    private val listingConfig =
        ProductListingConfig.create(
            get<RemoteConfigAdapter>(),
            screenWidth,
            ProductListingConfig.Destination.History
        )

    /**
     * Positions coming from the view index into this list; rows that are not ProductListingModel
     * resolve to null and are ignored by every position-based handler.
     */
    private val _products = MutableLiveData<List<DisplayableProductListingItem>>()
    val products: LiveData<List<DisplayableProductListingItem>>
        get() = _products

    /**
     * Set true when loading starts and false when the coroutine ends, whether or not the request
     * succeeded.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Navigation requests wrapped in Event; the Finish destination is how this model closes the
     * screen.
     */
    private val _productDestinationEvent = MutableLiveData<Event<ProductDestinationEvent>>()
    val productDestinationEvent: LiveData<Event<ProductDestinationEvent>>
        get() = _productDestinationEvent

    /**
     * Holds the `formattedUrl` of the history response's url, or null until a load supplies one;
     * it is used as the referer in product-open tracking and in favorite requests.
     */
    private val _referer = MutableLiveData<String?>()
    val referer: LiveData<String?>
        get() = _referer

    private val _trackEvent = MutableLiveData<Event<ListingTrackingEvent>>()
    val trackEvent: LiveData<Event<ListingTrackingEvent>>
        get() = _trackEvent

    private val _menuEvent = MutableLiveData<Event<HistoryOptions>>()
    val menuEvent: LiveData<Event<HistoryOptions>>
        get() = _menuEvent

    /**
     * Carries string resource ids, not text.
     */
    private val _toastEvent = MutableLiveData<Event<Int>>()
    val toastEvent: LiveData<Event<Int>>
        get() = _toastEvent

    /**
     * Unset until a mode is chosen; `onClickItem` treats an unset value the same as Normal.
     */
    private val _compareMode = MutableLiveData<CompareType>()
    val compareMode: LiveData<CompareType>
        get() = _compareMode

    /**
     * Snapshot of CompareProductList; a history load reads its `listPnk` to pre-mark rows that are
     * already selected.
     */
    private val _compareProducts = MutableLiveData<CompareListingProduct>()
    val compareProducts: LiveData<CompareListingProduct>
        get() = _compareProducts

    private val _compareCategoryDialogEvent = MutableLiveData<Event<DialogItem>>()
    val compareCategoryDialogEvent: LiveData<Event<DialogItem>>
        get() = _compareCategoryDialogEvent

    /**
     * Range updates carrying the UpdateSelectionState payload, so the adapter rebinds only the
     * selection state of the affected rows.
     */
    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent>>()
    val updateRangeWithPayload: LiveData<Event<ListingUpdateEvent>>
        get() = _updateRangeWithPayload

    /**
     * Posted only when a successful load returns no products.
     */
    private val _eventEmptyState = MutableLiveData<Event<Boolean>>()
    val eventEmptyState :LiveData<Event<Boolean>>
        get() = _eventEmptyState

    /**
     * The three tasks and the user task are registered with `addDisposables` in init, so their
     * subscriptions are released together with this model.
     */
    private val addToCartTask = provideAddProductToCartTaskRX()
    private val isProductFavoriteTask = provideIsProductFavoriteTask()
    private val addRemoveProductToFavoriteTask = provideAddRemoveProductsToFavorites()
    private val getUserTaskRX: GetUserTaskRX by inject()
    /**
     * Null until `getUser` succeeds; add-to-cart then counts the user as not subscribed, and
     * favorite tracking sends a null user id.
     */
    private var currentUser: User? = null

    /**
     * `getUser` runs asynchronously, so early taps on cart or favorite can still see a null
     * `currentUser`.
     */
    init {
        addDisposables(addToCartTask, isProductFavoriteTask, addRemoveProductToFavoriteTask,getUserTaskRX)
        getUser()
        getHistoryProducts()
    }

    /**
     * Only a success handler is given; on failure `currentUser` keeps its previous value.
     */
    private fun getUser() {
        getUserTaskRX.execute(KtDisposableSingleObserver(onSuccess = {
            currentUser = it.data
        }), GetUserTaskRX.Params(false))
    }

    /**
     * Returns null for an out-of-range position, a missing list or a non-product row, which makes
     * callers silently do nothing.
     */
    private fun getProductForPosition(position: Int): ProductListingModel? =
        (_products.value?.getOrNull(position) as? ProductListingModel)

    /**
     * A failed or empty response leaves `_products` untouched. A successful one always replaces
     * it, even with an empty list, and then also posts the empty-state event.
     */
    private fun getHistoryProducts() {
        _loading.value = true
        viewModelScope.launch {
            val result = historyRepo.getNavigationHistoryNew().handleErrors()
            if (result is ApiResult.Success && result.succeeded) {
                // A null payload skips the whole block, so products and referer stay as they were.
                result.data.data?.run {
                    val productsList =
                        historyProducts?.map { ProductListingModel.create(it, listingConfig) }
                            ?: emptyList()
                    if (productsList.isEmpty()) {
                        _eventEmptyState.postValue(Event(true))
                    }else _compareProducts.value?.listPnk?.let { updateSelection(productsList, it) }
                    _products.value = productsList
                    url?.let { _referer.value = it.formattedUrl }
                }
            }
            _loading.value = false
        }
    }

    /**
     * Only a successful response with non-null data finishes the screen; any other outcome leaves
     * the list as it is.
     */
    fun deleteAllHistory() {
        viewModelScope.launch {
            val result = historyRepo.clearNavigationHistoryNew().handleErrors()
            if (result is ApiResult.Success && result.succeeded && result.data.data != null)
                closeHistory()
        }
    }

    fun removeFromHistory(position: Int) {
        // The product is captured before the request; the list is re-read afterwards and that same
        // item is looked up again, so a list changed in between does not drop a different item.
        getProductForPosition(position)?.also { product ->
            viewModelScope.launch {
                val result =
                    historyRepo.deleteFromHistoryNew(product.original.partNumberKey).handleErrors()
                if (result is ApiResult.Success && result.succeeded) {
                    val productsList: MutableList<DisplayableProductListingItem> =
                        (_products.value ?: emptyList()).toMutableList()
                    // Identity comparison finds the exact instance captured earlier, not merely an
                    // equal product.
                    val index = productsList.indexOfFirst { it === product }
                    if (index > -1) {
                        productsList.removeAt(index)
                        // Removing the last item finishes the screen; the empty list is still set.
                        if (productsList.size == 0) closeHistory()
                        _products.value = productsList
                    }
                }
            }
        }
    }

    /**
     * Emits the history options built from the product, together with the row position and the
     * anchor view, for the menu observer.
     */
    fun onClickContextualMenu(position: Int, anchor: View) {
        getProductForPosition(position)?.also {
            _menuEvent.postValue(Event(HistoryOptions.create(it.original).apply {
                this.position = position
                this.anchor = anchor
            }))
        }
    }

    /**
     * Resealed offers go to ResealedOffers with no tracking. Other offers open Details and emit an
     * Open tracking event, and both use the same referer taken from the last history load.
     */
    fun viewProduct(position: Int) {
        getProductForPosition(position)?.also {
            val trackingData = TrackingData.Builder().stringReferer(_referer.value).build()

            if (it.original.offer?.isOfferResealed().normalize()) {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            ProductDestinationEvent.Destination.ResealedOffers,
                            it.original
                        )
                    )
                )
                return
            }

            _productDestinationEvent.postValue(
                Event(
                    ProductDestinationEvent(
                        ProductDestinationEvent.Destination.Details,
                        it.original,
                        trackingData
                    )
                )
            )

            _trackEvent.postValue(
                Event(
                    ListingTrackingEvent(
                        type = ListingTrackingEvent.Type.Open,
                        position = position,
                        listSource = getNonNullScreenListSource("history"),
                        trackingData = trackingData,
                        product = it
                    )
                )
            )
        }
    }

    /**
     * Checks run in a fixed order: unfair price goes to OtherOffers, then showroom-only goes to
     * ShowroomReservation, then the genius-exclusive gate; only a product passing all three is
     * added to the cart. A product that is both unfair-priced and genius-exclusive therefore goes
     * to OtherOffers.
     */
    fun addToCart(position: Int) {
        getProductForPosition(position)?.also { product ->
            // Genius-exclusive offers require a user with an active subscription
            val isUserNotGeniusSubscriber =
                product.original.offer?.flags?.isGeniusExclusive.normalize() && currentUser?.run { subscription?.isActive != true } ?: true
            if (product.original.offer?.hasUnfairPrice().normalize()) {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            ProductDestinationEvent.Destination.OtherOffers,
                            product.original
                        )
                    )
                )
                return
            } else if (product.original.hasOnlyInShowroomFlag().normalize()) {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            ProductDestinationEvent.Destination.ShowroomReservation,
                            product.original
                        )
                    )
                )
                return
            } else if (isUserNotGeniusSubscriber) {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            ProductDestinationEvent.Destination.GeniusExclusive,
                            geniusExclusiveDialogUIModel = GeniusExclusiveDialog.UIModel.createFrom(
                                currentUser,
                                product.original.offer!!.geniusExclusive
                            )
                        )
                    )
                )
                return
            }
            // Only `headerReferer` from this builder is passed to the cart task below.
            val trackingData: TrackingData = TrackingData.Builder()
                .trackableProduct(TrackableProduct.fromProduct(product.original))
                .sourceArea(RefererProd.SourceArea.HISTORY)
                .headerReferer(
                    RefererProd.Builder()
                        .product(product.original)
                        .sourceArea(RefererProd.SourceArea.HISTORY)
                        .refCode(product.original.refCode)
                        .build()
                )
                .build()
            // A success toast appears only when the response reports success; no error handler is
            // given, so a failure shows nothing.
            addToCartTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        if (it.data.isRequestSuccessful()) {
                            _toastEvent.postValue(Event(R.string.product_add_success))
                        }
                    }
                ), AddProductToCartTaskRX.Params(
                    product = TrackableProduct.fromOffer(product.original.offer),
                    promoPack = ProductUtils.getPromoPackFromProduct(product.original),
                    headerReferer = trackingData.headerReferer
                )
            )
        }
    }

    /**
     * The product is added when it is not yet a favorite or when the check fails. An existing
     * favorite only shows a toast. A null part number key is sent as "".
     */
    fun addToFavorite(position: Int) {
        getProductForPosition(position)?.also { product ->
            isProductFavoriteTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        if (!it)
                            updateProductFavouriteState(product, position)
                        else
                            _toastEvent.postValue(Event(R.string.product_already_favorite))
                    },
                    onError = {
                        updateProductFavouriteState(product, position)
                    }
                ), IsProductFavoriteTask.Params(pnk = product.original.partNumberKey ?: "")
            )
        }
    }

    /**
     * Only a completion handler is passed. On completion it posts an ATF tracking event with the
     * current user id and a wishlist success toast.
     */
    private fun updateProductFavouriteState(productListing: ProductListingModel, position: Int) {
        addRemoveProductToFavoriteTask.execute(KtDisposableCompletableObserver(
            {
                _trackEvent.postValue(
                    Event(
                        ListingTrackingEvent(
                            ListingTrackingEvent.Type.ATF,
                            position,
                            trackingData = TrackingData.Builder()
                                .userId(currentUser?.id?.toString())
                                .build(),
                            product = productListing
                        )
                    )
                )
                _toastEvent.postValue(
                    Event(R.string.product_add_to_wishlist_success)
                )
            }),
            AddRemoveProductsToFavoritesTask.Params(
                true,
                null,
                listOf(productListing.original),
                _referer.value,
                null
            ))
    }

    /**
     * Refreshes the published compare snapshot from the shared list after that list changes.
     */
    private fun getCompareItems() {
        _compareProducts.value = CompareProductList.getSelectedProducts()
    }

    /**
     * Only switches the mode; the selection flags on the rows are left as they are.
     */
    fun openSelectionMode() {
        _compareMode.value = CompareType.Selection
    }

    /**
     * Refreshes the snapshot and marks the rows whose part number key is in it. When the compare
     * list is empty, both the marking and the range event are skipped.
     */
    fun openCompareMode() {
        _compareMode.value = CompareType.Compare
        val selectedProducts = CompareProductList.getSelectedProducts()
        _compareProducts.value = selectedProducts
        selectedProducts.listPnk.ifEmpty { null }?.let { pnks -> updateListWithCompare(pnks) }
    }

    /**
     * Passing an empty list sets every row's `isSelected` to false and posts one full-range
     * update.
     */
    private fun closeCompareMode() {
        _compareMode.value = CompareType.Normal
        updateListWithCompare(emptyList())
    }

    /**
     * Does nothing when no products are loaded. Otherwise it updates the flags in place and posts
     * a single event covering positions 0 to the list size.
     */
    private fun updateListWithCompare(pnks: List<String>) {
        _products.value?.let { updateSelection(it, pnks) }?.also {
            _updateRangeWithPayload.postValue(
                Event(
                    ListingUpdateEvent(
                        ProductListingVH.Payload.UpdateSelectionState,
                        0,
                        it.size
                    )
                )
            )
        }
    }

    /**
     * Replaces the whole compare list with this product. In Selection mode the screen then
     * finishes; otherwise compare mode is reopened, which refreshes the snapshot and the row
     * flags.
     */
    fun restartCompare(position: Int) {
        getProductForPosition(position)?.also {
            CompareProductList.clearAndAddNew(it.original)
            trackCompareAddProduct(it.original)
        }
        if (compareMode.value == CompareType.Selection) {
            closeHistory()
        } else {
            openCompareMode()
        }
    }

    /**
     * In Selection mode, adding one product finishes the screen; in Compare mode the row is
     * toggled in place.
     */
    private fun addedCompareItem(product: ProductListingModel, position: Int) {
        trackCompareAddProduct(product.original)
        if (compareMode.value == CompareType.Selection) {
            closeHistory()
        } else {
            updateCompareItem(product, position)
        }
    }

    private fun trackCompareAddProduct(product: Product) {
        val prod = RefererProd.Builder().url(RefererTrackerLinks.HISTORY.value).build()
        // Each id is turned into a string with `toString()`, so a null id is sent as the text
        // "null".
        TrackingManager.trackLoggerRequest(
            createCompareActionsTrackingParams(
                CompareProductAction.Add,
                product.category?.id.toString(),
                product.brand?.id.toString(),
                product.getOfferId().toString(),
                product.family?.id.toString(),
                product.id.toString()
            ),
            mapOf("Referer" to prod.link)
        )
    }

    /**
     * A selected row is removed from the compare list and toggled, unless `deletePos` returns -1.
     * An unselected row is added, and the add result picks the outcome; a category mismatch asks
     * the user through a dialog keyed by this position.
     */
    private fun onSelectCompare(position: Int) {
        getProductForPosition(position)?.also {
            if (it.core.isSelected) {
                if (CompareProductList.deletePos(it.original) != -1) {
                    updateCompareItem(it, position)
                }
            } else when (CompareProductList.addProductWithResult(it.original).destination) {
                CompareEvent.Event.Added -> addedCompareItem(it, position)
                CompareEvent.Event.Exist -> _toastEvent.postValue(Event(R.string.compare_already_added_error))
                CompareEvent.Event.MaxItems -> _toastEvent.postValue(Event(R.string.compare_no_room_error))
                CompareEvent.Event.DifferentCategory -> showCompareDialog(position)
            }
        }
    }

    /**
     * The snapshot must be refreshed before the flag is flipped so that both reflect the same
     * list. Only `startPos` is given, so the update targets this one row.
     */
    private fun updateCompareItem(product: ProductListingModel, position: Int) {
        getCompareItems()
        product.core.isSelected = !product.core.isSelected
        _updateRangeWithPayload.postValue(
            Event(
                ListingUpdateEvent(
                    ProductListingVH.Payload.UpdateSelectionState,
                    startPos = position
                )
            )
        )
    }

    /**
     * Removes an externally given product from the compare list. If the product is on screen, its
     * row is toggled, which also refreshes the snapshot; otherwise only the snapshot is refreshed.
     * Nothing happens if the product was not in the compare list.
     */
    fun deleteCompare(product: Product) {
        if (CompareProductList.deletePos(product) != -1) {
            val indexOfProduct: Int? = indexOfProduct(product)
            if (indexOfProduct != null) {
                getProductForPosition(indexOfProduct)?.also {
                    updateCompareItem(
                        it,
                        indexOfProduct
                    )
                    return
                }
            }
            getCompareItems()
        }
    }

    /**
     * The dialog keeps the row position, so a follow-up action can act on the same row.
     */
    private fun showCompareDialog(position: Int) {
        _compareCategoryDialogEvent.postValue(
            Event(
                DialogItem(
                    position,
                    Pocket.getString(R.string.compare_same_category_error),
                    Pocket.getString(R.string.new_compare),
                    Pocket.getString(R.string.close)
                )
            )
        )
    }

    /**
     * In Compare mode Back only returns to Normal mode; in any other mode it finishes the screen.
     */
    fun onClickBack() {
        if (compareMode.value == CompareType.Compare)
            closeCompareMode()
        else
            closeHistory()
    }

    /**
     * Mutates the models in place and returns the same list. A null part number key is compared as
     * "", so it matches only when `pnk` contains "".
     */
    private fun updateSelection(list: List<DisplayableProductListingItem>, pnk: List<String>) =
        list.also {
            it.forEach {
                (it as? ProductListingModel)?.also {
                    it.core.isSelected = pnk.contains(it.original.partNumberKey ?: "")
                }
            }
        }

    /**
     * Matches by equality (`==`), unlike the identity match in `removeFromHistory`, and returns
     * null when the product is absent or no list is loaded.
     */
    private fun indexOfProduct(product: Product): Int? {
        _products.value?.run {
            indexOfFirst { (it as? ProductListingModel)?.original == product }.also {
                return if (it > -1) it else null
            }
        }

        return null
    }

    private fun closeHistory() {
        _productDestinationEvent.postValue(Event(ProductDestinationEvent(ProductDestinationEvent.Destination.Finish)))
    }

    /**
     * Selection and Compare modes toggle compare selection; Normal or an unset mode opens the
     * product.
     */
    fun onClickItem(position: Int) {
        when (compareMode.value) {
            CompareType.Selection, CompareType.Compare -> onSelectCompare(position)
            else -> viewProduct(position)
        }
    }
}
