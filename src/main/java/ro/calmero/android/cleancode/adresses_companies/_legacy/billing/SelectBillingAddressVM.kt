/*
 * Loads either the user's personal billing addresses or their company entries from the repository
 * and exposes them as LiveData for a screen to observe. The screen's taps and edit requests are
 * also published as LiveData. The isCompany flag, fixed at construction, decides which repository
 * call init makes and which item field the tap callbacks read. Each published list puts an add-new
 * entry first and then one entry per returned record, in repository order. A billing restriction
 * is emitted once, from init, and never changes afterwards.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressAddItem
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressItem
import ro.calmero.android.cleancode.checkout_new.data.model.BillingType
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutBillingRestriction
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressRepository
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.utils.objects.DisplayableAddressItem

class SelectBillingAddressVM(
        val isCompany: Boolean,
        private val billingType: BillingType?
) : DisposableViewModel(), KoinComponent {

    /**
     * Resolved through Koin by lazy injection, so the repository is first looked up when init
     * starts a load.
     */
    private val repo: UserAddressRepository by inject()

    private val _addresses: MutableLiveData<List<DisplayableAddressItem>> = MutableLiveData()
    val addresses: LiveData<List<DisplayableAddressItem>> get() = _addresses

    private val _selectedAddress: MutableLiveData<DisplayableAddressItem> = MutableLiveData()
    val selectedAddress: LiveData<DisplayableAddressItem> get() = _selectedAddress

    private val _editAddress: MutableLiveData<DisplayableAddressItem> = MutableLiveData()
    val editAddress: LiveData<DisplayableAddressItem> get() = _editAddress

    private val _editCompanyAddress: MutableLiveData<DisplayableAddressItem> = MutableLiveData()
    val editCompanyAddress: LiveData<DisplayableAddressItem> get() = _editCompanyAddress

    private val _billingRestriction: MutableLiveData<CheckoutBillingRestriction> = MutableLiveData()
    val billingRestriction: LiveData<CheckoutBillingRestriction> get() = _billingRestriction

    init {
        // A restriction is only published when the billing type is not available
        billingType?.takeUnless { it.isAvailable.normalize() }?.let {
            _billingRestriction.value = CheckoutBillingRestriction.create(it)
        }
        // Only one source is loaded per instance. Both loaders are public, so calling one again
        // refetches, and a successful result replaces the whole list in _addresses.
        if (isCompany) getUserCompany() else getUserAddresses()
    }

    fun getUserAddresses() {
        viewModelScope.launch {
            val result = repo.getUserAddresses()
            // A failed call, an unsuccessful result or a null payload publishes nothing, so
            // observers keep whatever list they last received.
            if (result is ApiResult.Success && result.succeeded) {
                result.data.data?.let { addresses ->
                    val mappedItems = mutableListOf<DisplayableAddressItem>().apply {
                        add(UserAddressAddItem(R.string.title_add_new_billing_address))
                        // map is used only for its add side effect, and its result is discarded.
                        // For example, two returned addresses give a list of three: the add item
                        // at index 0, then the two addresses.
                        addresses.map { add(UserAddressItem.create(it)) }
                    }
                    _addresses.value = mappedItems
                }
            }
        }
    }

    fun getUserCompany() {
        viewModelScope.launch {
            val result = repo.getUserCompanyAddresses()
            if (result is ApiResult.Success && result.succeeded) {
                result.data.data?.let { companies ->
                    val mappedItems = mutableListOf<DisplayableAddressItem>().apply {
                        add(UserAddressAddItem(R.string.title_add_new_billing_address))
                        // This builds the same layout as the address list, with company records
                        // wrapped as UserAddressItem after the add-new entry.
                        companies.map { add(UserAddressItem.create(it)) }
                    }
                    _addresses.value = mappedItems
                }
            }
        }
    }

    /**
     * In personal mode only item.address is read, and in company mode only item.companyDetails. If
     * the field for the current mode is null, the tap emits nothing.
     */
    fun getAddressFn(item: UserAddressItem) {
        if (!isCompany) {
            item.address?.let {
                _selectedAddress.value = it
            }
        } else {
            item.companyDetails?.let {
                _selectedAddress.value = it
            }
        }
    }

    /**
     * Company edits go to editCompanyAddress instead of editAddress, so each LiveData carries
     * requests from one mode only. A null field for the current mode emits nothing.
     */
    fun getEditAddressFn(item: UserAddressItem) {
        if (!isCompany) {
            item.address?.let {
                _editAddress.value = it
            }
        } else {
            item.companyDetails?.let {
                _editCompanyAddress.value = it
            }
        }
    }
}
