/*
 * Shows a product's installment options in a modal and lets the user add the product to the cart
 * with one of them. The list holds wallet installment methods filtered from the offer, an optional
 * wallet budget widget, an eCredit installment chooser and card installment programs. start runs
 * three stages in a fixed order: filter the wallet methods, fetch the pay information, then fetch
 * both installment lists through one merged use case. Each stage calls the next whether or not it
 * failed. Responses are kept in fields and the list is built once the merged stream completes. A
 * wallet payment choice either adds to the cart or switches to a summary view, which
 * dismissCurrentView turns back into the list.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.getPaymentInfoByType
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.rx.MergedSingleUseCase
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetAllExtendedInstallmentsResponse
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetECreditResponse
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.Installment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.CardInstallmentsItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemDetailsInfo
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemOnlineChooserInstallment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.WalletSummaryUnavailableProduct
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.usecase.GetAllExtendedInstallmentsTask
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.usecase.GetECreditInstallmentsTask
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.ContractProductECredit
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EmagPayResponse
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.EmagPayInformationArea
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.holders.Product
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

/**
 * selectedInstallment is the starting count given to the eCredit chooser, and walletActive gates
 * all wallet installment processing. responseChecks and failureChecks are only forwarded to the
 * two installment tasks as Koin parameters.
 */
