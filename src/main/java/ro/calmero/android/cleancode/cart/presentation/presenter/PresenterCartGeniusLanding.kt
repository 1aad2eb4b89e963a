/*
 * Drives the cart's genius landing screen. start() fetches the localities that have genius in a
 * coroutine and shows their message. addGeniusToCart() adds the landing offer to the cart through
 * an Rx task, with the loading indicator on for the length of the attempt. Every view call goes
 * through runIfActive. The coroutine job and the Rx disposables are both released only in
 * onDestroy.
 */
package ro.calmero.android.cleancode.cart.presentation.presenter

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ro.calmero.android.R.string
import ro.calmero.android.cleancode._common.extensions.runIfActive
import ro.calmero.android.cleancode._common.di.provideNewCartRepository
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.cart.presentation.ContractCartGeniusLanding
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableGeniusCartData
import ro.calmero.android.cleancode.cart_new.domain.model.GeniusLandingLocality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class PresenterCartGeniusLanding constructor(
    private val view: ContractCartGeniusLanding.View,
    private val addProductToCartTaskRX: AddProductToCartTaskRX,
    var displayableGeniusCartData: DisplayableGeniusCartData? = null,
    private val locality: Locality? = null
) : DisposablePresenter(), ContractCartGeniusLanding.Presenter, CoroutineScope {

    /**
     * The getter reads job on every access, so launched coroutines run on the main dispatcher as
     * children of job, and cancelling job cancels them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private var job: Job = Job()

    /**
     * The repository is obtained once, at construction, and is used only by the localities fetch.
     */
    private val cartRepo = provideNewCartRepository()

    init {
        // The presenter registers itself with the view, and the add task is registered so that
        // dispose() in onDestroy also releases the task.
        view.setPresenter(this)
        addDisposables(addProductToCartTaskRX)
    }

    override fun addGeniusToCart() {
        view.runIfActive {
            showLoading(true)
        }
        // Loading was already switched on above, so missing upsell data, or a null landing offer
        // below, switches it off again.
        val geniusUpsell = displayableGeniusCartData
                ?.geniusUpsell
                ?: return view.runIfActive { showLoading(false) }
        // The request goes ahead only with a non-null landing offer; with a null landing or offer,
        // the elvis branch at the end switches loading off.
        geniusUpsell
                .landing
                ?.offer
                ?.let {
                    // A referer header is built that marks the add as coming from the cart URL and
                    // the GENIUS_UPSALE source area.
                    val refererProd = RefererProd.Builder()
                            .url(RefererTrackerLinks.CART.value)
                            .sourceArea(RefererProd.SourceArea.GENIUS_UPSALE).build()
                    val product = TrackableProduct.fromOffer(it)
                    // This replaces the sourceArea set by fromOffer with "genius_upsale".
                    product.sourceArea = "GENIUS_UPSALE".lowercase()

                    // Tracking fires before the request is made, so the add is tracked whether or
                    // not it later succeeds.
                    view.runIfActive {
                        trackAddProductToCart(product)
                    }
                    addProductToCartTaskRX.execute(
                            KtDisposableSingleObserver<DataSourceResponse<AddToCartResponse>>(
                                    {
                                        // On success, loading stops and the bottom sheet closes
                                        // after the toast.
                                        view.runIfActive {
                                            showToast(string.product_add_success)
                                            showLoading(false)
                                            hideBottomSheet()
                                        }
                                    },
                                    {
                                        // On failure, only the toast and the loading are changed,
                                        // so the bottom sheet stays open.
                                        view.runIfActive {
                                            showToast(string.product_add_error)
                                            showLoading(false)
                                        }
                                    }
                            ),
                            AddProductToCartTaskRX.Params(product, headerReferer = refererProd)
                    )
                }
                ?: view.runIfActive { showLoading(false) }
    }

    override fun onDestroy() {
        // Cancels any pending localities fetch and disposes the add task's subscription.
        job.cancel()
        dispose()
    }

    override fun start() {
        getGeniusLocalities()
    }

    /**
     * The returned Job is ignored by start(), so a fetch can be stopped only through onDestroy.
     */
    private fun getGeniusLocalities() = launch {
        val result = cartRepo.getLocalitiesWithGenius()
        // Both checks must pass; any other result leaves the screen unchanged, with no error
        // shown.
        if (result is ApiResult.Success
                && result.succeeded
        ) {
            // The view is updated only with a non-empty message, so an empty message from create
            // leaves the current text in place.
            GeniusLandingLocality
                    .create(result.data.data, locality)
                    .takeIf { localities -> localities.message.isNotEmpty() }
                    ?.message?.let { message ->
                        view.runIfActive {
                            updateSuccessMessage(message)
                        }
                    }
        }
    }
}
