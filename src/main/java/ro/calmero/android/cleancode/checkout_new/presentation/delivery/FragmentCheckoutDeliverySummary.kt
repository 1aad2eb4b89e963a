/*
 * Shows the checkout delivery step as a bottom sheet. A view model supplies delivery items, a
 * price summary, a loading flag and an optional upsell item, and the fragment binds each one to
 * its views. Taps inside the delivery cards reach estimationSelectionListener. It either opens an
 * interval or address picker, whose result comes back through onActivityResult into the model, or
 * it passes a pickup point to the parent fragment. Continue runs model.validate; when the model
 * emits NextScreen, the payment fragment is placed in a child container and dragging stays off
 * until onPaymentDismissed. Closing paths call dismiss, which hides the sheet; the hidden-state
 * callback then pops the parent back stack.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.getHeightAsync
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingActivity
import ro.calmero.android.cleancode.cart_new.adapter.CartGeniusUpsellFastCheckoutVH
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryEstimationItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInformationItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryType
import ro.calmero.android.cleancode.checkout_new.presentation.CheckoutArgs
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.components.ViewCheckoutDeliveryInformation
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.options.ActivityDeliveryIntervalSelection
import ro.calmero.android.cleancode.checkout_new.presentation.payment.FragmentCheckoutPayment
import ro.calmero.android.cleancode.checkout_new.presentation.summary.CheckoutSummaryView
import ro.calmero.android.cleancode.checkout_new.util.CheckoutDeliveryValidationEvent
import ro.calmero.android.cleancode.checkout_new.util.CheckoutNavEvent
import ro.calmero.android.cleancode.checkout_new.util.getCheckoutStatusBarConfiguration
import ro.calmero.android.cleancode.checkout_new.util.isGuestUser
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.GeniusUpsellType
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.interfaces.CheckoutEvent
import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea
import ro.calmero.android.utils.objects.tracking.utils.addMultipleQueryParametersToUrl

/**
 * As a PaymentListener it receives onPaymentDismissed, which refreshes data and unlocks the sheet
 * after the payment step closes.
 */
