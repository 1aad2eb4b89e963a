/*
 * Backs the installation-service screen, exposing its state as LiveData for the view to observe:
 * the service item, the region list, a message, loading and dismiss. Creating the view model
 * starts fetching the regions for the chosen offer. Tapping a region rewrites the list so the
 * tapped item is checked and any earlier pick is unchecked. The add-to-cart action runs an Rx task
 * whose result sets dismiss. Both the region fetch and add-to-cart use the same resolved offer.
 */
package ro.calmero.android.cleancode.installation_service.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.installation_service.data.source.InstallationServiceRepository
import ro.calmero.android.cleancode.installation_service.domain.model.InstallationRegionItem
import ro.calmero.android.cleancode.installation_service.domain.model.InstallationServiceItem
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.utils.objects.tracking.TrackableProduct

class InstallationServiceVM(
    private val args: InstallationServiceArgs,
    private val screenWidth: Int
) : DisposableViewModel(), KoinComponent {

    private val repo by inject<InstallationServiceRepository>()
    private val addToCartTask by lazy { provideAddProductToCartTaskRX() }
    private val product by lazy { args.product }
    /**
     * Prefers the offer passed in the args and otherwise uses the product's own offer. It is
     * resolved once, on first use.
     */
    private val offer by lazy { args.displayOffer ?: product.offer }

    private val _serviceItem = MutableLiveData<InstallationServiceItem>()
    private val _regions = MutableLiveData<List<InstallationRegionItem>>()
    private val _message = MutableLiveData<String?>()
    private val _loading = MutableLiveData<Boolean>()
    private val _dismiss = MutableLiveData<Boolean>()

    val serviceItem: LiveData<InstallationServiceItem> get() = _serviceItem
    val regions: LiveData<List<InstallationRegionItem>> get() = _regions
    val message: LiveData<String?> get() = _message
    val loading: LiveData<Boolean> get() = _loading
    val dismiss: LiveData<Boolean> get() = _dismiss

    /**
     * Index of the region last checked by onRegionClick. It stays NO_POSITION until the first tap.
     */
    private var lastSelectedPosition = RecyclerView.NO_POSITION

    init {
        // Hands the add-to-cart task to the base class's disposable handling before onATC can run
        // it.
        addDisposable(addToCartTask)
        loadRegions()
    }

    /**
     * Example: with region 2 checked, tapping 5 unchecks 2 and checks 5. Tapping 5 again only
     * re-marks 5 as checked, so it stays selected. The position must lie inside the current list,
     * or the indexed access throws.
     */
    fun onRegionClick(position: Int) {
        // Copies the list so observers receive a new list instance rather than a mutated one.
        val currentRegions = _regions.value.orEmpty().toMutableList()
        // Only deselect the previous region when it differs from the clicked one
        var oldIndex: Int? = lastSelectedPosition
        if (oldIndex == RecyclerView.NO_POSITION || oldIndex == position) oldIndex = null

        oldIndex?.let { index ->
            currentRegions[index] = currentRegions[index].copy(isChecked = false)
        }
        currentRegions[position] = currentRegions[position].copy(isChecked = true)
        lastSelectedPosition = position
        // Uses setValue, so calls must come from the main thread.
        _regions.value = currentRegions
    }

    /**
     * Shows loading, then adds the offer to the cart as a trackable product tagged with the header
     * referer. Success posts dismiss true, failure posts false, and both paths clear loading.
     */
    fun onATC() {
        _loading.postValue(true)
        addToCartTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    _loading.postValue(false)
                    _dismiss.postValue(true)
                },
                onError = {
                    _loading.postValue(false)
                    _dismiss.postValue(false)
                }
            ),
            params = AddProductToCartTaskRX.Params(
                product = TrackableProduct.fromOffer(offer),
                headerReferer = args.headerReferer
            )
        )
    }

    /**
     * Regions and message are set only on a successful response. The service item is built from
     * the product and screen width whatever the outcome, and loading is cleared last.
     */
    private fun loadRegions() {
        _loading.postValue(true)
        viewModelScope.launch {
            // The offer id is sent as a string.
            val response = repo.getRegions(offer.id.toString())
            if (response is ApiResult.Success && response.succeeded) {
                val data = response.data.data
                // setValue is allowed here because viewModelScope runs on the main dispatcher.
                _regions.value = InstallationRegionItem.create(data)
                // A missing message becomes an empty string rather than null.
                _message.value = data?.message.orEmpty()
            }
            _serviceItem.value = InstallationServiceItem.create(product, screenWidth)
            _loading.postValue(false)
        }
    }
}
