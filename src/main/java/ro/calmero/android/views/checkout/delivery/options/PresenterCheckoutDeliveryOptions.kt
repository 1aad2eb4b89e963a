/*
 * Drives the checkout delivery-options section: for each vendor cart it builds a row, fetches
 * delivery estimations and shows either a choosable delivery option or a plain ETA, together with
 * a showroom card and a weekend-delivery toggle. attachView sets up the rows and listeners, then
 * runs updateVendorData and updateFrom. updateFrom compares the incoming CheckoutBundle with a
 * snapshot of the last locality, pickup point, interval and weekend holder, and then either reuses
 * the cached estimations or asks the estimation manager for new ones. Every result goes through
 * processDeliveryEstimationsResponse, which handles each vendor in turn. Choices are written back
 * into the shared bundle and reported through deliveryCallback.onUpdate, and tracking events use a
 * "View ", "Select " or "Preselected " prefix, skipping -1.0 prices.
 */
package ro.calmero.android.views.checkout.delivery.options

import android.content.Context
import android.text.TextUtils
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.clone
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.KtUseCaseCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode.cart.domain.utils.hasAllLinesWithShowroomDeliveryOrElectronic
import ro.calmero.android.cleancode.cart.domain.utils.hasMKTPVendorExcludingElectronic
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryIntervaEntityWithType
import ro.calmero.android.cleancode.delivery.estimation.domain.usecase.GetDeliveryEstimationsTask
import ro.calmero.android.cleancode.delivery.showrooms.domain.usecase.GetAvailableShowroomsTask
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.CheckoutEstimationManager
import ro.calmero.android.cleancode.delivery_v2.utils.WeekendDelivery
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupPostOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isTypeShowroom
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.holders.DeliveryEstimate
import ro.calmero.android.holders.DeliveryScheduleEstimatesPerType
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.VendorCart
import ro.calmero.android.holders.findVendorData
import ro.calmero.android.holders.hasWeekendDelivery
import ro.calmero.android.holders.isEmagDeliveryVendor
import ro.calmero.android.presenters.BasePresenterCheckout
import ro.calmero.android.responses.GetDeliveryEstimationsResponse
import ro.calmero.android.utils.CheckoutDeliveryUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.CheckoutBundle
import ro.calmero.android.utils.objects.contracts.ContractDeliveryOptionsContainer
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.views.checkout.delivery.AvailableInShowroomCardView
import ro.calmero.android.views.checkout.delivery.CheckoutViewCourierDelivery
import ro.calmero.android.views.checkout.delivery.model.VendorDeliveryOptionsModel.DeliveryOptionsViewType
import ro.calmero.android.views.checkout.delivery.options.CheckoutViewVendorDeliveryOptions.VendorDeliveryButtonActionType
import ro.calmero.android.views.checkout.delivery.options.util.createVendorDeliveryOptionsData
import ro.calmero.android.views.checkout.delivery.options.util.createVendorDeliveryOptionsDataForElectronic
import ro.calmero.android.views.checkout.delivery.options.util.getValidVendorCartForDeliveryOptionsData

/**
 * deliveryType fixes the mode for the whole lifetime of the presenter. ELECTRONIC never requests
 * estimations, PICKUP is the only mode that reacts to pickup-point changes, and the two COURIER
 * modes are the ones isCourierOnly accepts.
 */
