/*
 * Shows a product offer's eCredit installment options as a list and relays user actions from the
 * list rows to a presenter, while the presenter pushes new rows and loading state back through the
 * view contract. The start intent carries the offer, the product and a preselected installment
 * index. The init method builds the list adapter first, then reads those extras and constructs the
 * presenter. The presenter field itself is filled only through setPresenter. Every close path ends
 * in finish, which hands the presenter's current installment back to the caller as the activity
 * result.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.holders.PaymentInfo

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.concurrent.TimeUnit

import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.extensions.isAlive
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.Installment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemInstallmentDescription
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.ContractProductECredit
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.presenter.PresenterProductECredit
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.ECreditProductAdapter
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product

class ActivityProductECredit : NavigatingEmagActivity(), ContractProductECredit.View {

    companion object {
        /**
         * Public key under which finish puts the selected installment in the result intent, so the
         * launching screen can read it back.
         */
        const val ECREDIT_EXTRA_INSTALLMENT = "ECREDIT_EXTRA_INSTALLMENT"

        private const val KEY_OFFER = "KEY_OFFER"
        private const val KEY_PRODUCT = "KEY_PRODUCT"
        private const val KEY_SELECTED_INSTALLMENT = "KEY_SELECTED_INSTALLMENT"

        /**
         * Offer and Product go in as extras and are read back with getSerializableExtra and cast,
         * so both must travel as Serializable values.
         */
        fun getStartIntent(context: Context,
                           offer: Offer,
                           product: Product,
                           selectedInstallment: Int) = Intent(context,
                ActivityProductECredit::class.java)
                .apply {
                    putExtra(KEY_OFFER,
                            offer)
                    putExtra(KEY_PRODUCT,
                            product)
                    putExtra(KEY_SELECTED_INSTALLMENT,
                            selectedInstallment)
                }
    }

    private lateinit var presenter: ContractProductECredit.Presenter

    private lateinit var adapter: ECreditProductAdapter

    /**
     * Read once per activity instance when the field is initialized, then passed unchanged to the
     * adapter.
     */
    private val showExtendedData = Injection.provideRemoteConfigAdapter()
            .getBoolean("display_ecredit_count_total")

    /**
     * The trailing Unit fixes the lambda's type as (String) -> Unit, whatever presenter.addToCart
     * returns.
     */
    private val onAddToCartClickFn = { time: String ->
        presenter.addToCart(time)

        Unit
    }

    /**
     * Same as onAddToCartClickFn, but without a time argument, for the card-installment
     * add-to-cart action.
     */
    private val onAddToCartCardInstallmentsClickFn = {
        presenter.addToCart()
        Unit
    }

    private val onBankNameClickFn = { url: String ->
        WebViewActivity.launch(this,
                url)
        Unit
    }

    private val onSpinnerItemSelectedFn = { position: Int ->
        presenter.onSpinnerSelected(position)
        Unit
    }

    private val onSpinnerCardSelectedFn = { cardInstallment: Installment ->
        presenter.onCardInstallmentSelected(cardInstallment)
        Unit
    }

    /**
     * The scroll is posted with a 100 ms delay instead of running at once, so it runs after the
     * current expansion call has returned. It then moves the list 500 pixels down.
     */
    private val onContentExpansion: () -> Unit = {
        findViewById<RecyclerView>(R.id.rvProductEcredit).postDelayed({
            findViewById<RecyclerView>(R.id.rvProductEcredit).smoothScrollBy(0, 500)
        }, 100)
    }

    override fun setPresenter(presenter: ContractProductECredit.Presenter) {
        this.presenter = presenter
    }

    /**
     * The adapter is created before the presenter, so any view method called from start() finds it
     * ready. Because adapter is lateinit, reading it earlier would throw.
     */
    override fun init() {
        super.init()

        setupECreditRV()

        val offer = intent.getSerializableExtra(KEY_OFFER) as Offer
        val product = intent.getSerializableExtra(KEY_PRODUCT) as Product
        // Falls back to -1 when the extra is absent.
        val selectedInstallment = intent.getIntExtra(KEY_SELECTED_INSTALLMENT,
                -1)

        // The new presenter is not stored here; the presenter field is assigned only when
        // setPresenter is called.
        PresenterProductECredit(this,
                offer,
                product,
                selectedInstallment,
                provideAddProductToCartTaskRX(),
                false,
                RemoteResponseChecks(this),
                RemoteFailureChecks(this)).also {
            it.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState,
                R.layout.activity_product_ecredit)

        overridePendingTransition(R.anim.activity_bottom_up,
                R.anim.activity_no_anim)
    }

    private fun setupECreditRV() {
        adapter = ECreditProductAdapter(onAddToCartClickFn,
                onAddToCartCardInstallmentsClickFn,
                onBankNameClickFn,
                onSpinnerItemSelectedFn,
                onSpinnerCardSelectedFn,
                showExtendedData = showExtendedData,
                onContentExpansion = onContentExpansion)

        findViewById<RecyclerView>(R.id.rvProductEcredit).let { rv ->
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(this)
        }
    }

    override fun showCartMessageAndExit(messageResId: Int) {
        toast(messageResId)

        // Delays closing by 500 ms so the toast appears before the screen slides away. The timer
        // completes on the computation scheduler, and finish() is posted to the main thread.
        Completable.timer(500,
                TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .subscribe(KtDisposableCompletableObserver(onComplete = {
                    runOnUiThread { finish() }
                })
                )
    }

    /**
     * Removes every existing installment description row before adding the new ones. Repeated
     * updates therefore replace those rows instead of piling them up, while other row types stay
     * in place.
     */
    override fun updateEcreditInstallment(installments: List<ECreditItemInstallmentDescription>) {
        adapter.let {
            it.removeAllItemsForType(ECreditItemInstallmentDescription::class.java)
            it.addData(installments)
        }
    }

    override fun <T : DisplayableEcreditItem> updateItemOfSameType(item: T) {
        adapter.updateItemOfSameType(item)
    }

    override fun showLoading(isLoading: Boolean) {
        findViewById<View>(R.id.loadingView).visibility = isLoading.toVisibility()
    }

    override fun setData(data: List<DisplayableEcreditItem>) {
        adapter.setData(data)
    }

    /**
     * Delegates to the isAlive extension, so the presenter can check that the screen still exists
     * before touching it.
     */
    override fun isActive() = isAlive()

    // The screen is opened without wallet installments, so it has no summary to show or hide.
    override fun showSummary(item: PaymentInfo, paymentType: CheckoutPaymentType) {
    }

    override fun hideSummary() {
    }

    /**
     * Routes through finish, so a dismissal also returns the current installment as the result.
     */
    override fun dismissScreen() {
        finish()
    }

    override fun onDestroy() {
        // The guard covers the case where the activity is destroyed before setPresenter has run.
        // Without it, presenter.onDestroy would throw on the uninitialized lateinit field.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }

        super.onDestroy()
    }

    /**
     * Every close path ends here, including dismissScreen and the delayed finish after a cart
     * message. The result code is always RESULT_OK, and the installment extra is set even when the
     * presenter returns null.
     */
    override fun finish() {
        Intent().apply {
            putExtra(ECREDIT_EXTRA_INSTALLMENT,
                    presenter.takeCurrentSelectedInstallment() as Serializable?)
        }.let { intent ->
            setResult(Activity.RESULT_OK,
                    intent)
        }

        super.finish()
    }
}
