/*
 * Shows a bottom sheet that lists e-credit and installment offers for one product offer and lets
 * the user add the product to the cart with a chosen payment. Clicks in the list reach the
 * presenter through lambdas handed to the adapter. The presenter pushes results back through the
 * view methods that fill the adapter, toggle loading and show or hide the summary. The presenter
 * is built in onViewCreated but stored only through setPresenter, so presenter-backed lambdas must
 * not run before that. On dismiss, the presenter's current installment is passed to the listener
 * given at construction.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.Installment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemInstallmentDescription
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.ContractProductECredit
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.presenter.PresenterProductECredit
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.ECreditProductAdapter
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.databinding.BottomSheetProductEcreditBinding
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea

/**
 * The listener defaults to an empty lambda, so the generated no-argument constructor, which
 * Android uses when recreating a fragment, yields a sheet whose dismiss reports nothing to the
 * caller.
 */
class ProductECreditBottomSheet(listener: (Int) -> Unit = {}) : BottomSheetDialogFragment(), ContractProductECredit.View {

    // The only place the presenter field is assigned; onDestroy and dismiss check isInitialized
    // because this may never run.
    override fun setPresenter(presenter: ContractProductECredit.Presenter) {
        this.presenter = presenter
    }

    private var _binding: BottomSheetProductEcreditBinding? = null
    // Throws if read outside the span between onCreateView and onDestroyView, since _binding is
    // null there.
    private val binding get() = _binding!!
    private lateinit var adapter: ECreditProductAdapter
    private lateinit var presenter: ContractProductECredit.Presenter

    // Read once when the fragment is constructed and passed to the adapter as a plain flag.
    private val showExtendedData = Injection.provideRemoteConfigAdapter().getBoolean("display_ecredit_count_total")
    
    companion object {
        const val BOTTOM_SHEET_TAG = "ProductECreditBottomSheet"
        private const val KET_WALLET_ACTIVE = "KET_WALLET_ACTIVE"
        private const val KEY_OFFER = "KEY_OFFER"
        private const val KEY_PRODUCT = "KEY_PRODUCT"
        private const val KEY_SELECTED_INSTALLMENT = "KEY_SELECTED_INSTALLMENT"

        // The offer and product are stored as Serializable values. Because newInstance always
        // writes the installment key, the -1 fallback in onViewCreated only applies to arguments
        // built some other way.
        @JvmStatic
        fun newInstance(offer: Offer, product: Product, selectedInstallment: Int = 0, walletActive: Boolean, listener: (Int) -> Unit) =
                ProductECreditBottomSheet(listener).apply {
                    arguments = Bundle().also {
                        it.putSerializable(KEY_OFFER, offer)
                        it.putSerializable(KEY_PRODUCT, product)
                        it.putInt(KEY_SELECTED_INSTALLMENT, selectedInstallment)
                        it.putBoolean(KET_WALLET_ACTIVE, walletActive)
                    }
                }
    }

