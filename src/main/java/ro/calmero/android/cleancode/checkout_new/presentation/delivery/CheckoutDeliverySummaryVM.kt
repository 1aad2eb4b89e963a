/*
 * Drives the delivery step of checkout. It builds the delivery items, keeps the server cart in
 * sync with the chosen address, intervals and pickup point, and fetches delivery estimations and
 * nearby pickup points, publishing each result through LiveData. Startup runs in a chain: fetch
 * the user, build the delivery items, update the cart and then refresh the summary, and
 * separately, after a short delay, fetch estimations and then pickup points. The `_deliveryItems`
 * list is shared state whose items are mutated in place by several callbacks, and
 * `getCurrentParams` reads that list, so every cart request reflects the latest selections. When
 * the cart reports a pending Genius upsell, a flow listener is started that calls `updateData`
 * once the subscription becomes active.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.di.provideGetGeniusSubscriptionUseCase
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.data.model.GeniusUpsellFastCheckout
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellFastCheckoutItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CartInfo
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryEstimationItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInformationItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInterval
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryType
import ro.calmero.android.cleancode.checkout_new.domain.usecase.UpdateCartTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.ValidateCartTask
import ro.calmero.android.cleancode.checkout_new.presentation.CheckoutArgs
import ro.calmero.android.cleancode.checkout_new.presentation.summary.CheckoutSummaryItem
import ro.calmero.android.cleancode.checkout_new.util.CheckoutDeliveryUtil
import ro.calmero.android.cleancode.checkout_new.util.CheckoutDeliveryValidationEvent
import ro.calmero.android.cleancode.checkout_new.util.CheckoutNavEvent
import ro.calmero.android.cleancode.checkout_new.util.CheckoutRequestParams
import ro.calmero.android.cleancode.checkout_new.util.CheckoutRequestParamsHelper
import ro.calmero.android.cleancode.checkout_new.util.getWeekendDeliveryParams
import ro.calmero.android.cleancode.checkout_new.util.isGuestUser
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.PickupRecommendation
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetNewDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._estimation.util.DeliveryEstimationSourceType
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetAvailablePickupPointsTask
import ro.calmero.android.cleancode.genius.data.response.isActive
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.User

/**
 * Dependencies come from Koin through `by inject()`, so each task is resolved on first access. The
 * remote config reads below force `remoteConfigAdapter` to resolve while the object is being
 * constructed.
 */