class FragmentCheckoutDeliverySummary : EmagFragment(),
    FragmentCheckoutPayment.PaymentListener {

    /**
     * Assigned in initModel; reading it earlier throws, which is why onPaymentDismissed checks
     * isInitialized first.
     */
    private lateinit var model: CheckoutDeliverySummaryVM
    /**
     * Taken from cvContent in setupView; while null, dismiss and the draggable toggles do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Set only if the parent fragment implements DeliverySummaryListener; otherwise pickup
     * selections and the dismissal notice are dropped without error.
     */
    private var listener: DeliverySummaryListener? = null

    override var statusBarConfiguration: StatusBarConfiguration? = getCheckoutStatusBarConfiguration()

    override var screenName: ScreenName? = ScreenName.CheckoutDeliverySummary

    /**
     * Lazy because newInstance sets arguments only after the constructor has run.
     */
    private val safeArgs by lazy { CheckoutArgs.fromBundle(arguments) }
    /**
     * Both flags are read once when the fragment is constructed and passed to every delivery card
     * bind, so a later remote config change does not reach this instance.
     */
    private val shouldPreselectPreferredDeliveryMethod =
        getKoin().get<RemoteConfigAdapter>().getBoolean("is_preferred_delivery_method_preselected")
    private val isPickUpTaxConcatenatedEnabled =
        getKoin().get<RemoteConfigAdapter>().getBoolean("is_pickup_tax_concatenated_enabled")
    /**
     * Created in bindView from the ViewStub; an inflated ViewStub leaves the hierarchy, so later
     * bindView calls find no stub and keep this holder. Until then sslGeniusItem emissions skip
     * the bind.
     */
    private var geniusUpsellFastCheckoutVH: CartGeniusUpsellFastCheckoutVH? = null

    init {
        setBackListeningActive(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? DeliverySummaryListener
    }

    override fun onDetach() {
        // The parent is notified before the reference is cleared so that it still receives the
        // call.
        listener?.onSummaryDismissed()
        listener = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_checkout_delivery_summary
        )
        return view
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked; a missing or wrongly typed extra fails the safe cast, so a
        // cancelled picker leaves the model unchanged.
        when (requestCode) {
            reqCodeIntervalSelection -> {
                (data?.getSerializableExtra("keyEstimationItem") as? CheckoutDeliveryEstimationItem)?.let {
                    model.estimationUpdated(it)
                }
            }

            reqCodeAddressSelection -> {
                (data?.getSerializableExtra("address") as? Address)?.let {
                    model.addressUpdated(it)
                }
            }

            // The guest flow returns the same "address" extra as the selection flow and also ends
            // in addressUpdated.
            reqCodeNewAddressSelection -> {
                (data?.getSerializableExtra("address") as? Address)?.let {
                    model.addressUpdated(it)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)
        with(view) {
            findViewById<View>(R.id.tvBack).apply {
                // The back link is visible only when a pickup point was preselected; like the
                // close icon, it only hides the sheet.
                isVisible = safeArgs.pickupPointPreselected
                setOnClickListener { dismiss() }
            }
            findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
            findViewById<View>(R.id.btnContinue).setOnClickListener {
                // The result arrives asynchronously through validationEvent, which is observed in
                // initModel.
                model.validate()
            }
            // Inset Handling
            findViewById<CoordinatorLayout>(R.id.coordinatorLayout)?.let {
                EdgeToEdge.applySystemBarTopInsetsMargin(it)
            }
            // getHeightAsync reports the content height after layout, and peekHeight is set to
            // that height, so collapsing still shows the whole card; a 900 px card gets a
            // peekHeight of 900.
            findViewById<View>(R.id.cvContent).let { contentView ->
                bottomSheetBehavior = BottomSheetBehavior.from(contentView)
                contentView.getHeightAsync { height ->

                    bottomSheetBehavior?.let {
                        it.state = BottomSheetBehavior.STATE_EXPANDED
                        it.peekHeight = height
                    }
                }
            }

            // Any change to the hidden state, from dismiss or from a drag, pops the parent back
            // stack; an IllegalStateException from that pop is printed and otherwise ignored.
            bottomSheetBehavior?.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        try {
                            parentFragmentManager.popBackStack()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

    }

    override fun initModel() {
        super.initModel()
        // Koin passes the error handler and the checkout args to the view model constructor.
        model = getViewModel { parametersOf(errorAndCriticalErrorHandler, safeArgs) }
        model.validationEvent.observe(viewLifecycleOwner, EventObserver {
            // The event is a pair: first holds the result and second holds a payload.
            when (it.first) {
                CheckoutDeliveryValidationEvent.DeliveryValid -> {
                    model.nextStep()
                }

                // The interval picker opens only when the payload is a
                // CheckoutDeliveryEstimationItem; any other payload is ignored.
                CheckoutDeliveryValidationEvent.NoDeliveryOptionsSelected -> {
                    (it.second as? CheckoutDeliveryEstimationItem)?.let { estimationItem ->
                        runWithContext {
                            startActivityForResult(
                                ActivityDeliveryIntervalSelection.getStartIntent(
                                    it,
                                    estimationItem
                                ), reqCodeIntervalSelection
                            )
                        }
                    }
                }
            }
        })
        model.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                CheckoutNavEvent.NextScreen -> {
                    openPaymentScreen()
                }

                CheckoutNavEvent.PrevScreen -> {
                    dismiss()
                }

                CheckoutNavEvent.FinishCheckout -> {
                    TODO()
                }
            }

        })
        // On each emission the electronic card is first hidden and its estimations cleared, then
        // every item is bound in list order. The electronic card therefore reappears only if the
        // new list has an Electronic item.
        model.deliveryItems.observe(this) {
            clearElectronicDeliveryInfo()
            it.forEach { deliveryItem ->
                bindView(deliveryItem)
            }
        }
        model.checkoutSummaryItem.observe(this) {
            view?.findViewById<CheckoutSummaryView>(R.id.summaryView)?.bind(it)
        }
        model.loading.observe(this) {
            view?.findViewById<View>(R.id.loadingLayout)?.isVisible = it
        }
        // A null item hides the upsell card. A non-null item is tracked as a view, bound, shown
        // and counted as an impression; the card background is reset on every emission.
        model.sslGeniusItem.observe(this) {
            it?.apply {
                TrackingManager.trackEvent(
                    "checkout_genius_trial_view",
                    mapOf("type" to GeniusUpsellType.trial.toString())
                )
                geniusUpsellFastCheckoutVH?.bind(this)
            }
            (geniusUpsellFastCheckoutVH?.itemView as? CardView)?.let { cardView ->
                cardView.isVisible = it != null
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.widget_background
                    )
                )
                if (it != null) {
                    TrackingManager.trackCheckoutEvent(CheckoutEvent.GeniusWidgetTrialImpression)
                }

            }
        }
        model.changedCartError.observe(this, EventObserver {
            showAlertDialog(R.string.checkout_empty_cart_error_label) {
                // Finish the host activity
                runWithActivity {
                    it.finish()
                }
            }
        })
    }

    override fun onBackPressed() {
        dismiss()
    }

    /**
     * A single instance is shared by every delivery card and attached to each one in bindView.
     */
    private val estimationSelectionListener = object :
        ViewCheckoutDeliveryInformation.EstimationSelectionListener {
        override fun onChangeDeliveryInterval(item: CheckoutDeliveryEstimationItem) {
            runWithContext {
                startActivityForResult(
                    ActivityDeliveryIntervalSelection.getStartIntent(
                        it,
                        item
                    ), reqCodeIntervalSelection
                )
            }
        }

        override fun onChangeAddress(selectedAddress: Address?) {
            runWithContext {
                // Guest users open the listing in the Validate flow, seeded with the current
                // address, under code 102. Other users open it for plain selection under code 101.
                // Both results end in addressUpdated.
                if (safeArgs.isGuestUser())
                    startActivityForResult(
                        AddressListingActivity.getStartIntent(
                            it,
                            AddressArgs(
                                address = selectedAddress,
                                flow = AddressLocationFlow.Validate
                            )
                        ),
                        reqCodeNewAddressSelection
                    )
                else
                    startActivityForResult(
                        AddressListingActivity.getStartIntent(
                            it,
                            AddressArgs(forSelection = true)

                        ),
                        reqCodeAddressSelection
                    )
            }
        }

        // Both pickup handlers hide this sheet and then forward the point to the parent listener;
        // with no listener the choice is lost.
        override fun onSelectPickupPointDelivery(pickupPoint: PickupPoint) {
            dismiss()
            listener?.onPickupPointSelected(pickupPoint)
        }

        override fun onWeekendDeliveryChecked(
            estimation: CheckoutDeliveryEstimationItem,
            isChecked: Boolean
        ) {
            // A weekend toggle goes straight to the model, without opening another screen.
            model.weekendDeliveryUpdated(estimation, isChecked)

        }

        override fun onRecommendedPickupPointSelected(recommendation: PickupPoint) {
            dismiss()
            listener?.onPickupPointSelected(recommendation)
        }
    }

    /**
     * Both Boolean arguments are ignored. Every click is tracked and then opens the URL of
     * geniusFastCheckoutItem; a null item or URL makes openGenius do nothing.
     */
    private val onGeniusUpsellFastCheckoutClick: (Boolean, Boolean) -> Unit = { _, _ ->
        TrackingManager.trackEvent(
            "checkout_genius_trial_open_modal",
            mapOf("type" to GeniusUpsellType.trial.toString())
        )

        // Open Genius usual route
        openGenius(model.geniusFastCheckoutItem?.geniusUrl)
    }

    private fun clearElectronicDeliveryInfo() {
        view?.findViewById<ViewCheckoutDeliveryInformation?>(R.id.customElectronicDeliveryInfo)
            ?.let {
                it.isVisible = false
                it.clearEstimationContainerView()
            }
    }

    /**
     * The card is chosen by item type. CourierWithPickup and Electronic also show a divider, while
     * Pickup and Courier do not. Courier and CourierWithPickup both bind into the same courier
     * card.
     */
    private fun bindView(informationItem: CheckoutDeliveryInformationItem) {
        view?.let {
            it.findViewById<ViewStub?>(R.id.viewStub)?.let { viewPlaceHolder ->
                geniusUpsellFastCheckoutVH = CartGeniusUpsellFastCheckoutVH.create(
                    viewPlaceHolder,
                    onWidgetClicked = onGeniusUpsellFastCheckoutClick
                )
                geniusUpsellFastCheckoutVH?.itemView?.isVisible = false
            }


            val (viewCheckoutDelivery, viewSeparator) = when (informationItem.type) {
                CheckoutDeliveryType.Pickup -> {
                    view?.findViewById<ViewCheckoutDeliveryInformation?>(R.id.customPickupDeliveryInfo) to null
                }

                CheckoutDeliveryType.Courier -> {
                    view?.findViewById<ViewCheckoutDeliveryInformation?>(R.id.customCourierDeliveryInfo) to null
                }

                CheckoutDeliveryType.CourierWithPickup -> {
                    view?.findViewById<ViewCheckoutDeliveryInformation?>(R.id.customCourierDeliveryInfo) to view?.findViewById<View?>(
                        R.id.dividerCourier
                    )
                }

                CheckoutDeliveryType.Electronic -> {
                    view?.findViewById<ViewCheckoutDeliveryInformation?>(R.id.customElectronicDeliveryInfo) to view?.findViewById<View?>(
                        R.id.dividerElectronic
                    )
                }
            }
            // Bind together the view checkout delivery
            viewCheckoutDelivery?.let { uiInfoItem ->
                uiInfoItem.listener = estimationSelectionListener
                // The listener is attached before bind, so every card routes its taps to
                // estimationSelectionListener.
                uiInfoItem.bind(
                    informationItem,
                    shouldPreselectPreferredDeliveryMethod,
                    isPickUpTaxConcatenatedEnabled
                )
                uiInfoItem.show()
            }

            viewSeparator?.show()
        }
    }

    /**
     * This is the only close path the fragment drives itself; removing the fragment is left to the
     * hidden-state callback in setupView.
     */
    private fun dismiss() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Registered in a field initializer, because the Activity Result API requires registration
     * before the fragment is created. Whatever result code the web view returns, model.updateData
     * runs.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            model.updateData()
        }

    private fun openGenius(url: String?) {
        runWithContext {
            url?.apply {
                val extras = mapOf(
                    "pageType" to "checkout",
                    "referer" to RefererArea.CheckoutDeliveryEstimate.plainWithPrefix
                )

                // The URL gets pageType=checkout and a referer from RefererArea added before the
                // web view opens.
                val urlWithParams = addMultipleQueryParametersToUrl(this, extras, false)
                val openGeniusIntent = WebViewActivity.getStartIntent(it, urlWithParams)
                resultLauncher.launch(openGeniusIntent)
            }
        }
    }

    private fun openPaymentScreen() {
        // The payment fragment gets the current args, copied with the model's current params. The
        // sheet is locked against dragging while payment is shown.
        safeArgs.copy(model.getCurrentParams()).let {
            bottomSheetBehavior?.isDraggable = false
            // Because of commitAllowingStateLoss, the transaction still runs after state has been
            // saved, at the cost of being lost if the state is restored.
            childFragmentManager.beginTransaction()
                .replace(R.id.flPaymentContainer, FragmentCheckoutPayment.newInstance(it))
                .addToBackStack("FragmentCheckoutPayment")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Refreshes electronic delivery items and the cart, unlocks dragging and runs the base status
     * bar setup again for this fragment.
     */
    override fun onPaymentDismissed() {
        if (::model.isInitialized) {
            model.updateElectronicDeliveryItemsAndCart()
        }
        bottomSheetBehavior?.isDraggable = true
        super.setupStatusBar()
    }

    interface DeliverySummaryListener {
        fun onSummaryDismissed()
        fun onPickupPointSelected(pickupPoint: PickupPoint)
    }

    companion object {
        fun newInstance(args: CheckoutArgs) = FragmentCheckoutDeliverySummary().apply {
            arguments = args.toBundle()
        }

        /**
         * These request codes are matched in onActivityResult; 101 is for address selection and
         * 102 for the guest address flow.
         */
        private const val reqCodeIntervalSelection = 100
        private const val reqCodeAddressSelection = 101
        private const val reqCodeNewAddressSelection = 102
    }
}