    // A failed show, for example after the host's state was saved, is dropped silently and the
    // sheet simply does not appear.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // ignored
        }
    }

    // When list content expands, waits 100 ms and then scrolls the list 500 pixels down so the
    // expanded part comes into view.
    private val onContentExpansion: () -> Unit = {
        binding.rvProductEcredit.postDelayed({
            binding.rvProductEcredit.smoothScrollBy(0, 500)
        }, 100)
    }

    // Records the wallet click with the modal area and the item's isWithoutCard flag, then closes
    // the sheet, which also reports the selected installment.
    private val onBudgetWidgetClickFn: (TrackWalletLink) -> Unit = {
        TrackingManager.trackClickWalletByArea(
            it.isWithoutCard,
            WalletBudgetTrackingArea.Modal.value,
        )
        dismissScreen()
    }

    // Mutable holder for the constructor listener; dismiss invokes it with the chosen installment.
    private var parentListener: ((Int) -> Unit)? = listener
    // Each presenter-backed lambda dereferences the lateinit presenter when clicked, so it fails
    // if the presenter was never set.
    private val onAddToCartClickFn: (String) -> Unit = { url -> presenter.addToCart(url) }

    private val onAddToCartCardInstallmentsClickFn: () -> Unit = { presenter.addToCart() }
    // Opens the bank's URL in a WebViewActivity using the fragment's current context.
    private val onBankNameClickFn: (String) -> Unit =
            { url -> WebViewActivity.launch(context, url) }
    private val onSpinnerItemSelectedFn: (Int) -> Unit = { position ->
        presenter.onSpinnerSelected(position)
    }
    private val onSpinnerCardSelectedFn: (Installment) -> Unit = { cardItem ->
        presenter.onCardInstallmentSelected(cardItem)
    }
    private val onAddToCartWalletClickFn: (CheckoutPaymentType) -> Unit = { cardItem ->
        presenter.checkForATCWallet(cardItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle_ShowroomReservation)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetProductEcreditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupECreditRV()

        // Both casts target non-null types, so missing arguments or a missing key make them throw.
        val offer = arguments?.getSerializable(KEY_OFFER) as Offer
        val product = arguments?.getSerializable(KEY_PRODUCT) as Product
        // Falls back to -1 both when the key is absent and when there are no arguments at all.
        val selectedInstallment = arguments?.getInt(KEY_SELECTED_INSTALLMENT, -1) ?: -1

        // Nothing is created when the activity does not implement both callback interfaces.
        runWithCallbacks { notificationCallback, errorCallback ->
            val responseChecks = RemoteResponseChecks(notificationCallback)
            val failureCheck = RemoteFailureChecks(errorCallback)
            // The same response and failure checks go to the add-to-cart task and to the
            // presenter, so both report through the activity's callbacks.
            PresenterProductECredit(
                view = this,
                offer = offer,
                product = product,
                selectedInstallment = selectedInstallment,
                addProductToCartTaskRX = provideAddProductToCartTaskRX(
                    responseChecks = responseChecks,
                    failureChecks = failureCheck
                ),
                walletActive = arguments?.getBoolean(KET_WALLET_ACTIVE).normalize(),
                responseChecks = responseChecks,
                failureChecks = failureCheck
            ).start()
        }

        binding.ivClose.setOnClickListener {
            dismissScreen()
        }

        // Starts hidden; showSummary reveals it and hideSummary hides it again. Tapping it lets
        // the presenter leave the current view.
        binding.ivBack.apply {
            visibility = View.GONE

            setOnClickListener {
                presenter.dismissCurrentView()
            }
        }

        binding.tvTitle.text = getString(R.string.ecredit_installment_message)
    }

    // The callbacks are passed by position, so their order must match the adapter constructor's
    // parameter order.
    private fun setupECreditRV() {
        adapter = ECreditProductAdapter(
                onAddToCartClickFn,
                onAddToCartCardInstallmentsClickFn,
                onBankNameClickFn,
                onSpinnerItemSelectedFn,
                onSpinnerCardSelectedFn,
                onAddToCartWalletClickFn,
                showExtendedData,
                onContentExpansion,
                onBudgetWidgetClickFn,
        )

        binding.rvProductEcredit.apply {
            adapter = this@ProductECreditBottomSheet.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    // Shows the toast, then dismisses after 500 ms. The scheduler posts the dismissal to the main
    // looper, so it runs on the UI thread.
    override fun showCartMessageAndExit(messageResId: Int) {
        toast(messageResId)
        Completable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe(KtDisposableCompletableObserver({
                    dismiss()
                }))
    }

    // Every existing installment description row is removed before the new list is added, so
    // repeated updates replace the rows instead of stacking them.
    override fun updateEcreditInstallment(installments: List<ECreditItemInstallmentDescription>) {
        adapter.removeAllItemsForType(ECreditItemInstallmentDescription::class.java)
        adapter.addData(installments)
    }

    override fun <T : DisplayableEcreditItem> updateItemOfSameType(item: T) {
        adapter.updateItemOfSameType(item)
    }

    override fun showLoading(isLoading: Boolean) {
        binding.loadingView.loading.visibility = isLoading.toVisibility()
    }

    override fun dismissScreen() {
        dismiss()
    }

    override fun hideSummary() {
        binding.ivBack.visibility = View.GONE
        binding.summaryView.visibility = View.GONE
    }

    // The summary's add-to-cart sends the wallet type's apiValue with saveForLater set to true,
    // which differs from the list's add-to-cart calls.
    override fun showSummary(item: PaymentInfo, paymentType: CheckoutPaymentType) {
        binding.ivBack.visibility = View.VISIBLE
        binding.summaryView.apply {
            onATCListener = {
                presenter.addToCart(walletType = it.apiValue, saveForLater = true)
            }
            visibility = View.VISIBLE
            bind(item, paymentType)
        }
    }

    // Reports active as soon as the fragment is added, even before it is visible.
    override fun isActive() = isAdded || isVisible

    override fun setData(data: List<DisplayableEcreditItem>) {
        adapter.setData(data)
    }

    override fun onDestroy() {
        // The isInitialized check skips presenter cleanup when no presenter was ever set.
        if (::presenter.isInitialized) presenter.onDestroy()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment, which outlives its view, holds no destroyed
        // views.
        _binding = null
    }

    // Forces the sheet fully open, lets it grow beyond its content height and allows hiding. The
    // container is then sized to the full screen height from system display metrics, for example
    // 2340 pixels on a 2340-pixel-tall screen, rather than the window height.
    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        val bottomSheetBehavior = dialog.behavior

        bottomSheetBehavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = false
            isHideable = true
        }

        binding.llContainer.apply {
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
            requestLayout()
        }
    }

    override fun dismiss() {
        // Without a presenter no installment is read; a null installment skips the listener and
        // only closes the sheet.
        val installment = if (::presenter.isInitialized) presenter.takeCurrentSelectedInstallment() else null
        installment?.let {
            // Reached by the close button, wallet clicks, dismissScreen and
            // showCartMessageAndExit, since all of them call dismiss.
            parentListener?.invoke(it)
        }
        super.dismiss()
    }

    // Returns null and never calls fn when the activity lacks either interface. Otherwise fn
    // receives the activity as both callbacks.
    private fun runWithCallbacks(fn: (CheckNotificationsCallback, NetworkErrorsCallback) -> Unit) =
        (activity as? CheckNotificationsCallback)
            ?.let { notificationCallback ->
                (activity as? NetworkErrorsCallback)
                    ?.let { fn(notificationCallback, it) }
            }
}