class CheckoutDeliverySummaryVM(errorHandler: ErrorHandler, private val args: CheckoutArgs) :
    DisposableViewModel(), KoinComponent {

    companion object {
        /**
         * Sent as the step value in every params object built by `getCurrentParams`.
         */
        private const val step = 2
    }

    private val getUserTaskRX: GetUserTaskRX by inject()
    /**
     * `errorHandler` is forwarded as a Koin parameter to the cart tasks; it is not kept as a
     * field.
     */
    private val updateCartTask: UpdateCartTask by inject() { parametersOf(errorHandler) }
    private val validateCartTask: ValidateCartTask by inject() { parametersOf(errorHandler) }
    private val getDeliveryEstimationTask: GetDeliveryEstimationTask by inject() { parametersOf(null, null) }
    private val getNewDeliveryEstimationTask: GetNewDeliveryEstimationTask by inject() { parametersOf(null, null) }
    private val getAvailablePickupPointsTask: GetAvailablePickupPointsTask by inject() { parametersOf(null, null) }
    private val remoteConfigAdapter: RemoteConfigAdapter by inject()

    /**
     * The remote config flags are read once at construction, so later config changes do not affect
     * a running instance.
     */
    private val isPickupRecommendationEnabled = remoteConfigAdapter.getBoolean("is_high_demand_pick_up_enabled")
    private val isGeniusUpsellDeliveryEnabled = remoteConfigAdapter.getBoolean("is_genius_upsell_delivery_enabled")
    private val isEuroPriceDisplayed = remoteConfigAdapter.getBoolean("is_euro_price_displayed")
    private val isPickUpTaxConcatenatedEnabled = remoteConfigAdapter.getBoolean("is_pickup_tax_concatenated_enabled")

    private val getGeniusSubscriptionStatusUseCase = provideGetGeniusSubscriptionUseCase()

    private var user: User? = null
    private val adultConsentManager = provideAdultConsentManagerImpl()
    /**
     * Read once at construction, then passed both to item creation and to every estimation item
     * built in `getDeliveryEstimation`.
     */
    private var hasUserAdultConsent = adultConsentManager.hasAdultConsent()

    private val _navigationEvent = MutableLiveData<Event<CheckoutNavEvent>>()
    val navigationEvent: LiveData<Event<CheckoutNavEvent>> get() = _navigationEvent
    private val _checkoutSummaryItem = MutableLiveData<CheckoutSummaryItem>()
    val checkoutSummaryItem: LiveData<CheckoutSummaryItem> get() = _checkoutSummaryItem
    private val _deliveryItems = MutableLiveData<List<CheckoutDeliveryInformationItem>>()
    val deliveryItems: LiveData<List<CheckoutDeliveryInformationItem>> get() = _deliveryItems
    private val _validationEvent = MutableLiveData<Event<Pair<CheckoutDeliveryValidationEvent, Any?>>>()
    val validationEvent: LiveData<Event<Pair<CheckoutDeliveryValidationEvent, Any?>>> get() = _validationEvent
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading
    private val _changedCartError = MutableLiveData<Event<Unit>>()
    val changedCartError: LiveData<Event<Unit>> get() = _changedCartError
    private val _sslGeniusItem = MutableLiveData<GeniusUpsellFastCheckoutItem>()
    val sslGeniusItem: LiveData<GeniusUpsellFastCheckoutItem> get() = _sslGeniusItem

    /**
     * Same object as `args.cartInfo`. Each non-empty `updateCart` response is applied to it, and
     * `refreshSummaryData` and `createDeliveryItems` read from it.
     */
    private val cartInfo: CartInfo = args.cartInfo

    /**
     * Holds the running Genius status collector. It is cancelled before a new one starts and in
     * `onStop`, so at most one collector is active at a time.
     */
    private var geniusSubscriptionJob: Job? = null

    /**
     * Last upsell item built by `createFastCheckoutItem`; the same value is posted to
     * `sslGeniusItem`.
     */
    var geniusFastCheckoutItem: GeniusUpsellFastCheckoutItem? = null

    init {
        // Registers the tasks with the `DisposableViewModel` base so their subscriptions are tied
        // to this ViewModel.
        addDisposables(
            getUserTaskRX,
            updateCartTask,
            getDeliveryEstimationTask,
            getNewDeliveryEstimationTask,
            getAvailablePickupPointsTask,
            validateCartTask
        )

        // `getUser` runs its callback on both success and error, so startup continues even without
        // a user. Items must be set before `updateCart` because `getCurrentParams` reads them.
        getUser {
            _deliveryItems.value = createDeliveryItems()
            updateCart {
                refreshSummaryData()
            }
            // `Handler()` binds to the looper of the constructing thread. The estimation is
            // started 300 ms later and is not chained after `updateCart`, so the two requests can
            // overlap.
            Handler().postDelayed({ getDeliveryEstimation(onComplete = { getAvailablePickupPoints() }) }, 300)
        }
    }

    /**
     * `cancel()` inside `collectLatest` resolves to the launched coroutine's scope. The first
     * active status therefore stops the collection, while `updateData` still runs because
     * cancellation only takes effect at the next suspension point.
     */
    private fun startListenToSslUpdates() {
        geniusSubscriptionJob?.cancel()
        if (isGeniusUpsellDeliveryEnabled) {
            geniusSubscriptionJob = viewModelScope.launch {
                getGeniusSubscriptionStatusUseCase.execute()
                    .cancellable()
                    .collectLatest {
                        if (it.isActive()) {
                            cancel()
                            updateData()
                        }
                    }
            }
        }
    }

    /**
     * Builds request params from the current selections. Address fields come from the first
     * courier-type item, delivery options come only from that item's first vendor, and pickup
     * fields come from the Pickup item; a missing item leaves its fields null. A logged-in user
     * returns early, so `guestUserParams` and its mutation of the guest user run only when `user`
     * is null and `args.guestUser` is set.
     */
    fun getCurrentParams(): CheckoutRequestParams {
        val params = CheckoutRequestParams.deliveryBuilder {
            step { CheckoutDeliverySummaryVM.step }
            val deliveryItem = getDeliveryItemForType(CheckoutDeliveryType.Courier)
            val address = deliveryItem?.deliveryItem?.item as? Address
            // Guests send the whole `Address` object, while logged-in users send only its id.
            if (args.isGuestUser()) {
                guestAddress { address }
            } else {
                addressId { address?.id }
            }
            addressPostcode { address?.zipCode }
            optionsType { deliveryItem?.vendors?.firstOrNull()?.deliveryTypeParam }
            optionsInterval { deliveryItem?.vendors?.firstOrNull()?.selectedInterval?.key }
            dynamicParams { deliveryItem?.getWeekendDeliveryParams() ?: emptyMap() }

            val pickupPointItem = getDeliveryItemForType(CheckoutDeliveryType.Pickup)
            val pickupPoint = pickupPointItem?.deliveryItem?.item as? PickupPoint
            pickupPointName { pickupPoint?.name }
            pickupPointLocalityName { pickupPoint?.locality?.name_ }
            pickupPointId { pickupPoint?.id }
            pickupPointRegionId { pickupPoint?.region?.id }
        }
        val result = args.requestParams + params
        user?.let { return result + CheckoutRequestParamsHelper.forUser(it) }
        return args.guestUser?.let { result + guestUserParams(it) } ?: result
    }

    /**
     * Public entry point that is also called by the Genius listener. It re-fetches estimations
     * with `resetPreviouslySelectedInterval = false` so the user's chosen intervals survive.
     */
    fun updateData() {
        updateCart {
            getDeliveryEstimation(false)
            refreshSummaryData()
        }
    }

    /**
     * Navigation is posted only when validation reports success on a non-empty cart; every other
     * outcome only clears loading, or raises `changedCartError` for an empty cart.
     */
    fun nextStep() {
        validateCart {
            _navigationEvent.postValue(Event(CheckoutNavEvent.NextScreen))
        }
    }

    /**
     * Looks only at the first courier-type item. For example, with vendors A (interval chosen) and
     * B (no interval, `hasValidIntervals` true), B is sent with `NoDeliveryOptionsSelected` so the
     * UI can point at it. A null list or a list without a courier item yields `DeliveryValid`.
     */
    fun validate() {
        val noDeliveryVendor = _deliveryItems.value
            ?.firstOrNull { it.type.isCourierType }
            ?.vendors
            ?.firstOrNull { it.selectedInterval == null && it.hasValidIntervals }

        when {
            noDeliveryVendor != null -> {
                _validationEvent.value =
                    Event(Pair(CheckoutDeliveryValidationEvent.NoDeliveryOptionsSelected, noDeliveryVendor))
            }
            else -> {
                _validationEvent.value = Event(Pair(CheckoutDeliveryValidationEvent.DeliveryValid, null))
            }
        }
    }

    /**
     * True when any item has exactly the Pickup type; `getAvailablePickupPoints` is skipped in
     * that case.
     */
    private val hasPickupDeliverySelected: Boolean
        get() {
            return _deliveryItems.value?.any { it.type == CheckoutDeliveryType.Pickup }.normalize()
        }

    /**
     * Matches vendors by equality and copies the estimation's interval onto every match across all
     * items. The estimation refresh and the cart update are then started independently, not one
     * after the other.
     */
    fun estimationUpdated(estimation: CheckoutDeliveryEstimationItem) {
        _deliveryItems.value?.forEach {
            it.vendors.firstOrNull { vendorEstimation ->
                vendorEstimation == estimation
            }?.apply { this.selectedInterval = estimation.selectedInterval }
        }
        getDeliveryEstimation(false)
        updateCart { refreshSummaryData() }
    }

    /**
     * Stores a copy of the interval with the weekend flag set. Unlike `estimationUpdated`, it
     * re-fetches estimations but does not update the cart.
     */
    fun weekendDeliveryUpdated(estimation: CheckoutDeliveryEstimationItem, isChecked: Boolean) {
        _deliveryItems.value?.forEach {
            it.vendors.firstOrNull { vendorEstimation ->
                vendorEstimation == estimation
            }?.apply { this.selectedInterval = estimation.selectedInterval?.copy(isWeekendDeliveryChecked = isChecked) }
        }
        getDeliveryEstimation(false)
    }

    fun addressUpdated(newAddress: Address) {
        _deliveryItems.value?.apply {
            // Only the first courier-type item receives the new address.
            firstOrNull { it.type.isCourierType }?.deliveryItem = CheckoutDeliveryItem.create(newAddress)
        }
        // Reassigning the same list notifies observers, because the in-place change above does not
        // trigger LiveData by itself.
        _deliveryItems.value = _deliveryItems.value
        // The estimation here uses the default reset of selected intervals, since intervals from
        // the old address may not apply; pickup points are reloaded once it completes.
        updateCart {
            refreshSummaryData()
            getDeliveryEstimation(onComplete = { getAvailablePickupPoints() })
        }
    }

    /**
     * After the cart update, only the Electronic items are rebuilt from the refreshed cart, while
     * the other items keep their current state and mutations. The result orders the non-electronic
     * items first and is published only when it differs from the current list.
     */
    fun updateElectronicDeliveryItemsAndCart() {
        updateCart {
            val electronicDeliveryItems = createDeliveryItems().filter {
                it.type == CheckoutDeliveryType.Electronic
            }
            val otherDeliveryItems = _deliveryItems.value?.filter {
                it.type != CheckoutDeliveryType.Electronic
            } ?: emptyList()

            val updatedDeliveryItems = otherDeliveryItems + electronicDeliveryItems
            if (updatedDeliveryItems != _deliveryItems.value.orEmpty()) {
                _deliveryItems.value = updatedDeliveryItems
            }
            refreshSummaryData()
        }
    }

    private fun refreshSummaryData() {
        // Rebuilt from `cartInfo`, so it shows whatever the last successful `updateCart` stored.
        _checkoutSummaryItem.value = CheckoutSummaryItem.create(cartInfo.cartData, null)
    }

    /**
     * Stops the Genius listener; it is started again only when a later cart update reports a
     * pending upsell.
     */
    fun onStop() {
        geniusSubscriptionJob?.cancel()
    }

    /**
     * On error `user` stays null, so later calls to `getUser()` fall back to `args.guestUser`. In
     * both branches the callback runs before loading is cleared.
     */
    private fun getUser(onComplete: () -> Unit) {
        _loading.postValue(true)
        getUserTaskRX.execute(
            KtDisposableSingleObserver(onSuccess = {
                this.user = it.data
                onComplete()
                _loading.postValue(false)
            }, onError = {
                onComplete()
                _loading.postValue(false)
            }),
            GetUserTaskRX.Params(false)
        )
    }

    /**
     * `getCurrentParams()` is evaluated when the request starts, so it captures the selections at
     * that moment. The upsell item is rebuilt on every success, even for an empty cart. An empty
     * cart raises `changedCartError` without updating `cartInfo` or calling `onSuccess`, and an
     * error only clears loading.
     */
    private fun updateCart(onSuccess: () -> Unit) {
        _loading.postValue(true)
        updateCartTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.data?.genius?.geniusUpsellFastCheckout?.isPending.normalize()) {
                        startListenToSslUpdates()
                    }
                    createFastCheckoutItem(it.data?.genius?.geniusUpsellFastCheckout)

                    if (it.data?.isEmpty.normalize()) {
                        _changedCartError.value = Event(Unit)
                    } else {
                        it.data?.apply { cartInfo.updateCart(this) }
                        onSuccess()
                    }
                    _loading.postValue(false)
                }, onError = {
                    _loading.postValue(false)
                }),
            getCurrentParams()
        )
    }

    /**
     * A non-empty response with `isSuccess` false skips `onSuccess` and only clears loading.
     */
    private fun validateCart(onSuccess: () -> Unit) {
        _loading.postValue(true)
        validateCartTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.data?.isEmpty.normalize()) {
                        _changedCartError.value = Event(Unit)
                    } else if (it.data?.isSuccess.normalize()) {
                        onSuccess()
                    }
                    _loading.postValue(false)
                }, onError = {
                    _loading.postValue(false)
                }),
            getCurrentParams()
        )
    }

    /**
     * Courier-type requests match any courier-type item. For example, asking for Courier returns
     * the first item whose type `isCourierType` even if that exact type is not Courier, while
     * Pickup and Electronic need an exact match.
     */
    private fun getDeliveryItemForType(type: CheckoutDeliveryType): CheckoutDeliveryInformationItem? {
        return _deliveryItems.value?.firstOrNull { it.type == type || it.type.isCourierType && type.isCourierType }
    }

    /**
     * Receives the current list and the user or guest fallback, so it can be used both at startup
     * and after cart changes.
     */
    private fun createDeliveryItems(): List<CheckoutDeliveryInformationItem> {
        return CheckoutDeliveryUtil.createDeliveryItems(
            cartInfo,
            args.userHasAddresses,
            args.selectedDeliveryMethod,
            getUser(),
            _deliveryItems.value,
            hasUserAdultConsent
        )
    }

    /**
     * Does nothing when the upsell flag is off, so `geniusFastCheckoutItem` keeps its previous
     * value. Otherwise the state is Pending when `isPending` is set and NotActivated in every
     * other case, including a null item.
     */
    private fun createFastCheckoutItem(item: GeniusUpsellFastCheckout?) {
        if (isGeniusUpsellDeliveryEnabled) {
            val sslItem = GeniusUpsellFastCheckoutItem.create(
                item,
                false,
                true,
                if (item?.isPending.normalize()) GeniusUpsellFastCheckoutItem.ActivationState.Pending else GeniusUpsellFastCheckoutItem.ActivationState.NotActivated,
                false,
                isEuroPriceDisplayed
            )
            geniusFastCheckoutItem = sslItem
            _sslGeniusItem.postValue(sslItem)
        }
    }

    /**
     * Logged-in user if one was fetched, otherwise the guest user from the arguments.
     */
    private fun getUser() = user ?: args.guestUser

    /**
     * Copies the contact person's phone and name from the courier address onto the passed `User`.
     * That object is the one held in `args.guestUser`, so the change persists across calls.
     */
    private fun guestUserParams(user: User): CheckoutRequestParams {
        val deliveryItem = getDeliveryItemForType(CheckoutDeliveryType.Courier)?.deliveryItem
        (deliveryItem?.item as? Address)?.apply {
            user.phone = contactPersonPhone
            user.name = contactPersonName
        }
        return CheckoutRequestParamsHelper.forGuest(user)
    }

    private fun getDeliveryEstimation(
        resetPreviouslySelectedInterval: Boolean = true,
        onComplete: (() -> Unit)? = null
    ) {
        // The items are mutated in the callbacks and the current list is posted back, on error too,
        // so observers always get the current items even when the estimation fails.
        val currentDeliveryItems = _deliveryItems.value ?: emptyList()
        // The parameters come from the items as they are now, with the reset flag deciding whether
        // existing interval selections are kept.
        val estimationParams = CheckoutDeliveryUtil.getEstimationParams(
            cartInfo,
            currentDeliveryItems,
            isPickupRecommendationEnabled,
            resetPreviouslySelectedInterval
        )
        val sourceType = DeliveryEstimationSourceType.Cart
        val pickupPointId = getDeliveryItemForType(CheckoutDeliveryType.Pickup)?.deliveryItem?.id
        val localityId = getDeliveryItemForType(CheckoutDeliveryType.Courier)?.deliveryItem?.localityId
        _loading.postValue(true)
        getNewDeliveryEstimationTask.execute(
            KtDisposableSingleObserver(onSuccess = { res ->
                currentDeliveryItems.map { deliveryItem ->
                    if (deliveryItem.type != CheckoutDeliveryType.Electronic) {
                        // Pickup items take pickup estimates and the two courier types take
                        // courier estimates. Any other type gets null, which clears its vendors
                        // below.
                        val estimations = when (deliveryItem.type) {
                            CheckoutDeliveryType.Pickup -> {
                                res.data.data?.estimates?.pickupEstimates
                            }
                            CheckoutDeliveryType.Courier, CheckoutDeliveryType.CourierWithPickup -> {
                                res.data.data?.estimates?.courierEstimates
                            }
                            else -> {
                                null
                            }
                        }
                        // Only Pickup items get an aggregated cost; for all other types
                        // `aggregatedCostValue` becomes null.
                        var pickupCost  = when (deliveryItem.type) {
                            CheckoutDeliveryType.Pickup -> {
                                res.data.data?.aggregatedCost?.pickup
                            }
                            else -> {
                                null

                            }
                        }

                        // Replaces the item's vendors entirely. An estimation with no matching
                        // lines or a null vendor produces no entry, so those vendors disappear.
                        val newItems = arrayListOf<CheckoutDeliveryEstimationItem>()
                        estimations
                            ?.map { estimation ->
                                val relatedEstimationVendors = deliveryItem.vendors.flatMap {
                                    // A line matches when its own id is in `offerIds`, or when any
                                    // of its product ids is in `offerIds`; bundle products are
                                    // used when present, otherwise the primary product. For
                                    // example, a line with id 10, no bundle and primary product
                                    // `itemId` 55 matches `offerIds` [55].
                                    it.lines
                                }.filter { line ->
                                    val linePids = line.bundleProductsList
                                        .takeIf { it.isNotEmpty() } ?: listOf(line.primaryProduct)
                                        .filterNotNull()
                                    estimation.offerIds?.contains(line.id).normalize() || estimation.offerIds?.intersect(linePids.map { it.itemId }.toSet())?.isNotEmpty().normalize()
                                }
                                val vendor = estimation.vendor
                                if (relatedEstimationVendors.isNotEmpty() && vendor != null) {
                                    val vendorEstimation = CheckoutDeliveryEstimationItem(
                                        deliveryVendor = vendor,
                                        sellerVendor = vendor,
                                        lines = relatedEstimationVendors,
                                        hasUserAdultConsent = hasUserAdultConsent
                                    )
                                    // The selected interval and pickup points are carried over
                                    // from the old vendor with the same `deliveryVendor` before
                                    // the intervals are updated, so
                                    // `resetPreviouslySelectedInterval` can decide whether to keep
                                    // them.
                                    deliveryItem.vendors.firstOrNull { it.deliveryVendor == vendor }?.apply {
                                        vendorEstimation.selectedInterval = selectedInterval
                                        vendorEstimation.availablePickupPoints = availablePickupPoints
                                    }
                                    // Only the first delivery estimation of each vendor feeds the
                                    // intervals.
                                    estimation.deliveryEstimations?.getOrNull(0)?.apply {
                                        vendorEstimation.updateEstimationIntervals(
                                            estimationIntervals,
                                            hasWeekendDelivery,
                                            weekendDeliveryLabel,
                                            resetPreviouslySelectedInterval,
                                            deliveryItem.deliveryItem?.itemType,
                                            preferredDeliveryMethod,
                                            res.data.data?.promoBadgeUrl
                                        )
                                    }

                                    newItems.add(vendorEstimation)
                                }
                            }

                        val estimationItem =deliveryItem.deliveryItem?.item
                        // The recommendation is taken only from the first estimation, using its
                        // first delivery estimation that carries one.
                        val estimationRecommendation =estimations
                            ?.firstOrNull()
                            ?.deliveryEstimations
                            ?.firstOrNull { it.pickupRecommendation != null }
                            ?.pickupRecommendation
                        val recommendation = PickupRecommendation.create(
                            selection = estimationItem,
                            recommendation = estimationRecommendation
                        )
                        // Busy only when some estimation reports high demand and a recommendation
                        // could be built; either one alone leaves the item not busy.
                        val response=
                            estimations?.any { it.deliveryEstimations?.any { it.highDemand  }.normalize()
                            }.normalize() &&  (recommendation!=null)

                        deliveryItem.vendors = newItems
                        deliveryItem.pickupRecommendation = recommendation
                        deliveryItem.deliveryItem?.updateBusyStatus(response)

                        // The pickup cost becomes an interval only when the concatenated pickup
                        // tax flag is on; otherwise it is dropped.
                        deliveryItem.aggregatedCostValue = pickupCost?.let {
                            if (isPickUpTaxConcatenatedEnabled) {
                                CheckoutDeliveryInterval.create(
                                    cost = it,
                                    promoBadgeUrl = res.data.data?.promoBadgeUrl,
                                    shouldUseGeniusForDiscountPromoView = user.isGeniusMember
                                )

                            } else {
                                null
                            }
                        }
                    }
                }
                _deliveryItems.postValue(_deliveryItems.value ?: currentDeliveryItems)
                onComplete?.invoke()
                _loading.postValue(false)
            }, onError = {
                _deliveryItems.postValue(_deliveryItems.value ?: currentDeliveryItems)
                onComplete?.invoke()
                _loading.postValue(false)
            }),
            GetNewDeliveryEstimationTask.Params(
                courierTypes = estimationParams,
                source = sourceType
            )
        )
    }

    /**
     * Runs only when no Pickup item exists and the courier item has a locality; otherwise it
     * returns without touching loading.
     */
    private fun getAvailablePickupPoints() {
        if (!hasPickupDeliverySelected) {
            val localityId = getDeliveryItemForType(CheckoutDeliveryType.Courier)?.deliveryItem?.localityId ?: return
            _loading.postValue(true)
            getAvailablePickupPointsTask.execute(
                KtDisposableSingleObserver(onSuccess = {
                    val pickupPoints = it.data.getPickupPointList()?.take(3) ?: emptyList()
                    getDeliveryItemForType(CheckoutDeliveryType.Courier)
                        ?.vendors
                        ?.forEach {
                            // Only vendors flagged as eligible receive the points; the others keep
                            // their previous value.
                            if (it.isEligibleForAvailablePickupPoints)
                                it.availablePickupPoints = pickupPoints
                        }
                    _deliveryItems.postValue(_deliveryItems.value)
                    _loading.postValue(false)
                }, onError = {
                    _loading.postValue(false)
                }),
                GetAvailablePickupPointsTask.Params(localityId)
            )
        }
    }

}