class PresenterProductECredit(
    private val view: ContractProductECredit.View,
    private val offer: Offer,
    private val product: Product,
    private val selectedInstallment: Int,
    private val addProductToCartTaskRX: AddProductToCartTaskRX,
    private val walletActive: Boolean,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : DisposablePresenter(), ContractProductECredit.Presenter,
    KoinComponent {

    /**
     * Both installment tasks are resolved lazily by Koin, each built with the same response and
     * failure checks.
     */
    private val getAllExtendedInstallmentsTask by inject<GetAllExtendedInstallmentsTask> { parametersOf(responseChecks, failureChecks) }
    private val mGetECreditInstallmentsTask by inject<GetECreditInstallmentsTask> { parametersOf(responseChecks, failureChecks) }
    /**
     * The pay information task is built for the modal area.
     */
    private val getEmagPayInformationTask by inject<GetEmagPayInformationTask>{ parametersOf(EmagPayInformationArea.Modal.area) }

    /**
     * Runs both installment tasks under one observer; the cast is needed because the two tasks
     * have different type arguments. getData passes its params in the same order as this list.
     */
    @Suppress("UNCHECKED_CAST")
    private val getInstallmentsMergedObservable = MergedSingleUseCase<SingleUseCaseWithChecks<Any, Any>, Any>(
        listOf(getAllExtendedInstallmentsTask, mGetECreditInstallmentsTask) as List<SingleUseCaseWithChecks<Any, Any>>
    )

    // store the eCredit response
    private var ecreditInstallmentsResponse: GetECreditResponse? = null

    // store the card installments
    private var cardInstallmentsResponse: GetAllExtendedInstallmentsResponse? = null

    // cached wallet installments obtained from offer
    private var walletInstallments: List<DisplayableEcreditItem> = emptyList()
    /**
     * Set while the wallet summary is shown, so that dismissCurrentView goes back to the list
     * instead of closing the screen.
     */
    private var isSummaryView = false
    /**
     * The remote config flags are read once, when the presenter is built.
     */
    private val isWalletInstallmentsEnabled =
        Injection.provideRemoteConfigAdapter().getBoolean("is_wallet_installments_product_enabled")
    private val isStickyWalletInstallmentsEnabled =
        Injection.provideRemoteConfigAdapter().getBoolean("is_sticky_wallet_installments_enabled")
    private val isNewWalletBudgetWidgetEnabled =
        Injection.provideRemoteConfigAdapter().getBoolean("new_wallet_budget_widget_enabled")

    /**
     * Held so that spinner and card selections change the same instances shown in the list. Each
     * rebuild of the list replaces them.
     */
    private var chooserItem: ECreditItemOnlineChooserInstallment? = null
    private var chooserCardItem: CardInstallmentsItem? = null
    private var walletWidgetInfo: WalletWidgetInfo? = null

    /**
     * The use cases are registered with DisposablePresenter so that onDestroy disposes them.
     */
    init {
        this.view.setPresenter(this)
        addDisposables(
            addProductToCartTaskRX,
            getAllExtendedInstallmentsTask,
            getInstallmentsMergedObservable,
            getEmagPayInformationTask
        )
    }

    /**
     * The nesting ensures walletInstallments and walletWidgetInfo are set before getData builds
     * the list from them.
     */
    override fun start() {
        processWalletInstallmentsThenExecute {
            getEmagPayExecute {
                getData()
            }
        }
    }

    /**
     * The source area is chosen in order: a wallet type prefixed as "installments_modal_" + type,
     * then ifnReferer, then the selected card program name. For example, walletType "x" gives
     * "installments_modal_x".
     */
    override fun addToCart(ifnReferer: String?, walletType: String?, saveForLater: Boolean?) {
        val promoPackFromProduct = ProductUtils.getPromoPackFromProduct(product)
        val trackableProduct = TrackableProduct.fromProduct(product)
        val type = walletType?.let { "installments_modal_$walletType" }
        val source = RefererProd.Builder().product(product)
            .customSourceArea(type ?: ifnReferer ?: this.chooserCardItem?.selected?.programName)
            .build()
        addProductToCartTaskRX.execute(
            KtDisposableSingleObserver<DataSourceResponse<AddToCartResponse>>(
                onError = {
                    if (view.isActive()) {
                        view.showCartMessageAndExit(R.string.product_add_error)
                    }
                },
                onSuccess = { response ->
                    if (view.isActive()) {
                        // A reply that arrives but is not successful shows nothing and leaves the
                        // screen open.
                        if (response.data.isRequestSuccessful()) {
                            view.showCartMessageAndExit(R.string.product_add_success)
                        }
                    }
                }
            ),
            AddProductToCartTaskRX.Params(
                trackableProduct,
                promoPackFromProduct,
                null,
                null,
                null,
                source,
                null,
                null,
                null,
                null,
                walletMethod = walletType,
                saveForLater = saveForLater
            )
        )
    }

    /**
     * The value counts as changed when chooserItem or its selectionValue is null. For example, a
     * stored 6 with spinner value 6 returns early, while spinner value 12 is stored.
     */
    override fun onSpinnerSelected(spinnerValue: Int) {
        // the same value can come multiple times from the spinner
        // determine if the selection has changed or not
        val installmentChanged = chooserItem?.selectionValue?.let { it != spinnerValue } ?: true
        if (!installmentChanged) {
            return
        }

        if (view.isActive()) {
            // Only the stored value changes and the view is not refreshed.
            // takeCurrentSelectedInstallment reads this value back.
            chooserItem?.selectionValue = spinnerValue
        }
    }

    /**
     * The selection is ignored until a card item has been built from the card installments
     * response.
     */
    override fun onCardInstallmentSelected(installment: Installment) {
        if (view.isActive()) {
            chooserCardItem?.let {
                it.selected = installment
                view.updateItemOfSameType(it)
            }
        }
    }

    /**
     * Cancels every use case registered in init.
     */
    override fun onDestroy() {
        dispose()
    }

    /**
     * Builds the list in this order: budget widget, wallet methods, eCredit chooser, card
     * programs. It is also used to return from the summary, reusing the stored responses without
     * fetching again.
     */
    private fun createECreditDisplayableData() {
        isSummaryView = false

        val dataList = mutableListOf<DisplayableEcreditItem>()

        walletWidgetInfo?.let {
            dataList.add(0, DisplayableWalletBudgetItem(it))
        }

        dataList.addAll(walletInstallments)

        // The chooser starts expanded only when no wallet methods are listed. chooserItem is
        // assigned even when create returns null, which clears an earlier item.
        if (ecreditInstallmentsResponse?.data?.isNotEmpty() == true) {
            // ask to provide the Installment count options
            val item = ECreditItemOnlineChooserInstallment.create(
                this.offer,
                this.selectedInstallment,
                this.ecreditInstallmentsResponse,
                expanded = walletInstallments.isEmpty()
            )

            if (item != null) dataList.add(item)

            chooserItem = item
        }

        // When the response or its installments are missing, chooserCardItem keeps whatever value
        // it had before.
        cardInstallmentsResponse?.let {
            val installments = it.data?.installments
            if (installments != null) {
                // there should exist data and installments respectively
                val cardInstallmentsUiItem = CardInstallmentsItem.create(
                    installments,
                    this.offer,
                    expanded = walletInstallments.isEmpty()
                )

                dataList.add(cardInstallmentsUiItem)
                chooserCardItem = cardInstallmentsUiItem
            }
        }

        // When the view is inactive the fields are still updated, but nothing is shown.
        if (view.isActive()) {
            view.setData(dataList)
            view.hideSummary()
        }
    }

    /**
     * The summary holds the details item, if create returns one, followed by the
     * unavailable-products item. The view then receives the payment info and type for its summary.
     */
    private fun createWalletSummaryDisplayableData(paymentInfo: PaymentInfo, checkoutPaymentType: CheckoutPaymentType) {
        isSummaryView = true

        val dataList = mutableListOf<DisplayableEcreditItem>()

        val detailsInfoItem = ECreditItemDetailsInfo.create(this.offer, this.product,
            this.offer.walletInstallment?.layout?.orderWithMyWallet
        )
        detailsInfoItem?.let { dataList.add(it) }

        val unavailableProductItem = WalletSummaryUnavailableProduct.create(paymentInfo.saveForLaterDisclaimer,
            paymentInfo.cartProducts
        )
        dataList.add(unavailableProductItem)

        if (view.isActive()) {
            view.setData(dataList)
            view.showSummary(paymentInfo, checkoutPaymentType)
        }
    }

    /**
     * In the summary the list is rebuilt from the stored state; otherwise the screen is closed.
     */
    override fun dismissCurrentView() {
        if(isSummaryView) {
            createECreditDisplayableData()
        } else {
            if (view.isActive()) {
                view.dismissScreen()
            }
        }
     }

    /**
     * Stays null until an eCredit chooser has been built.
     */
    override fun takeCurrentSelectedInstallment(): Int? = chooserItem?.selectionValue

    /**
     * The condition reads (!a && !b) || !walletActive, so filtering runs only when the wallet is
     * active and at least one flag is on. For example, installments flag off, sticky flag on and
     * wallet active runs the filtering. When it is skipped, walletInstallments stays empty.
     */
    private fun processWalletInstallmentsThenExecute(fn: () -> Unit) {
        if(!isWalletInstallmentsEnabled && !isStickyWalletInstallmentsEnabled || !walletActive) {
            fn()
        } else {
            val bnpl2Enabled = offer.walletInstallment?.installmentOptions?.bnpl2?.isAvailable.normalize()
            val sliceEnabled = offer.walletInstallment?.installmentOptions?.slice?.isAvailable.normalize()
            val slice12Enabled = offer.walletInstallment?.installmentOptions?.slice12?.isAvailable.normalize()

            val installmentOptions = offer.walletInstallment?.installmentOptions
            val walletInstallmentsAsMutable = CheckoutPaymentMethod.create(
                installmentOptions,
                showEcreditOption = false
            ).toMutableList()
            // Each method type whose availability flag is false or missing is removed from the
            // created list.
            if(bnpl2Enabled.not())
                walletInstallmentsAsMutable.removeAll {
                    it.type == CheckoutPaymentType.Bnpl2
                }
            if(sliceEnabled.not())
                walletInstallmentsAsMutable.removeAll {
                    it.type == CheckoutPaymentType.Slice
                }
            if(slice12Enabled.not())
                walletInstallmentsAsMutable.removeAll {
                    it.type == CheckoutPaymentType.Slice12
                }
            // fn runs on both branches, so the chain in start always continues.
            walletInstallments = walletInstallmentsAsMutable
            fn()
        }
    }

    /**
     * fn runs after success and after error alike. On error walletWidgetInfo keeps its earlier
     * value, which is null on the first run, so no widget row is added.
     */
    private fun getEmagPayExecute(fn: () -> Unit) {
        getEmagPayInformationTask.execute(KtDisposableSingleObserver<EmagPayResponse>(
            onError = {
                fn()
            },
            onSuccess = {
                walletWidgetInfo = WalletWidgetInfo.create(it.data, isNewWalletBudgetWidgetEnabled)
                fn()
            }
        ))
    }

    /**
     * The merged observer routes each emitted response to its field by the runtime type of its
     * data.
     */
    private fun getData() {
        if (view.isActive()) {
            view.showLoading(true)
        }

        val mergedObserver = KtDisposableObserver<Any>(
            onNext = {
                // split the response data; should keep track of each item
                if (it is DataSourceResponse<*>) {
                    val data = it.data
                    when (data) {
                        is GetECreditResponse -> {
                            ecreditInstallmentsResponse = it.data as? GetECreditResponse
                        }
                        is GetAllExtendedInstallmentsResponse -> {
                            cardInstallmentsResponse = it.data as? GetAllExtendedInstallmentsResponse
                        }
                    }
                }
            },
            onComplete = {
                // let's create the items for the response
                createECreditDisplayableData()

                if (view.isActive()) {
                    view.showLoading(false)
                }
            },
            onError = {
                if (view.isActive()) {
                    view.showLoading(false)
                }
            }
        )
        getInstallmentsMergedObservable.execute(
            mergedObserver,
            listOf(
                GetAllExtendedInstallmentsTask.Params(offer.id.toString()),
                GetECreditInstallmentsTask.Params(offer.id.toString())
            )
        )
    }

    /**
     * A payment type whose info has saveForLater opens the summary instead of adding to the cart.
     * Otherwise the product is added with the type's apiValue and saveForLater false, and
     * ifnReferer is left at its default.
     */
    override fun checkForATCWallet(checkoutPaymentType: CheckoutPaymentType) {
        offer.getPaymentInfoByType(checkoutPaymentType)?.let {
            if(it.saveForLater)
                return createWalletSummaryDisplayableData(it, checkoutPaymentType)
        }
        addToCart(walletType = checkoutPaymentType.apiValue, saveForLater = false)
    }
}
