package ro.calmero.android.cleancode.cart_new

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart_new.data.CartNewRepository
import ro.calmero.android.cleancode.cart_new.utils.Destination
import ro.calmero.android.cleancode.cart_new.utils.NextCartDestination
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.EvaluationLink
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded

// The buy-back, evaluation and service-removal actions run as coroutines in the view model scope.
class CartRegularVM(
    private val cartRepo: CartNewRepository,
    private val _loading: MutableLiveData<Event<Boolean>>,
    private val _canGoNext: MutableLiveData<Event<NextCartDestination>>,
    private val notificationProcessor: (List<ApiNotification>) -> Unit
) : DisposableViewModel(),
    KoinComponent {

        private var userIsLoggedIn: Boolean = false
        private var buyBackEvaluation: BuyBackEvaluation? = null
        private var evaluationLink: EvaluationLink? = null
        private var selectedLineOfferId: String? = null
        private var selectedVendorLineId: String? = null

        companion object

        fun removeService(vendorLineId: String, serviceId: String) {
                // The loading event is posted before the launch, so the indicator shows even while
                // the request is still queued.
                _loading.postValue(Event(true))
                viewModelScope.launch {
                    cartRepo.deleteCartVendorLine(vendorLineId, serviceId).also {
                        val result = handleErrors(it, notificationProcessor)
                        // The cart is reloaded only on a success that also reports succeeded.
                        // Errors go to notificationProcessor through handleErrors.
                        if (result is ApiResult.Success && result.succeeded) {
                            getCart()
                        }
                    }
                    // The end of loading is posted after getCart is called, whether the delete
                    // succeeded or not, so the indicator always clears.
                    _loading.postValue(Event(false))
                }
            }

        fun updateBuyback(vendorLineId: String, itemId: String, isBuybackChecked: Boolean) {
            _loading.postValue(Event(true))
            viewModelScope.launch {
                cartRepo.updateBuyback(vendorLineId, itemId, isBuybackChecked).also {
                    val result = handleErrors(it, notificationProcessor)
                    if (result is ApiResult.Success && result.succeeded) {
                        getCart()
                    }
                }
                _loading.postValue(Event(false))
            }
        }

        private fun getBuyBackEvaluation() {
            viewModelScope.launch {
                // The result is stored only when the coroutine finishes, so reads made earlier see
                // the previous value.
                buyBackEvaluation = getGetBuyBackEvaluationTask().execute()
            }
        }

        /**
         * When the user is logged out, the selection is cleared and LOGIN is posted instead of
         * requesting a link, so a later acceptEvaluation has no line to mark.
         */
        fun startEvaluate(buyBackId: Int, offerId: Int, vendorLineId: String?) {
           if (userIsLoggedIn) {
               selectedLineOfferId = offerId.toString()
               selectedVendorLineId = vendorLineId
               viewModelScope.launch {
                   val links = getBuyBackRepo().getBuyBackEvaluationLink(buyBackId, offerId)
                   if (links.succeeded && links is ApiResult.Success) {
                       links.data.data?.let { entity ->
                           evaluationLink = entity
                           entity.iframeUrl?.let { openBuyBackFlip(it) }
                       }
                   }
               }
           } else {
               _canGoNext.postValue(Event(NextCartDestination(Destination.LOGIN)))
               selectedLineOfferId = null
               selectedVendorLineId = null
           }
        }
        fun acceptEvaluation() {
            viewModelScope.launch {
                // If no link was fetched, evaluationLink is null and the id sent is the string
                // "null", because toString on a nullable yields "null".
                val accept = getBuyBackRepo().acceptEvaluation(
                    evaluationId = evaluationLink?.evaluationId.toString()
                )
                if (accept.succeeded && accept is ApiResult.Success) {
                    accept.data.data?.let { entity ->
                        buyBackEvaluation = BuyBackEvaluation.create(entity)
                        buyBackEvaluation?.let {
                            getBuyBackRepo().addBuyBackEvaluation(it)
                        }
                        // Both the offer id and the vendor line id must be set for the cart line
                        // to be marked as buy-back. startEvaluate sets them together and
                        // refuseEvaluation clears them together.
                        selectedLineOfferId?.let { offer ->
                            selectedVendorLineId?.let { vendor ->
                                updateBuyback(
                                    vendorLineId = vendor,
                                    itemId = offer,
                                    isBuybackChecked = true
                                )
                            }
                        }
                    }
                }
            }
        }

        fun refuseEvaluation() {
            // The selection is cleared before the refusal is sent, so the selection is dropped
            // even if the request fails.
            selectedLineOfferId = null
            selectedVendorLineId = null
            viewModelScope.launch {
                getBuyBackRepo().refuseEvaluation(evaluationLink?.evaluationId.toString())
            }
        }

        fun removeEvaluate(evaluationId: String) {
            viewModelScope.launch {
                // The repository evaluation and the local copy are cleared after the refusal call
                // returns, and the cart is then reloaded to drop the buy-back line.
                getBuyBackRepo().refuseEvaluation(evaluationId)
                getBuyBackRepo().clearBuyBackEvaluation()
                buyBackEvaluation = null
                getCart()
            }
        }
}