class PresenterCheckoutDeliveryOptions(
        private val estimationManager: CheckoutEstimationManager,
        apiService: ApiService,
        checkNotificationsCallback: CheckNotificationsCallback?,
        networkErrorsCallback: NetworkErrorsCallback?,
        checkoutBundle: CheckoutBundle,
        deliveryCallback: BasePresenterCheckout.DeliveryCallback,
        isMixedDelivery: Boolean,
        private val scheduledDeliveryOptionCallback: ScheduledDeliveryOptionCallback?,
        private val showroomSelectedCallback: CheckoutViewCourierDelivery.OnShowroomSelectedListener?,
        private val scheduledDeliveryIntervalDataMapper: DataDomainMapper<ScheduledDeliveryIntervaEntityWithType, ScheduledDeliveryEtaInterval>?,
        private val isSameDayEnabled: Boolean,
        private val deliveryType: DeliveryOptionsViewType = DeliveryOptionsViewType.COURIER_ONLY
) : BasePresenterCheckout<ContractDeliveryOptionsContainer.View>(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback, isMixedDelivery), ContractDeliveryOptionsContainer.Presenter {

    override fun getCurrentStep(): BasePresenterCheckout.CheckoutStep = BasePresenterCheckout.CheckoutStep.STEP_DELIVERY_ADDRESS

    override fun getContext(): Context? = mvpView.getMyContext()

    /**
     * External bundle changes go through the same diff checks as internal ones, so an unchanged
     * bundle re-renders from the cache instead of calling the network.
     */
    override fun update(checkoutBundle: CheckoutBundle) = updateFrom(checkoutBundle)

    /**
     * Holds the last estimation response, or null after a failure or an unusable address. Every
     * interval getter below reads it, so it must be assigned before the rows are drawn.
     */
    private var deliveryEstimations: GetDeliveryEstimationsResponse? = null
    /**
     * -1 means no locality, and selected addresses without a locality also map to -1. The first
     * update with no address therefore does not count as a locality change.
     */
    private var lastSelectedAddressLocality = -1
    private var lastSelectedPickupPointId: String? = null
    /**
     * Filled through the clone extension rather than by taking the bundle's reference, so the !=
     * check in hasChangedWeekendDelivery compares against the holder as it was at the last update.
     */
    private var lastWeekendDeliveryHolder: WeekendDelivery? = null
    private var lastSelectedDeliveryInterval: ScheduledDeliveryEtaInterval? = null

    private var useCaseHandler: UseCaseHandler = Injection.provideUseCaseHandler()
    private var getAvailableShowroomsTask: GetAvailableShowroomsTask = Injection.provideGetAvailableShowroomsTask()

    /**
     * Stays null until attachView runs, and every per-vendor loop does nothing while it is null.
     */
    private var vendorCartList: List<VendorCart>? = null
    /**
     * The two-argument attachView replaces this with saved data. A standardDeliveryPrice of -1.0
     * suppresses the standard-delivery tracking, while the default 0.0 is still tracked.
     */
    private var deliveryOptionsData = DeliveryOptionsData()
    /**
     * A single flag for all vendors, so the vendor processed last decides whether
     * onStandardDeliverySelect reports "Preselected " or "Select ".
     */
    private var isPreselected = true

    class DeliveryOptionsData {
        var standardDeliveryPrice: Double = 0.0
        var addressId = 0
    }

    /**
     * The order matters: super.attachView makes isViewAttached true, vendorCartList has to exist
     * before rows are built, and updateFrom needs the rows and vendor list to render into.
     */
    override fun attachView(mvpView: ContractDeliveryOptionsContainer.View) {
        super.attachView(mvpView)
        vendorCartList = getValidVendorCartForDeliveryOptionsData(checkoutBundle, deliveryType)
        // Carts whose id is null are skipped. ELECTRONIC rows are made visible right away because
        // that mode never receives an estimation response that would reveal them later.
        vendorCartList?.forEach { vendorCart ->
            vendorCart.id?.toInt()?.let { id ->
                if (isViewAttached) {
                    mvpView.populateWithViews(id)
                    if (deliveryType == DeliveryOptionsViewType.ELECTRONIC) {
                        mvpView.setViewVisibility(id, true)
                    }
                }
            }
        }

        if (isViewAttached) {
            // The click is forwarded together with the bundle current at click time, not the one
            // from when the view was attached.
            mvpView.setShowroomChooseListener(object : AvailableInShowroomCardView.OnItemClickListener {
                override fun onClick(pickupPoint: PickupPoint) {
                    showroomSelectedCallback?.showroomSelected(pickupPoint, checkoutBundle)
                }
            })

            mvpView.setDeliveryActionListener(object : CheckoutViewVendorDeliveryOptions.OnDeliveryActionSelectListener {
                override fun onDeliveryOptionChangeClick(vendorId: Int?) {
                    val deliveryEstimationResponse = deliveryEstimations
                    val deliveryEstimatesData = deliveryEstimationResponse?.deliveryEstimatesData
                    val deliveryEstimates = deliveryEstimatesData?.deliveryEstimates

                    // With no estimations loaded, position 0 is used; otherwise findVendorData
                    // turns the vendor id into the position passed on as vendorIndex.
                    val index = if (deliveryEstimationResponse == null || deliveryEstimatesData == null || deliveryEstimates == null) {
                        0
                    } else {
                        deliveryEstimates.findVendorData(vendorId)
                    }

                    onClickChooseDeliveryInterval(index)
                }

                override fun onWeekendDeliverySelected(vendorId: Int, checked: Boolean) {
                    // update() then runs the change checks, and hasChangedWeekendDelivery compares
                    // this modified holder with the last snapshot to decide whether estimations
                    // are requested again.
                    mCheckoutBundle.mCourierBundle.weekendDeliveryHolder.setSapiValue(vendorId, checked)
                    update(mCheckoutBundle)
                }
            })

            when (deliveryType) {
                DeliveryOptionsViewType.COURIER_ONLY,
                DeliveryOptionsViewType.COURIER_WITH_PICKUP -> {}
                DeliveryOptionsViewType.ELECTRONIC -> mvpView.hideElectronicETALabels()
                DeliveryOptionsViewType.PICKUP -> mvpView.hideShowroomETALabels()
            }
        }

        updateVendorData()
        updateFrom(checkoutBundle)
    }

    override fun start() {}

    /**
     * True for COURIER_ONLY and COURIER_WITH_PICKUP.
     */
    fun isCourierOnly(): Boolean = deliveryType != DeliveryOptionsViewType.ELECTRONIC
            && deliveryType != DeliveryOptionsViewType.PICKUP

    /**
     * In courier modes, the courier estimates are scanned in order, and the chooser opens for the
     * first vendor with options, returning false. If none has options, standard delivery is forced
     * and true is returned. For example, with estimates [A with no intervals, B with intervals],
     * index 0 fails, index 1 opens the chooser, and the result is false. hasDeliveryOptions may
     * also select standard delivery as it goes.
     */
    override fun onDeliveryOptionNotValid(): Boolean {
        return if (isCourierOnly()) {
            deliveryEstimations?.deliveryEstimatesData?.deliveryEstimates?.courierEstimate?.let { courierEstimates ->
                for (i in courierEstimates.indices) {
                    if (hasDeliveryOptions(i)) {
                        onClickChooseDeliveryInterval(i)
                        return false
                    }
                }
            }

            selectStandardDelivery()
            true
        } else {
            false
        }
    }

    /**
     * The saved data is restored before attaching, so tracking during the first render already
     * uses the restored standard price.
     */
    fun attachView(mvpView: ContractDeliveryOptionsContainer.View,
                   savedDeliveryData: DeliveryOptionsData) {
        deliveryOptionsData = savedDeliveryData
        attachView(mvpView)
    }

    /**
     * ELECTRONIC rows all get the same image list, built from the bundle, and a label showing its
     * size. Other rows get per-vendor images, skipped when the helper returns null, and a title
     * only when the cart has a name.
     */
    private fun updateVendorData() {
        vendorCartList?.forEach { vendorCart ->
            vendorCart.id?.toInt()?.let { id ->
                if (deliveryType == DeliveryOptionsViewType.ELECTRONIC) {
                    val eTAImages = createVendorDeliveryOptionsDataForElectronic(checkoutBundle)

                    if (isViewAttached) {
                        mvpView.updateETAImages(id, eTAImages)
                        if (deliveryType == DeliveryOptionsViewType.ELECTRONIC) {
                            mvpView.setETALabelElectronic(id, eTAImages.size)
                        }
                    }

                } else {
                    createVendorDeliveryOptionsData(vendorCart, deliveryType)?.let { eTAImages ->
                        if (isViewAttached) {
                            mvpView.updateETAImages(id, eTAImages)
                        }
                    }
                    vendorCart.name?.let {
                        if (isViewAttached) {
                            mvpView.updateVendorTitle(id, it, vendorCart.deliveryVendorName)
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing address or locality counts as -1. For example, if the last locality was 12 and the
     * address is now cleared, -1 differs from 12 and this returns true.
     */
    private fun hasDifferentAddressLocality(checkoutBundle: CheckoutBundle) =
            lastSelectedAddressLocality != (checkoutBundle.mCourierBundle.selectedAddress?.locality?.id
                    ?: -1)

    private fun hasDifferentDeliveryInterval(checkoutBundle: CheckoutBundle) =
            lastSelectedDeliveryInterval != checkoutBundle.mCourierBundle.currentSelectedDeliveryInterval

    /**
     * Always false outside PICKUP mode, so pickup-point changes trigger a refresh only there.
     */
    private fun hasDifferentPickupPoint(checkoutBundle: CheckoutBundle) =
            deliveryType == DeliveryOptionsViewType.PICKUP &&
                    checkoutBundle.mSelectedPickupPoint?.id != lastSelectedPickupPointId

    private fun hasChangedWeekendDelivery(checkoutBundle: CheckoutBundle) =
            checkoutBundle.mCourierBundle.weekendDeliveryHolder != lastWeekendDeliveryHolder

    /**
     * Any single change in pickup point, locality, selected interval or weekend holder is enough
     * to ignore the cached estimations.
     */
    private fun shouldUpdate(checkoutBundle: CheckoutBundle): Boolean {
        return (hasDifferentPickupPoint(checkoutBundle)
                || hasDifferentAddressLocality(checkoutBundle))
                || hasDifferentDeliveryInterval(checkoutBundle)
                || hasChangedWeekendDelivery(checkoutBundle)
    }

    /**
     * Runs on a locality change, so delivery choices made against the previous locality's
     * estimates are cleared from the bundle.
     */
    private fun resetDeliveryOptionData() {
        mCheckoutBundle.mCourierBundle.clearDeliveryOptionsData()
    }

    private fun updateFrom(checkoutBundle: CheckoutBundle) {
        // Both checks must run before mCheckoutBundle and the snapshot fields are overwritten
        // below; otherwise the bundle would be compared with itself and never look changed.
        val shouldUpdate = shouldUpdate(checkoutBundle)
        val hasDifferentLocality = hasDifferentAddressLocality(checkoutBundle)

        this.mCheckoutBundle = checkoutBundle

        if (hasDifferentLocality)
            resetDeliveryOptionData()

        val currentSelectedAddressLocalityId = checkoutBundle.mCourierBundle.selectedAddress?.locality?.id
                ?: -1
        val currentPickupPointId = checkoutBundle.mSelectedPickupPoint?.id

        // The snapshot is updated even when the method returns early below, so the next call
        // compares against this bundle.
        lastSelectedAddressLocality = currentSelectedAddressLocalityId
        lastSelectedPickupPointId = currentPickupPointId
        lastWeekendDeliveryHolder = checkoutBundle.mCourierBundle.weekendDeliveryHolder.clone()
        lastSelectedDeliveryInterval = checkoutBundle.mCourierBundle.currentSelectedDeliveryInterval

        // The showroom lookup runs on every update with a valid locality and the remote flag on,
        // whether or not anything changed. A failure clears the cards, while success with a null
        // list leaves them untouched.
        if (Utils.isValidId(currentSelectedAddressLocalityId)
                && isShowAvailableShowroomsEnabled()) {
            loadAvailableShowrooms(currentSelectedAddressLocalityId, KtUseCaseCallback { success, responseValues, _ ->
                if (success) {
                    responseValues?.response?.pickupPointList?.let { processAvailableShowrooms(it) }
                } else {
                    processAvailableShowrooms(null)
                }
            })
        }

        // Cached estimations are reused while nothing relevant changed
        deliveryEstimations?.let {
            // With no cached response, this falls through to the checks and the request below.
            if (!shouldUpdate) {
                processDeliveryEstimationsResponse(it, currentSelectedAddressLocalityId)
                return
            }
        }

        // With neither a locality nor a pickup point there is nothing to estimate, so null is
        // processed, which clears the cache and draws the fallback ETA rows.
        if (!Utils.isValidId(currentSelectedAddressLocalityId) && !isValidPickupPointId(currentPickupPointId)) {
            processDeliveryEstimationsResponse(null, currentSelectedAddressLocalityId)
            return
        }

        val onDeliveryEstimationsLoadedCallback = KtUseCaseCallback<GetDeliveryEstimationsTask.ResponseValue> { success, responseValue, _ ->
            if (success) {
                // A successful call whose response is null leaves both the cache and the rows
                // untouched.
                responseValue?.response?.let { processDeliveryEstimationsResponse(it, currentSelectedAddressLocalityId) }
            } else {
                processDeliveryEstimationsResponse(null, currentSelectedAddressLocalityId)
            }
        }

        // ELECTRONIC mode never requests estimations, so its rows rely only on updateVendorData
        // and attachView.
        if (deliveryType != DeliveryOptionsViewType.ELECTRONIC) {
            estimationManager.getDeliveryEstimation(mCheckoutBundle,
                    currentSelectedAddressLocalityId,
                    currentPickupPointId, onDeliveryEstimationsLoadedCallback)
        }
    }

    /**
     * Read from remote config on every call, so a change takes effect on the next update.
     */
    private fun isShowAvailableShowroomsEnabled() =
            RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_card_available_in_showroom_displayed")

    /**
     * Both null and empty ids count as no pickup point.
     */
    private fun isValidPickupPointId(pickupPointId: String?) =
            !TextUtils.isEmpty(pickupPointId)

    private fun loadAvailableShowrooms(localityId: Int, callback: KtUseCaseCallback<GetAvailableShowroomsTask.ResponseValues>) {
        executeGetAvailableShowroomsTask(GetAvailableShowroomsTask.RequestValues(localityId), callback)
    }

    private fun executeGetAvailableShowroomsTask(requestValues: GetAvailableShowroomsTask.RequestValues,
                                                 callback: KtUseCaseCallback<GetAvailableShowroomsTask.ResponseValues>) {
        // Adapts the handler's three-argument result to the caller's callback. A success with null
        // values reaches neither onSuccess nor onError, and a failure passes its throwable on.
        val callbackWithLoadingWrapper: (Boolean, GetAvailableShowroomsTask.ResponseValues?, Throwable?) -> Unit =
                { success, responseValues, throwable ->
                    if (success) {
                        responseValues?.let { callback.onSuccess(it) }
                    } else {
                        callback.onError(throwable)
                    }
                }
        val ktUseCaseCallback = KtUseCaseCallback(
                callbackWithLoadingWrapper
        )
        useCaseHandler.execute(getAvailableShowroomsTask, requestValues, ktUseCaseCallback)
    }

    /**
     * True when at least one of the same-day, scheduled or flexible lists is non-empty; 6h
     * intervals are not considered. Each getter returns null unless the cart passes
     * hasMKTPVendorExcludingElectronic, and same-day also needs isSameDayEnabled.
     */
    private fun hasScheduledIntervals(
            vendorIndex: Int,

    ): Boolean {
        val sameDayDeliveryIntervals = getSameDayDeliveryIntervals(vendorIndex)
        val scheduledDeliveryIntervals = getScheduledDeliveryIntervals(vendorIndex)
        val flexibleDeliveryIntervals = getFlexibleDeliveryIntervals(vendorIndex)
        return !sameDayDeliveryIntervals.isNullOrEmpty()
                || !scheduledDeliveryIntervals.isNullOrEmpty()
                || !flexibleDeliveryIntervals.isNullOrEmpty()
    }

    /**
     * Has a side effect: in courier modes, a vendor that passes the vendor check on the estimates
     * but has no intervals gets standard delivery selected. It returns true only when estimations
     * exist, intervals exist, the mode is courier, the selected address has a locality and the
     * vendor check passes.
     */
    private fun hasDeliveryOptions(index: Int): Boolean {
        val hasScheduledIntervals = hasScheduledIntervals(index)
        val hasDeliveryOptions = deliveryEstimations?.deliveryEstimatesData?.deliveryEstimates?.run {
            isEmagDeliveryVendor(index) == true
        } == true

        if (isCourierOnly()) {
            if (!hasScheduledIntervals && hasDeliveryOptions) {
                selectStandardDelivery()
            }
        }

        return if ((deliveryEstimations == null) || (!hasScheduledIntervals) || (!isCourierOnly())) {
            false
        } else {
            checkoutBundle.mCourierBundle.let { mCourierBundle ->
                CheckoutDeliveryUtils.checkAddressHasLocality(mCourierBundle.selectedAddress)
            } && hasDeliveryOptions
        }
    }

    /**
     * Returns false without touching the view when the estimate has no vendor id. Otherwise it
     * draws either the option summary or the plain ETA and returns whether the weekend option was
     * shown.
     */
    private fun processDeliveryETAResponse(courierEstimate: DeliveryEstimate.CourierEstimate,
                                           vendorIndex: Int,
                                           shouldSetDefaultWeekendDeliveryValue: Boolean): Boolean {
        var shouldUpdateWeekendDelivery = false
        courierEstimate.vendorDeliveryEstimateData?.vendorId?.toInt()?.let { vendorId ->
            if (hasDeliveryOptions(vendorIndex)) {
                isPreselected = true
                displayDeliveryOptionsData(vendorId, vendorIndex)
            } else {
                isPreselected = false
                displayETAData(vendorId, vendorIndex)
            }
            shouldUpdateWeekendDelivery = toggleWeekendDeliveryVisibility(courierEstimate, vendorIndex, vendorId, shouldSetDefaultWeekendDeliveryValue)
        }
        return shouldUpdateWeekendDelivery
    }


    /**
     * Weekend delivery is shown for a vendor only with courier-only delivery, when the vendor
     * offers weekend delivery and has no delivery options to choose from.
     */
    private fun toggleWeekendDeliveryVisibility(
        courierEstimate: DeliveryEstimate.CourierEstimate,
        vendorIndex: Int,
        vendorId: Int,
        shouldSetDefaultWeekendDeliveryValue: Boolean,
    ): Boolean {
        val hasCourierDeliveryOnly = isCourierOnly()
        val hasScheduledIntervals = hasDeliveryOptions(vendorIndex)
        val weekendDeliveryLabel = courierEstimate.weekendDeliveryLabel
        val hasWeekendDeliveryOptions = courierEstimate.hasWeekendDelivery
        // takeIf gives null when a stored value already exists, so the view receives the backend's
        // first default interval weekend flag only for vendors that have no choice yet.
        val isWeekendDeliveryCheckedFromBackend =
            courierEstimate.deliveryScheduleEstimate?.defaultDeliveryIntervals?.firstOrNull()?.isWeekendDelivery.normalize()
                .takeIf { shouldSetDefaultWeekendDeliveryValue }
        // hasDeliveryOptions is evaluated again here, which can repeat its standard-delivery side
        // effect. The result also tells processDeliveryEstimationsResponse whether to store a
        // default weekend value.
        val shouldShowWeekendDeliveryOption =
            hasCourierDeliveryOnly && !hasScheduledIntervals && hasWeekendDeliveryOptions
        if (isViewAttached) {
            mvpView.toggleWeekendDeliveryVisibility(
                vendorId = vendorId,
                shouldDisplay = shouldShowWeekendDeliveryOption,
                etaPriceLabel = weekendDeliveryLabel,
                anyChoiceIsMandatory = isWeekendDeliveryCheckedFromBackend
            )
        }
        return shouldShowWeekendDeliveryOption
    }

    private fun displayDeliveryOptionsData(vendorId: Int, vendorIndex: Int) {
        // This local deliveryType is the button action and hides the mode property, which is
        // reached as this.deliveryType.
        var deliveryEstimateTextType = DeliveryEstimateTextType.Delivery
        var deliveryType = VendorDeliveryButtonActionType.DELIVERY_OPTIONS_CHANGE

        // COURIER_WITH_PICKUP always shows standard delivery and uses no options button, whatever
        // the bundle holds.
        val isStandardDeliverySelected =
                if (this.deliveryType == DeliveryOptionsViewType.COURIER_WITH_PICKUP) {
                    deliveryType = VendorDeliveryButtonActionType.NONE
                    true
                } else {
                    checkoutBundle.mCourierBundle.isStandardDeliverySelected
                }

        val isSamedayDeliverySelected = checkoutBundle.mCourierBundle.isSameDayDeliverySelected
        val isScheduledDeliverySelected = checkoutBundle.mCourierBundle.isScheduledDeliverySelected
        val isFlexibleDeliverySelected = checkoutBundle.mCourierBundle.isFlexibleDeliverySelected
        val is6hDeliverySelected = checkoutBundle.mCourierBundle.is6hDeliverySelected

        // The first match wins, in this order: standard, same-day, scheduled, flexible, 6h. If
        // none is selected, the button becomes CHOOSE and the fastest ETA from getMinETAInterval
        // is shown instead.
        val selectedInterval = when {
            isStandardDeliverySelected -> {
                // The vendor's default interval is stored first, and the interval then shown is
                // the bundle's defaultDeliveryInterval.
                checkoutBundle.mCourierBundle.setStandardDeliveryOption(
                    getDefaultDeliveryInterval(vendorIndex))

                checkoutBundle.mCourierBundle.defaultDeliveryInterval.also {
                    deliveryEstimateTextType = DeliveryEstimateTextType.Delivery
                    onStandardDeliverySelect()
                }
            }
            isSamedayDeliverySelected -> {
                checkoutBundle.mCourierBundle.selectedSameDayDeliveryInterval.also {
                    deliveryEstimateTextType = DeliveryEstimateTextType.CheckoutScheduled
                    onSameDayDeliverySelect()
                }
            }
            isScheduledDeliverySelected -> {
                checkoutBundle.mCourierBundle.selectedScheduledDeliveryInterval.also {
                    deliveryEstimateTextType = DeliveryEstimateTextType.CheckoutScheduled
                    onScheduledDeliverySelect()
                }
            }
            isFlexibleDeliverySelected -> {
                checkoutBundle.mCourierBundle.selectedFlexibleDeliveryInterval.also {
                    deliveryEstimateTextType = DeliveryEstimateTextType.Delivery
                    onFlexibleDeliverySelect()
                }
            }
            is6hDeliverySelected -> {
                checkoutBundle.mCourierBundle.selected6hDeliveryEtaInterval.also {
                    deliveryEstimateTextType = DeliveryEstimateTextType.Delivery6h
                    on6hDeliverySelect()
                }
            }
            else -> {
                deliveryType = VendorDeliveryButtonActionType.DELIVERY_OPTIONS_CHOOSE
                ScheduledDeliveryIntervaEntityWithType.create(
                        CheckoutDeliveryUtils.getMinETAInterval(
                                deliveryEstimations,
                                vendorIndex
                        )
                ).let {
                    scheduledDeliveryIntervalDataMapper?.fromEntity(it)?.apply {
                        hasTax = deliveryEstimations?.deliveryEstimatesData?.hasTax == true
                    }
                }
            }
        }

        if (isViewAttached) {
            mvpView.also {
                it.setViewVisibility(vendorId, true)

                // The text type is written onto the interval object itself, which in the selected
                // branches is the instance held by the courier bundle.
                selectedInterval?.apply {
                    deliveryTextType = deliveryEstimateTextType
                }

                it.updateEstimateInterval(vendorId, selectedInterval, deliveryType)
                it.setDeliveryOptionsButtonState(vendorId, deliveryType)
            }
        }
    }

    /**
     * Pickup-point rows pass false so that a button state set by the courier pass is kept. Checks
     * run in order: pickup mode with a selected showroom, then electronic, then a courier mode
     * with an address locality. Anything else, including pickup mode with no showroom, hides the
     * row.
     */
    private fun displayETAData(vendorId: Int, vendorIndex: Int, shouldResetDeliveryOptionsButtonStage: Boolean = true) {
        val mCourierBundle = checkoutBundle.mCourierBundle
        val hasDeliveryAddress = CheckoutDeliveryUtils.checkAddressHasLocality(mCourierBundle.selectedAddress)
        val hasSelectedShowroom = checkoutBundle.mSelectedPickupPoint != null
        val isElectronic = deliveryType == DeliveryOptionsViewType.ELECTRONIC
        val isPickup = deliveryType == DeliveryOptionsViewType.PICKUP

        if (isViewAttached) {
            mvpView.also {
                if (shouldResetDeliveryOptionsButtonStage) {
                    it.setDeliveryOptionsButtonState(vendorId, VendorDeliveryButtonActionType.NONE)
                }

                if (isPickup && hasSelectedShowroom) {
                    it.setViewVisibility(vendorId, true)
                    it.updateEstimateInterval(
                            vendorId,
                            getPickupPointDeliveryInterval(vendorId),
                            VendorDeliveryButtonActionType.NONE
                    )
                } else if (isElectronic) {
                    it.setViewVisibility(vendorId, true)
                    it.hideElectronicETALabels()
                } else if (hasDeliveryAddress && !isPickup && !isElectronic) {
                    it.setViewVisibility(vendorId, true)
                    it.updateEstimateInterval(
                            vendorId,
                            getDefaultDeliveryInterval(vendorIndex),
                            VendorDeliveryButtonActionType.NONE
                    )
                    it.setETAPriceLabel(vendorId, getDefaultDeliveryInterval(vendorIndex))
                } else {
                    it.setViewVisibility(vendorId, false)
                }
            }
        }
    }

    /**
     * The cart's list position is used as vendorIndex. With no cached estimations,
     * getDefaultDeliveryInterval returns null, so courier rows get an empty interval.
     */
    private fun displayETAdataOnError() =
            vendorCartList?.forEachIndexed { index, vendorCart ->
                vendorCart.id?.let {
                    displayETAData(it.toInt(), index)
                }
            }

    /**
     * Only COURIER_ONLY carts where hasAllLinesWithShowroomDeliveryOrElectronic holds get the
     * list; every other row is sent null, which clears its card.
     */
    private fun processAvailableShowrooms(dataSet: List<PickupPoint>?) {
        vendorCartList?.forEach { vendorCart ->
            vendorCart.id?.toInt()?.let { id ->
                if (vendorCart.hasAllLinesWithShowroomDeliveryOrElectronic() &&
                        deliveryType == DeliveryOptionsViewType.COURIER_ONLY) {
                    if (isViewAttached) {
                        mvpView.setAvailableInShowroomCard(id, dataSet)
                    }
                } else if (isViewAttached) {
                    mvpView.setAvailableInShowroomCard(id, null)
                }
            }
        }
    }

    private fun processDeliveryEstimationsResponse(deliveryEstimationResponse: GetDeliveryEstimationsResponse?,
                                                   currentSelectedAddressLocalityId: Int) {
        // The response is stored first because displayETAData, hasDeliveryOptions and the interval
        // getters all read the field rather than the parameter.
        this.deliveryEstimations = deliveryEstimationResponse

        var shouldUpdateWeekendDelivery = false

        deliveryEstimationResponse?.deliveryEstimatesData?.deliveryEstimates?.pickupPointEstimate?.let {
            for ((index, pickupETA) in it.withIndex()) {
                pickupETA.vendorDeliveryEstimateData?.vendorId?.let { vendorId ->
                    displayETAData(vendorId.toInt(), index, false)
                }
            }
        }

        val preSelectedWeekendDeliveryOptions =
                checkoutBundle.mCourierBundle.weekendDeliveryHolder

        // Only estimates whose locality id equals the current one are drawn, and those with a null
        // locality never match. If courierEstimate is null, including for a null response, the
        // fallback rows are drawn instead. An empty list draws nothing because the let block
        // returns Unit.
        deliveryEstimationResponse?.deliveryEstimatesData?.deliveryEstimates?.courierEstimate?.let { courierEstimates ->
            val filteredByLocality = courierEstimates.filter {
                it.locality?.id == currentSelectedAddressLocalityId
            }
            for (eta in filteredByLocality) {
                // A missing vendor id falls back to -1, which is also the key used for the stored
                // weekend value.
                val vendorId = eta.vendorDeliveryEstimateData?.vendorId ?: -1

                // the default weekend delivery value is applied only when no value is stored yet for this vendor
                val shouldSetDefaultWeekendDeliveryValue =
                    preSelectedWeekendDeliveryOptions.getMapiValue(vendorId) == null

                // The index is the position in the unfiltered list, found by indexOf, because the
                // interval getters look up vendors by that position.
                val hasUpdatedVendor = processDeliveryETAResponse(
                    eta,
                    courierEstimates.indexOf(eta),
                    shouldSetDefaultWeekendDeliveryValue
                )

                val weekendDeliveryValue =
                    eta.deliveryScheduleEstimate?.defaultDeliveryIntervals?.firstOrNull()?.isWeekendDelivery.normalize()

                // The default is stored only when the toggle is shown and no value existed, and
                // the bundle is reported once after the loop rather than once per vendor.
                if (hasUpdatedVendor && shouldSetDefaultWeekendDeliveryValue) {
                    preSelectedWeekendDeliveryOptions.setMapiValue(
                        vendorId,
                        weekendDeliveryValue
                    )
                    shouldUpdateWeekendDelivery = true
                }
            }
        } ?: run {
            displayETAdataOnError()
        }

        if (shouldUpdateWeekendDelivery) {
            deliveryCallback.onUpdate(checkoutBundle)
        }
    }

    /**
     * Uses the first entry of the vendor's default ETA list, tagged as Delivery and carrying the
     * response's hasTax flag. It returns null when nothing is cached, the list is empty, its first
     * entry is null or no mapper was given.
     */
    private fun getDefaultDeliveryInterval(vendorIndex: Int): ScheduledDeliveryEtaInterval? {
        return deliveryEstimations?.let {
            CheckoutDeliveryUtils.getCourierDefaultDeliveryETAsList(it, vendorIndex)
        }.takeIf { !it.isNullOrEmpty() }?.run {
            get(0)?.let {
                ScheduledDeliveryIntervaEntityWithType.create(
                        it,
                        DeliveryEstimateTextType.Delivery
                )
            }?.let {
                scheduledDeliveryIntervalDataMapper?.fromEntity(it)?.apply {
                    hasTax = deliveryEstimations?.deliveryEstimatesData?.hasTax == true
                }
            }
        }
    }

    /**
     * Pickup estimates are matched by vendor id, not by position. The text type comes from the
     * selected pickup point's kind.
     */
    private fun getPickupPointDeliveryInterval(
            vendorId: Int
    ): ScheduledDeliveryEtaInterval? {
        return deliveryEstimations?.deliveryEstimatesData?.deliveryEstimates?.pickupPointEstimate?.takeIf {
            it.isNotEmpty()
        }?.run {
            firstOrNull {
                it.vendorDeliveryEstimateData?.vendorId == vendorId
            }?.deliveryScheduleEstimate?.defaultDeliveryIntervals?.firstOrNull()
        }?.let {
            ScheduledDeliveryIntervaEntityWithType.create(
                    it,
                    getPickupDeliveryType()
            )
        }?.let {
            scheduledDeliveryIntervalDataMapper?.fromEntity(it)?.apply {
                hasTax = deliveryEstimations?.deliveryEstimatesData?.hasTax == true
            }
        }
    }

    /**
     * Returns null unless the cart passes hasMKTPVendorExcludingElectronic and isSameDayEnabled is
     * true. The entries are tagged Delivery, and hasTax is set on every mapped interval.
     */
    private fun getSameDayDeliveryIntervals(vendorIndex: Int): List<ScheduledDeliveryEtaInterval?>? {
        return deliveryEstimations?.let {
            if (mCheckoutBundle.mCartData.hasMKTPVendorExcludingElectronic()
                    && isSameDayEnabled) {
                CheckoutDeliveryUtils.getCourierSameDayDeliveryETAsList(it, vendorIndex)
            } else null
        }?.let {
            ScheduledDeliveryIntervaEntityWithType.createAll(
                    it,
                    DeliveryEstimateTextType.Delivery
            )
        }?.let {
            scheduledDeliveryIntervalDataMapper?.fromEntity(it)?.apply {
                CheckoutDeliveryUtils.setHasTaxFlag(this, deliveryEstimations?.deliveryEstimatesData?.hasTax == true)
            }
        }
    }

    private fun getScheduledDeliveryIntervals(vendorIndex: Int): List<ScheduledDeliveryEtaInterval?>? {
        return deliveryEstimations?.let {
            if (mCheckoutBundle.mCartData.hasMKTPVendorExcludingElectronic()) {
                CheckoutDeliveryUtils.getCourierScheduledDeliveryETAsList(it, vendorIndex)
            } else null
        }?.let {
            ScheduledDeliveryIntervaEntityWithType.createAll(
                    it,
                    DeliveryEstimateTextType.Delivery
            )
        }?.let {
            scheduledDeliveryIntervalDataMapper?.fromEntity(it)?.apply {
                CheckoutDeliveryUtils.setHasTaxFlag(this, deliveryEstimations?.deliveryEstimatesData?.hasTax == true)
            }
        }
    }

    /**
     * Same gate as the scheduled list, but the entries are tagged CheckoutScheduled rather than
     * Delivery.
     */
    private fun getFlexibleDeliveryIntervals(vendorIndex: Int): List<ScheduledDeliveryEtaInterval?>? {
        return deliveryEstimations?.let {
            if (mCheckoutBundle.mCartData.hasMKTPVendorExcludingElectronic()) {
                CheckoutDeliveryUtils.getCourierFlexibleDeliveryETAsList(it, vendorIndex)
            } else null
        }?.let {
            ScheduledDeliveryIntervaEntityWithType.createAll(
                    it,
                    DeliveryEstimateTextType.CheckoutScheduled
            )
        }?.let {
            scheduledDeliveryIntervalDataMapper?.fromEntity(it)?.apply {
                CheckoutDeliveryUtils.setHasTaxFlag(this, deliveryEstimations?.deliveryEstimatesData?.hasTax == true)
            }
        }
    }

    /**
     * Used only to fill the chooser; hasScheduledIntervals does not consult it.
     */
    private fun get6hDeliveryIntervals(vendorIndex: Int): List<ScheduledDeliveryEtaInterval?>? {
        return deliveryEstimations?.let {
            if (mCheckoutBundle.mCartData.hasMKTPVendorExcludingElectronic()) {
                CheckoutDeliveryUtils.getCourier6hDeliveryETAsList(it, vendorIndex)
            } else null
        }?.let {
            ScheduledDeliveryIntervaEntityWithType.createAll(
                    it,
                    DeliveryEstimateTextType.Delivery6h
            )
        }?.let {
            scheduledDeliveryIntervalDataMapper?.fromEntity(it)?.apply {
                CheckoutDeliveryUtils.setHasTaxFlag(this, deliveryEstimations?.deliveryEstimatesData?.hasTax == true)
            }
        }
    }

    /**
     * First sends the view-tracking events, then hands every interval list for this vendor to the
     * callback. When courier estimates exist, vendorIndex must be inside that list, because get
     * throws otherwise.
     */
    fun onClickChooseDeliveryInterval(vendorIndex: Int) {
        onStandardDeliveryAvailable(deliveryOptionsData)

        onScheduledDeliveryAvailable(
                deliveryEstimations?.deliveryEstimatesData?.deliveryEstimates?.courierEstimate?.get(vendorIndex)?.deliveryScheduleEstimate)
        onSameDayDeliveryAvailable(
                deliveryEstimations?.deliveryEstimatesData?.deliveryEstimates?.courierEstimate?.get(vendorIndex)?.deliveryScheduleEstimate)

        // -1 is sent when there are no estimations or the estimate has no vendor id.
        val vendorId = deliveryEstimations?.deliveryEstimatesData?.deliveryEstimates?.
                courierEstimate?.get(vendorIndex)?.vendorDeliveryEstimateData?.vendorId ?: -1

        scheduledDeliveryOptionCallback?.onClickDeliveryOptionSelected(
                vendorId,
                getDefaultDeliveryInterval(vendorIndex),
                getSameDayDeliveryIntervals(vendorIndex),
                getScheduledDeliveryIntervals(vendorIndex),
                getFlexibleDeliveryIntervals(vendorIndex),
                get6hDeliveryIntervals(vendorIndex),
                deliveryEstimations?.deliveryEstimatesData?.deliveryEstimates?.courierEstimate?.get(vendorIndex)?.let {
                    it.hasWeekendDelivery
                } ?: false,
                deliveryEstimations?.deliveryEstimatesData?.deliveryEstimates?.courierEstimate
                    ?.get(vendorIndex)
                    ?.weekendDeliveryLabel
        )
    }

    /**
     * Showroom points and post-office-group points get their own types. Any other point, or no
     * selected point, uses the remaining type.
     */
    private fun getPickupDeliveryType(): DeliveryEstimateTextType {
        val pickupPoint = checkoutBundle?.mSelectedPickupPoint
        return if (pickupPoint != null) {
            when {
                pickupPoint.isTypeShowroom() -> DeliveryEstimateTextType.Showroom
                pickupPoint.isGroupPostOffice() -> DeliveryEstimateTextType.Post
                else -> DeliveryEstimateTextType.Easybox
            }
        } else {
            DeliveryEstimateTextType.Easybox
        }
    }

    /**
     * deliveryCallback is notified only on an actual switch to standard delivery, but the tracking
     * event is sent on every call.
     */
    private fun selectStandardDelivery() {
        if (!checkoutBundle.mCourierBundle.isStandardDeliverySelected) {
            checkoutBundle.mCourierBundle.setStandardDeliveryOption(null)
            deliveryCallback.onUpdate(checkoutBundle)
        }
        onStandardDeliverySelect()
    }

    /**
     * -1.0 means no price to report, so nothing is tracked in that case.
     */
    private fun onStandardDeliveryAvailable(deliveryOptionsData: DeliveryOptionsData?) {
        deliveryOptionsData?.standardDeliveryPrice?.let { standardDeliveryPrice ->
            if (standardDeliveryPrice != -1.0) {
                TrackingManager.trackStandardDelivery("View ", standardDeliveryPrice)
            }
        }
    }

    /**
     * Only the first scheduled interval's tax is reported, and an empty list or a tax of -1.0
     * reports nothing.
     */
    private fun onScheduledDeliveryAvailable(deliveryScheduleEstimates: DeliveryScheduleEstimatesPerType?) {
        deliveryScheduleEstimates?.scheduledDeliveryIntervals?.also {
            it.getOrNull(0)?.let { interval ->
                if (interval.tax != -1.0)
                    TrackingManager.trackScheduledDelivery("View ", interval.tax)
            }
        }
    }

    /**
     * Same rule as the scheduled view event, applied to the first same-day interval.
     */
    private fun onSameDayDeliveryAvailable(deliveryScheduleEstimates: DeliveryScheduleEstimatesPerType?) {
        deliveryScheduleEstimates?.sameDayDeliveryIntervals?.also {
            it.getOrNull(0)?.let { deliveryEstimate ->
                if (deliveryEstimate.tax != -1.0) {
                    TrackingManager.trackSameDayDelivery("View ", deliveryEstimate.tax)
                }
            }
        }
    }

    fun onScheduledDeliverySelect() {
        checkoutBundle?.mCourierBundle?.selectedScheduledDeliveryInterval?.also {
            if (it.tax != -1.0) {
                TrackingManager.trackScheduledDelivery("Select ", it.tax)
            }
        }
    }

    /**
     * Flexible selections are reported through the scheduled-delivery tracking call.
     */
    fun onFlexibleDeliverySelect() {
        checkoutBundle?.mCourierBundle?.selectedFlexibleDeliveryInterval?.also {
            if (it.tax != -1.0) {
                TrackingManager.trackScheduledDelivery("Select ", it.tax)
            }
        }
    }

    /**
     * 6h selections are also reported through the scheduled-delivery tracking call.
     */
    fun on6hDeliverySelect() {
        checkoutBundle?.mCourierBundle?.selected6hDeliveryEtaInterval?.also {
            if (it.tax != -1.0) {
                TrackingManager.trackScheduledDelivery("Select ", it.tax)
            }
        }
    }

    /**
     * The prefix depends on isPreselected, which the last processDeliveryETAResponse call set to
     * true when that vendor had delivery options.
     */
    fun onStandardDeliverySelect() {
        deliveryOptionsData.standardDeliveryPrice.also {
            if (it != -1.0) {
                if (isPreselected) {
                    TrackingManager.trackStandardDelivery("Preselected ", it)
                } else {
                    TrackingManager.trackStandardDelivery("Select ", it)
                }
            }
        }
    }

    fun onSameDayDeliverySelect() {
        checkoutBundle?.mCourierBundle?.selectedSameDayDeliveryInterval?.also {
            if (it.tax != -1.0) {
                TrackingManager.trackSameDayDelivery("Select ", it.tax)
            }
        }
    }

    /**
     * Receives everything the interval chooser needs for a single vendor. When no courier estimate
     * exists, shouldShowWeekDeliveryCheckBox arrives as false.
     */
    interface ScheduledDeliveryOptionCallback {
        fun onClickDeliveryOptionSelected(
            vendorId: Int,
            defaultInterval: ScheduledDeliveryEtaInterval?,
            sameDayIntervals: List<ScheduledDeliveryEtaInterval?>?,
            scheduledIntervals: List<ScheduledDeliveryEtaInterval?>?,
            flexibleIntervals: List<ScheduledDeliveryEtaInterval?>?,
            sixhIntervals: List<ScheduledDeliveryEtaInterval?>?,
            shouldShowWeekDeliveryCheckBox: Boolean,
            weekendDeliveryLabel: String? = null,
        )
    }
}
