/*
 * Backs the product installment modal by gathering a wallet budget card or a product details
 * header, the wallet installment options from the offer, and the eCredit installment plans, then
 * publishing them as one list through installmentsStateFlow. Construction starts getData. It
 * builds the wallet options first, then requests eCredit data, and publishes only when that
 * request answers. The budget request runs alongside and puts its item at the top whenever it
 * arrives. Rate changes, option selection and group toggles change the shared items list in place
 * and send per-row payloads on payloadFlow. Confirming either shows a save-for-later summary first
 * or adds the product to the cart.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation

import android.text.SpannableStringBuilder

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.getPaymentInfoByType
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.ECreditProduct
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemDetailsInfo
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.WalletSummaryUnavailableProduct
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.DisplayableInstallmentItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentGroup
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentGroupType
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentRate
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentRatesECredit
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentSelectedItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentSubgroup
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.usecase.GetECreditInstallmentsTask
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.InstallmentGroupVH
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.EmagPayInformationArea
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

/**
 * errorHandler supplies the callbacks for the add-to-cart task. args carries the offer, product,
 * wallet flags, any preselected method and the tracking value that the whole modal reads.
 */
class ProductInstallmentModalVM(
    val errorHandler: ErrorHandler,
    val args: InstallmentModalArgs,
) : DisposableViewModel(), KoinComponent {

    /**
     * Supplies the data for the wallet budget card. It is registered for disposal in init.
     */
    private val getEmagPayInformationTask: GetEmagPayInformationTask by inject()

    /**
     * Read once at construction. The card can show only when the remote-config list contains the
     * modal area, compared case-insensitively.
     */
    private val isWalletBudgetCardEnabled =
        Injection.provideRemoteConfigAdapter().getString("wallet_budget_widget_areas").mapToStringArray()
            .containsIgnoreCase(EmagPayInformationArea.Modal.area)

    /**
     * Passes two null parameters to the Koin definition. The offer id is given later, per request,
     * through Params.
     */
    private val getECreditInstallmentsTask: GetECreditInstallmentsTask by inject {
        parametersOf(null, null)
    }

    /**
     * Built from the first and second parts of errorHandler.deprecated. The lazy value is first
     * touched in init by addDisposables, so it is created at construction time and not on the
     * first add to cart.
     */
    private val addProductToCartTaskRX: AddProductToCartTaskRX by lazy {
        provideAddProductToCartTaskRX(
            errorHandler.deprecated.first,
            errorHandler.deprecated.second
        )
    }

    /**
     * Passed to every wallet InstallmentSelectedItem.create call. Read once.
     */
    private val isPromoWalletPriorityEnabled =
        Injection.provideRemoteConfigAdapter().getBoolean("is_promo_wallet_priority_enabled")

    /**
     * When false, the product details header is left out whenever no budget card with button text
     * is available.
     */
    private val isProductDisplayInModalEnabled =
        Injection.provideRemoteConfigAdapter().getBoolean("is_product_display_in_modal")

    /**
     * Starts as an inactive button with the choose-payment label, so the confirm button is
     * disabled until a selection sets an active Button state.
     */
    private val _installmentsStateFlow: MutableStateFlow<InstallmentUiState> =
        MutableStateFlow(
            InstallmentUiState.Button(
                Pocket.getString(R.string.label_choose_payment),
                false
            )
        )
    /**
     * Exposed read-only. Because StateFlow drops a value equal to the current one, ShowMessage
     * overrides equality.
     */
    val installmentsStateFlow: StateFlow<InstallmentUiState> get() = _installmentsStateFlow

    /**
     * Has no replay or buffer. emit waits for subscribers, and events sent while nobody collects
     * are lost. For that reason every emit runs in a launched coroutine.
     */
    private val _payloadFlow = MutableSharedFlow<ListingUpdateEvent>()
    /**
     * Each event names a row index in items and the payload type the group view holder should
     * rebind.
     */
    val payloadFlow: SharedFlow<ListingUpdateEvent> = _payloadFlow.asSharedFlow()

    /**
     * Empty until getECreditData succeeds with non-null data. processInstallmentByRate reads it
     * every time the rate changes.
     */
    private var eCreditProductList = listOf<ECreditProduct>()
    /**
     * The list that the adapter rows mirror. Payload indices, onItemVisible positions and
     * dismissScreen all use it. It is filled only after getData publishes.
     */
    private val items = mutableListOf<DisplayableEcreditItem>()
    /**
     * The eCredit installment count in use. It starts as the offer's best installment count, or 0
     * when there is none, and then no product matches.
     */
    private var selectedRate = 0
    /**
     * The option the confirm button acts on. It is null until the user picks one, an offer option
     * matches args.installmentMethodSelected, or changeRate clears it.
     */
    private var currentSelectedItem: InstallmentSelectedItem? = null
    /**
     * True while the save-for-later summary is showing. It changes how dismissScreen and
     * checkForATCWallet behave.
     */
    private var isSummaryView = false

    /**
     * Runs once per view model.
     */
    init {
        // For example, a best installment count of 12 makes the eCredit subgroup show plans that
        // offer 12 installments, with rate 12 marked as selected.
        selectedRate = args.offer?.eCredit?.bestInstallment?.count ?: 0
        // Ties the three tasks' subscriptions to this view model's disposal.
        addDisposables(
            getEmagPayInformationTask,
            getECreditInstallmentsTask,
            addProductToCartTaskRX
        )
        // Runs only from init. Calling it again would append a second copy of the groups to items.
        getData()
    }

    /**
     * Builds the list in a local list and copies it into items only after the eCredit callback.
     * The budget callback may arrive before or after that moment, and the published flag tells it
     * which lists it must update.
     */
    private fun getData() {
        // Shadows the items field. Here "this.items" refers to the field, while the plain name
        // refers to this local list, which also becomes the list held by the published Installment
        // state.
        val items = mutableListOf<DisplayableEcreditItem>()
        // Set once the eCredit callback has published. A budget item that arrives later is then
        // also inserted into the field.
        var published = false

        // A null result, from a failure or from WalletWidgetInfo.create giving null, falls through
        // to the details header branch.
        getBudgetLayout { budgetItem ->
            when {
                // Only a budget item with button text counts as a card. Otherwise the product
                // details header is used, if that feature is enabled.
                budgetItem?.budgetLayout?.buttonText != null -> {
                    // Index 0 keeps the card or header above the installment groups, whether it
                    // arrives before or after them.
                    items.add(0, budgetItem)
                    // After publication, adding to the local list also changes the list inside the
                    // already-emitted state without a new emission. The field needs its own insert
                    // so that row indices stay aligned.
                    if (published) this.items.add(0, budgetItem)
                }
                else -> {
                    // create can return null, and then nothing is added.
                    ECreditItemDetailsInfo.create(args.offer, args.product)
                        .takeIf { isProductDisplayInModalEnabled }
                        ?.let {
                            items.add(0, it)
                            // Same late-arrival handling as the budget card branch.
                            if (published) this.items.add(0, it)
                        }
                }
            }
        }
        // The callback runs synchronously with an empty list when wallet installments are
        // unavailable, so the eCredit request starts in every case.
        processWalletInstallments { walletInstallments ->
            if (walletInstallments.isNotEmpty()) {
                // The wallet group is always built expanded.
                items.add(
                    InstallmentGroup.create(
                        titleRes = R.string.label_pay_with_my_wallet,
                        labelTextRes = R.string.label_my_wallet,
                        expanded = true,
                        installmentList = walletInstallments,
                        groupType = InstallmentGroupType.WalletGroup
                    )
                )
            }

            // Runs on success and on failure, so the list is always published, even if the eCredit
            // request fails.
            getECreditData {
                if (eCreditProductList.isNotEmpty()) {
                    // Null entries come from installments without a count. They are removed before
                    // sorting.
                    val installmentRates = mutableSetOf<InstallmentRate?>()
                    // Gathers the counts offered by all eCredit products. For example, product A
                    // offering [6, 12] and product B offering [12, 24] with selectedRate 12 gives
                    // rates 6, 12 and 24, with 12 flagged as selected.
                    eCreditProductList.forEach { eCredit ->
                        installmentRates.addAll(
                            eCredit.installmentCollection?.map { creditInstallment ->
                                creditInstallment.count?.let {
                                    InstallmentRate(
                                        it,
                                        isSelected = selectedRate == it
                                    )
                                }
                            } ?: emptyList()
                        )
                    }
                    // The group is added only if at least one installment had a non-null count.
                    if (installmentRates.filterNotNull().sortedBy { it.rateCount }.isNotEmpty()) {
                        items.add(
                            InstallmentGroup.create(
                                titleRes = R.string.label_pay_with_ecredit,
                                imageRes = R.drawable.logo_ecredit_small,
                                expanded = walletInstallments.isEmpty(),
                                installmentList = mutableListOf<DisplayableInstallmentItem>().apply {
                                    // The rate chips come first, sorted ascending by count.
                                    add(InstallmentRatesECredit(installmentRates.filterNotNull().sortedBy { it.rateCount }))
                                    // Then come the plans matching the initial selectedRate.
                                    // changeRate later replaces the contents of this subgroup in
                                    // place.
                                    add(
                                        InstallmentSubgroup.create(
                                            installmentList = processInstallmentByRate(selectedRate).toMutableList()
                                        )
                                    )
                                },
                                groupType = InstallmentGroupType.EcreditGroup
                            )
                        )
                    }
                }
                // Publishes the local list as the list state. Any user action before this point
                // finds the items field still empty.
                _installmentsStateFlow.value = InstallmentUiState.Installment(items)
                // Copies into the field, which is the list that later actions mutate and index.
                this.items.addAll(items)
                published = true
            }
        }
    }

    /**
     * Returns one Installments item for each eCredit product that offers exactly rate
     * installments, keeping the products' order. With A [6, 12] and B [12, 24], rate 12 gives A
     * and B, rate 6 gives only A, and rate 0 gives neither.
     */
    private fun processInstallmentByRate(rate: Int): List<InstallmentSelectedItem> {
        // If no eCredit data was loaded, the result is an empty list.
        return if (eCreditProductList.isNotEmpty()) {
            // normalize turns the nullable any() result into the Boolean that filter needs, so a
            // product without an installment collection uses that result.
            val filteredProducts =
                eCreditProductList.filter { eCredit ->
                    eCredit.installmentCollection?.any { creditInstallment ->
                        creditInstallment.count == rate
                    }.normalize()
                }
            filteredProducts.map { eCredit ->
                InstallmentSelectedItem.create(
                    eCredit,
                    rate,
                    CheckoutPaymentType.Installments
                )
            }
        } else {
            emptyList()
        }
    }

    /**
     * Switches the modal to the save-for-later summary for the selected wallet method.
     * dismissScreen reverses this, and a second confirm then adds to the cart.
     */
    private fun createWalletSummaryDisplayableData(paymentInfo: PaymentInfo) {
        // Set before emitting, so checkForATCWallet sees the summary as shown and the next confirm
        // goes to addToCart with saveForLater true.
        isSummaryView = true
        _installmentsStateFlow.value = InstallmentUiState.Summary(
            mutableListOf<DisplayableEcreditItem>().apply {
                // Reuses the details header with the wallet order title and a summary flag. It is
                // skipped when create returns null.
                ECreditItemDetailsInfo.create(
                    offer = args.offer,
                    product = args.product,
                    title = args.offer?.walletInstallment?.layout?.orderWithMyWallet,
                    isSummaryView = true
                )?.let { add(it) }
                // Always present. It lists the cart products and the disclaimer that come with the
                // payment info.
                add(
                    WalletSummaryUnavailableProduct.create(
                        disclaimer = paymentInfo.saveForLaterDisclaimer,
                        products = paymentInfo.cartProducts,
                    )
                )
            },
            bindTotal(paymentInfo),
            bindBudget(paymentInfo)
        )
    }

    /**
     * Gives null when totals is null. When a transition price also exists, it joins the two
     * formatted amounts as "total/transition price", each with its own currency name. Otherwise it
     * returns only the total.
     */
    private fun bindTotal(paymentInfo: PaymentInfo): CharSequence? =
        paymentInfo.totals?.let {
            val totalPrice = PriceUiBuilder.Builder(it).withCurrency(getCurrencyDisplayName(paymentInfo.currency)).build()
            // The transition price uses its own currency, which may differ from
            // paymentInfo.currency.
            paymentInfo.walletCurrencyTransitionPrice?.price?.let { price ->
                val currencyTransitionPrice = PriceUiBuilder.Builder(price)
                    .withCurrency(getCurrencyDisplayName(paymentInfo.walletCurrencyTransitionPrice?.currency)).build()
                SpannableStringBuilder().append(totalPrice).append("/").append(currencyTransitionPrice)
            } ?: totalPrice
        }

    /**
     * Works the same way as bindTotal, but for the budget amount and the transition budget.
     */
    private fun bindBudget(paymentInfo: PaymentInfo): CharSequence? =
        paymentInfo.budget?.let {
            val budgetPrice = PriceUiBuilder.Builder(it).withCurrency(getCurrencyDisplayName(paymentInfo.currency)).build()
            paymentInfo.walletCurrencyTransitionPrice?.budget?.let { budget ->
                val currencyTransitionPrice = PriceUiBuilder.Builder(budget)
                    .withCurrency(getCurrencyDisplayName(paymentInfo.walletCurrencyTransitionPrice?.currency)).build()
                SpannableStringBuilder().append(budgetPrice).append("/").append(currencyTransitionPrice)
            } ?: budgetPrice
        }

    /**
     * Builds the wallet subgroups from the offer's installment options and passes them to method.
     * When args.isWalletActive is false or the offer has no options, method still runs once, with
     * an empty list.
     */
    private fun processWalletInstallments(method: (List<DisplayableInstallmentItem>) -> Unit) {
        val walletInstallments = mutableListOf<DisplayableInstallmentItem>()
        if (args.isWalletActive) {
            // Maps the preselected API value to a payment type. Each create below compares that
            // type with its own type to set the initial selection.
            val selectedInstallment = CheckoutPaymentType.fromApiValue(args.installmentMethodSelected)

            args.offer?.walletInstallment?.installmentOptions?.let { wallet ->
                val walletRevolvingSubgroup =
                    args.offer?.walletInstallment?.revolving
                // Holds the revolving methods in the order 4, 6, bnpl, 12. The final display order
                // comes from sorting by position, not from this order.
                val walletRevolvingInstallmentPaymentMethodList = mutableListOf<InstallmentSelectedItem>()
                // Revolving
                InstallmentSelectedItem.create(
                    wallet.revolvingSlice4,
                    CheckoutPaymentType.RevolvingSlice4,
                    isPromoWalletPriorityEnabled,
                    selectedInstallment == CheckoutPaymentType.RevolvingSlice4
                )?.let {
                    // create gives null for an option the offer lacks, and that option is then
                    // skipped.
                    walletRevolvingInstallmentPaymentMethodList.add(it)
                }
                InstallmentSelectedItem.create(
                    wallet.revolvingSlice6,
                    CheckoutPaymentType.RevolvingSlice6,
                    isPromoWalletPriorityEnabled,
                    selectedInstallment == CheckoutPaymentType.RevolvingSlice6
                )?.let {
                    walletRevolvingInstallmentPaymentMethodList.add(it)
                }
                InstallmentSelectedItem.create(
                    wallet.revolvingBnpl,
                    CheckoutPaymentType.RevolvingBnpl,
                    isPromoWalletPriorityEnabled,
                    selectedInstallment == CheckoutPaymentType.RevolvingBnpl
                )?.let {
                    walletRevolvingInstallmentPaymentMethodList.add(it)
                }
                InstallmentSelectedItem.create(
                    wallet.revolvingSlice12,
                    CheckoutPaymentType.RevolvingSlice12,
                    isPromoWalletPriorityEnabled,
                    selectedInstallment == CheckoutPaymentType.RevolvingSlice12
                )?.let {
                    walletRevolvingInstallmentPaymentMethodList.add(it)
                }
                // A preselected revolving method becomes the current selection and enables the
                // button.
                walletRevolvingInstallmentPaymentMethodList.firstOrNull { item -> item.isSelected }
                    ?.let { selectedItem ->
                        currentSelectedItem = selectedItem
                        updateButtonText(selectedItem.type)
                    }

                // Slice
                val walletSliceInstallmentPaymentMethodList = mutableListOf<InstallmentSelectedItem>()
                InstallmentSelectedItem.create(
                    wallet.bnpl2,
                    CheckoutPaymentType.Bnpl2,
                    isPromoWalletPriorityEnabled,
                    selectedInstallment == CheckoutPaymentType.Bnpl2
                )?.let {
                    walletSliceInstallmentPaymentMethodList.add(it)
                }
                InstallmentSelectedItem.create(
                    wallet.slice,
                    CheckoutPaymentType.Slice,
                    isPromoWalletPriorityEnabled,
                    selectedInstallment == CheckoutPaymentType.Slice
                )?.let {
                    walletSliceInstallmentPaymentMethodList.add(it)
                }
                InstallmentSelectedItem.create(
                    wallet.slice12,
                    CheckoutPaymentType.Slice12,
                    isPromoWalletPriorityEnabled,
                    selectedInstallment == CheckoutPaymentType.Slice12
                )?.let {
                    walletSliceInstallmentPaymentMethodList.add(it)
                }
                InstallmentSelectedItem.create(
                    wallet.slice24,
                    CheckoutPaymentType.Slice24,
                    isPromoWalletPriorityEnabled,
                    selectedInstallment == CheckoutPaymentType.Slice24
                )?.let {
                    walletSliceInstallmentPaymentMethodList.add(it)
                }
                InstallmentSelectedItem.create(
                    wallet.slice36,
                    CheckoutPaymentType.Slice36,
                    isPromoWalletPriorityEnabled,
                    selectedInstallment == CheckoutPaymentType.Slice36
                )?.let {
                    walletSliceInstallmentPaymentMethodList.add(it)
                }
                InstallmentSelectedItem.create(
                    wallet.slice6,
                    CheckoutPaymentType.Slice6,
                    isPromoWalletPriorityEnabled,
                    selectedInstallment == CheckoutPaymentType.Slice6
                )?.let {
                    walletSliceInstallmentPaymentMethodList.add(it)
                }
                walletSliceInstallmentPaymentMethodList.firstOrNull { item -> item.isSelected }
                    ?.let { selectedItem ->
                        currentSelectedItem = selectedItem
                        updateButtonText(selectedItem.type)
                    }

                // When groupPaymentMethods is true, revolving and slice methods get separate
                // subgroups, and the promo goes only on the revolving one. Otherwise they are
                // merged into one subgroup.
                if (walletRevolvingSubgroup?.groupPaymentMethods.normalize()) {
                    // The revolving subgroup is flagged with isRevolving and carries the budget
                    // notification as promo.
                    walletInstallments.add(
                        InstallmentSubgroup.create(
                            promo = walletRevolvingSubgroup?.budgetNotification,
                            installmentList = walletRevolvingInstallmentPaymentMethodList.sortedBy { it.position }
                                .toMutableList(),
                            isRevolving = true
                        )
                    )
                    // The slice subgroup has no promo.
                    walletInstallments.add(
                        InstallmentSubgroup.create(
                            installmentList = walletSliceInstallmentPaymentMethodList.sortedBy { it.position }
                                .toMutableList()
                        )
                    )
                } else {
                    // Merging appends the slice methods to the revolving list. Sorting by position
                    // then interleaves them, so positions 3 and 1 with a slice at 2 come out in
                    // the order 1, 2, 3.
                    walletRevolvingInstallmentPaymentMethodList.addAll(walletSliceInstallmentPaymentMethodList)
                    walletInstallments.add(
                        InstallmentSubgroup.create(
                            promo = walletRevolvingSubgroup?.budgetNotification,
                            installmentList = walletRevolvingInstallmentPaymentMethodList.sortedBy { it.position }
                                .toMutableList()
                        )
                    )
                }
            }
        }
        // Always runs exactly once. getData depends on that to start the eCredit request.
        method.invoke(walletInstallments)
    }

    /**
     * Called when the user picks an option. It records the option, tracks the click, enables the
     * button with that option's label, and updates the selection flags.
     */
    fun updateSelectedInstallment(selectedInstallment: InstallmentSelectedItem) {
        currentSelectedItem = selectedInstallment
        // An empty string is sent when no wallet tracking value was passed.
        TrackingManager.trackPdWalletModalSubmethodsClick(
            selectedInstallment.type.apiValue,
            RefererTrackerLinks.INSTALLMENTS.value,
            args.walletTracking ?: ""
        )
        updateButtonText(selectedInstallment.type)
        // Flags exactly the item equal to the choice as selected across every group, so picking an
        // eCredit plan clears a wallet selection and the reverse.
        items.apply {
            this.forEachIndexed { listItemIndex, item ->
                when (item) {
                    is InstallmentGroup -> {
                        item.installmentSubgroupList.forEach { displayableInstallmentItem ->
                            if (displayableInstallmentItem is InstallmentSubgroup) {
                                displayableInstallmentItem.installmentList.forEach {
                                    // Uses ==, so the result depends on how
                                    // InstallmentSelectedItem defines equality.
                                    it.isSelected = (it == selectedInstallment)
                                }
                            }
                        }
                        // Every group row gets an UpdateGroupState payload, because a selection
                        // may have been cleared in any group.
                        viewModelScope.launch {
                            _payloadFlow.emit(
                                ListingUpdateEvent(
                                    InstallmentGroupVH.Payload.UpdateGroupState,
                                    listItemIndex
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles the tapped group and collapses any other group that is open. With group 1 expanded
     * and group 2 collapsed, tapping 2 collapses 1 and expands 2, sending two ExpandState
     * payloads. Tapping 1 only collapses it.
     */
    fun updateGroupState(position: Int) {
        items.apply {
            this.forEachIndexed { listItemIndex, item ->
                if (item is InstallmentGroup && (listItemIndex == position || item.expanded)) {
                    // The flag is changed in place, so the payload only asks the row to rebind
                    // from its own item.
                    item.expanded = item.expanded.not()

                    viewModelScope.launch {
                        _payloadFlow.emit(
                            ListingUpdateEvent(
                                InstallmentGroupVH.Payload.ExpandState,
                                listItemIndex
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the button to its inactive default. It is used when the rate changes, because the
     * old plan no longer matches.
     */
    private fun clearSelectionInstallment() {
        currentSelectedItem = null
        viewModelScope.launch {
            _installmentsStateFlow.emit(
                InstallmentUiState.Button(
                    Pocket.getString(R.string.label_choose_payment),
                    false
                )
            )
        }
    }

    /**
     * Sets the button label for a payment type and enables the button. Revolving and slice
     * variants with the same count share a label.
     */
    private fun updateButtonText(paymentType: CheckoutPaymentType) {
        val buttonText = when (paymentType) {
            CheckoutPaymentType.Slice, CheckoutPaymentType.RevolvingSlice4 -> Pocket.getString(R.string.pay_wallet_installments_slice4)
            CheckoutPaymentType.Bnpl2, CheckoutPaymentType.RevolvingBnpl -> Pocket.getString(R.string.pay_wallet_installments_bnpl)
            CheckoutPaymentType.Slice6, CheckoutPaymentType.RevolvingSlice6 -> Pocket.getString(R.string.pay_wallet_installments_slice6)
            CheckoutPaymentType.Slice12, CheckoutPaymentType.RevolvingSlice12 -> Pocket.getString(R.string.pay_wallet_installments_slice12)
            CheckoutPaymentType.Slice24 -> Pocket.getString(R.string.pay_wallet_installments_slice24)
            CheckoutPaymentType.Slice36 -> Pocket.getString(R.string.pay_wallet_installments_slice36)
            // Fills the "rate" argument with the current selectedRate, so the label always uses
            // the rate in effect when it is built.
            CheckoutPaymentType.Installments -> Pocket.getString(R.string.pay_ecredit_installments,"rate" to selectedRate.toString())
            else -> Pocket.getString(R.string.listing_option1)
        }
        // Launched like the other emits. On a MutableStateFlow, emit sets the value.
        viewModelScope.launch {
            _installmentsStateFlow.emit(InstallmentUiState.Button(buttonText.toString(), true))
        }
    }

    /**
     * Switches eCredit plans to another installment count. The selection is cleared first, so a
     * plan chosen under the old rate cannot be confirmed.
     */
    fun changeRate(rate: Int) {
        clearSelectionInstallment()
        selectedRate = rate
        items.apply {
            this.forEachIndexed { listItemIndex, item ->
                when (item) {
                    is InstallmentGroup -> {
                        // Only eCredit subgroups are rebuilt. Wallet subgroups stay as they are.
                        if(item.groupType == InstallmentGroupType.EcreditGroup) {
                            item.installmentSubgroupList.forEach { displayableInstallmentItem ->
                                if (displayableInstallmentItem is InstallmentSubgroup) {
                                    // Replaced in place, not swapped for a new list, because the
                                    // group and its row keep holding the same list object.
                                    displayableInstallmentItem.installmentList.clear()
                                    displayableInstallmentItem.installmentList.addAll(
                                        processInstallmentByRate(selectedRate).toMutableList()
                                    )
                                }
                            }
                        }
                    }
                }
                // Sits outside the when, so every row gets an UpdateGroupState payload, including
                // a budget card or header row.
                viewModelScope.launch {
                    _payloadFlow.emit(
                        ListingUpdateEvent(
                            InstallmentGroupVH.Payload.UpdateGroupState,
                            listItemIndex
                        )
                    )
                }
            }
        }
    }

    /**
     * Acts as back navigation. From the summary it returns to the installment list, which still
     * has the previous selection. Otherwise it closes the modal.
     */
    fun dismissScreen() {
        if (isSummaryView) {
            isSummaryView = false
            // Re-emits the items field, which is the list that later actions have been changing.
            _installmentsStateFlow.value = InstallmentUiState.Installment(items)
        } else {
            _installmentsStateFlow.value = InstallmentUiState.Dismiss(true)
        }
    }

    /**
     * Confirm action. Without a selection it does nothing. The first confirm of a save-for-later
     * wallet method shows the summary, and the confirm made from the summary adds to the cart.
     */
    fun checkForATCWallet() {
        currentSelectedItem?.let { selectedItem ->
            val paymentInfo = args.offer?.let { it.getPaymentInfoByType(selectedItem.type) }
            // Save-for-later payments show a summary first instead of adding to cart
            if (paymentInfo != null && paymentInfo.saveForLater && !isSummaryView) {
                createWalletSummaryDisplayableData(paymentInfo)
                return
            }

            // isSummaryView is true only when confirming from the summary, so saveForLater is true
            // exactly in that case.
            addToCart(selectedItem, isSummaryView)
        }
    }

    /**
     * Nothing happens when args has no product. The result becomes a ShowMessage state, and a
     * response that is not successful sets no state.
     */
    fun addToCart(selectedInstallment: InstallmentSelectedItem, saveForLater: Boolean?) {
        args.product?.let { product ->

            val promoPackForTrackable = ProductUtils.getPromoPackFromProduct(product)

            // Only wallet methods send their API value as walletMethod. eCredit and any other type
            // send null.
            val newPriceType = if (selectedInstallment.type in listOf(
                    CheckoutPaymentType.Slice12,
                    CheckoutPaymentType.Slice,
                    CheckoutPaymentType.Bnpl2,
                    CheckoutPaymentType.Slice24,
                    CheckoutPaymentType.Slice36,
                    CheckoutPaymentType.Slice6,
                    CheckoutPaymentType.RevolvingSlice4,
                    CheckoutPaymentType.RevolvingSlice6,
                    CheckoutPaymentType.RevolvingBnpl,
                    CheckoutPaymentType.RevolvingSlice12
                )
            ) {
                selectedInstallment.type.apiValue
            } else {
                null
            }

            val isFromECredit = selectedInstallment.type == CheckoutPaymentType.Installments

            // eCredit fields are sent only for Installments. For example, a plan at position 2
            // with selectedRate 12 sends eCreditProduct 2, eCreditInstallments 12 and walletMethod
            // null.
            val groupIndex = selectedInstallment.takeIf { isFromECredit }?.position
            val installmentCount = selectedRate.takeIf { isFromECredit }

            addProductToCartTaskRX.execute(
                KtDisposableSingleObserver(
                    { result ->
                        if (result.data.isRequestSuccessful()) {
                            // Only a successful response produces the success message.
                            _installmentsStateFlow.value =
                                InstallmentUiState.ShowMessage(R.string.product_add_success)
                        }
                    },
                    {
                        // Any error path produces the error message.
                        _installmentsStateFlow.value =
                            InstallmentUiState.ShowMessage(R.string.product_add_error)
                    }
                ),
                AddProductToCartTaskRX.Params(
                    product = TrackableProduct.fromProduct(product),
                    promoPack = promoPackForTrackable,
                    headerReferer = RefererProd.Builder()
                        .product(args.product)
                        .customSourceArea(selectedInstallment.trackingData)
                        .build(),
                    walletMethod = newPriceType,
                    eCreditProduct = groupIndex,
                    eCreditInstallments = installmentCount,
                    saveForLater = saveForLater
                )
            )
        }
    }

    /**
     * Requests the budget widget data and calls method once: with a wrapped item when
     * WalletWidgetInfo.create gives one, otherwise with null, including on failure.
     */
    private fun getBudgetLayout(method: (DisplayableWalletBudgetItem?) -> Unit) {
        getEmagPayInformationTask.execute(
            KtDisposableSingleObserver(
                {
                    // isWalletBudgetCardEnabled is passed into WalletWidgetInfo.create, which can
                    // give null.
                    method.invoke(
                        WalletWidgetInfo.create(
                            it.data,
                            isWalletBudgetCardEnabled
                        )?.let { budgetWidget ->
                            DisplayableWalletBudgetItem(
                                budgetWidget
                            )
                        }
                    )
                },
                {
                    method.invoke(null)
                }
            )
        )
    }

    /**
     * Loads the eCredit installment products for this offer. method runs after success and after
     * failure, so the caller continues in either case.
     */
    private fun getECreditData(method: () -> Unit) {
        getECreditInstallmentsTask.execute(
            KtDisposableSingleObserver(
                {
                    // A null payload leaves the list as it was, which is empty on the first load.
                    it.data.data?.let { data -> eCreditProductList = data }
                    method.invoke()
                },
                {
                    method.invoke()
                }
            ),
            GetECreditInstallmentsTask.Params(offerId = args.offer?.id.toString())
        )
    }

    /**
     * Tracks the wallet budget impression the first time its item becomes visible.
     */
    fun onItemVisible(position: Int) {
        // getOrNull ignores positions outside items, such as a position reported before the list
        // is published.
        items.getOrNull(position)?.let { item ->
            if (item is DisplayableWalletBudgetItem) {
                // Each budget item is tracked at most once, however often it becomes visible
                // again.
                if (!item.hasBeenTracked()) {
                    item.markAsTracked()
                    TrackingManager.trackWalletBudgetImpression(
                        type = item.budgetLayout.buttonType.toString(),
                        area = WalletBudgetTrackingArea.Modal.value,
                    )
                }
            }
        }
    }

    /**
     * States the modal screen renders. Button controls the confirm button, Installment and Summary
     * hold the two list views, ShowMessage is a one-shot message, and Dismiss closes the modal.
     */
    sealed class InstallmentUiState {
        data class Button(val text: String, val isActive: Boolean) : InstallmentUiState()
        data class Installment(val installmentList: List<DisplayableEcreditItem>) : InstallmentUiState()
        data class Summary(val summaryList: List<DisplayableEcreditItem>, val totalOrder: CharSequence?, val budget: CharSequence?) : InstallmentUiState()
        /**
         * Uses identity equality, so setting a new ShowMessage with the same resource id still
         * differs from the current value, and StateFlow emits it again.
         */
        data class ShowMessage(@StringRes val messageResId: Int): InstallmentUiState() {
            override fun equals(other: Any?): Boolean = this === other
            override fun hashCode(): Int = System.identityHashCode(this)
        }
        data class Dismiss(val update: Boolean): InstallmentUiState()
    }
}
