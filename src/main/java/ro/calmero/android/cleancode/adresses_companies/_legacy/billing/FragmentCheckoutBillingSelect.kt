/*
 * Lets the user pick a billing address or company during checkout and hands the choice back to the
 * host activity as its result. The view model is built from the arguments set by newInstance and
 * publishes the address list, a billing restriction, a chosen item and edit requests as LiveData.
 * setupView observes these and fills the adapter, shows a banner, finishes with the selection or
 * opens an edit screen. Row taps go from the adapter delegators into the view model, while add and
 * edit screens report back through onActivityResult, which either refetches the data or returns
 * the newly added item at once.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.billing

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies._legacy._java.ActivityCheckoutAddBillingAddress
import ro.calmero.android.cleancode.adresses_companies._legacy._java.CompanyDetailsFormsActivity
import ro.calmero.android.cleancode.adresses_companies._legacy.billing.adapter.BillingAddAddressVH
import ro.calmero.android.cleancode.adresses_companies._legacy.billing.adapter.BillingAddressVH
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingActivity
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressItem
import ro.calmero.android.cleancode.checkout_new.data.model.BillingType
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.databinding.FragmentCheckoutBillingSelectListBinding
import ro.calmero.android.utils.objects.DisplayableAddressItem

class FragmentCheckoutBillingSelect : EmagFragment() {

    override var shouldHandleDefaultInsets: Boolean = true

    /**
     * Both view model parameters come from the fragment arguments, so they are null if the
     * fragment was created without newInstance.
     */
    private val model by viewModel<SelectBillingAddressVM> { parametersOf(arguments?.getBoolean(IS_COMPANY), arguments?.getSerializable(BILLING_TYPE)) }
    /**
     * Address rows send taps and edit taps to the view model through onItemClick and onEditClick,
     * while the add row opens a creation screen through onAddClick.
     */
    private val addressAdapter = LiveAdapter<DisplayableAddressItem>()
        .withDelegator(BillingAddressVH.Delegator(::onItemClick, ::onEditClick))
        .withDelegator(BillingAddAddressVH.Delegator(::onAddClick))

    private var _binding: FragmentCheckoutBillingSelectListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckoutBillingSelectListBinding.inflate(inflater, container, false)

        return super.onCreateView(binding)
    }

    override fun setupView(view: View) {
        super.setupView(view)

        binding.rvSelectBillingAddress.adapter = addressAdapter

        // Observers are tied to viewLifecycleOwner, so they stop once the view is destroyed and
        // never reach the cleared binding.
        model.addresses.observe(viewLifecycleOwner) { addresses ->
            addressAdapter.submitList(addresses)
        }

        model.billingRestriction.observe(viewLifecycleOwner) { restriction ->
            with(binding) {
                tvMessage.setTextAndVisibility(restriction.message)
                val context = tvMessage.context
                // An alpha of 50 out of 255 (about 20% opacity) gives only a faint tint of the
                // restriction colour behind the message.
                val backgroundColor = ColorUtils.setAlphaComponent(context.getColorCompat(restriction.color), 50)
                tvMessage.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                // The icon is drawn at the start side at its own size; a 0 means no drawable on
                // the other three sides.
                tvMessage.setCompoundDrawablesWithIntrinsicBounds(restriction.icon, 0, 0, 0)
                // Blocks interaction with the list while a restriction is shown
                vwDisable.visibility = View.VISIBLE
            }
        }

        // Any emitted selection closes the screen straight away with that item as the result.
        model.selectedAddress.observe(viewLifecycleOwner) { addressItem ->
            returnSelection(addressItem)
        }

        model.editAddress.observe(viewLifecycleOwner) { address ->
            openEditUserAddress(address)
        }

        model.editCompanyAddress.observe(viewLifecycleOwner) { company ->
            openEditCompanyAddress(company)
        }
    }

    private fun onItemClick(addressItem: UserAddressItem) {
        model.getAddressFn(addressItem)
    }

    private fun onEditClick(addressItem: UserAddressItem) {
        model.getEditAddressFn(addressItem)
    }

    private fun onAddClick() {
        runWithActivity {
            // Person accounts open the address listing in billing mode, while companies open the
            // billing address form.
            val intent = if (!model.isCompany.normalize()) {
                AddressListingActivity.getStartIntent(
                    it, AddressArgs(
                        forBilling = true,
                        shouldShowDetails = true
                    )
                )
            } else {
                // Inside this branch the last two flags evaluate to false and true.
                ActivityCheckoutAddBillingAddress.getStartIntent(
                    it,
                    false,
                    null,
                    !model.isCompany.normalize(),
                    model.isCompany.normalize()
                )
            }
            // The created item comes back in onActivityResult under ADD_NEW_ADDRESS and is
            // returned as the selection.
            startActivityForResult(intent, ADD_NEW_ADDRESS)
        }

    }

    private fun returnSelection(addressItem: DisplayableAddressItem?) {
        runWithActivity {
            val intent = Intent()
            // The caller reads the result under this key. A null item still finishes with
            // RESULT_OK and an empty extra.
            intent.putExtra("BILLING_ADDRESS", addressItem)
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    private fun openEditCompanyAddress(company: DisplayableAddressItem) {
        runWithContext {
            val editIntent = Intent(it, CompanyDetailsFormsActivity::class.java)
            editIntent.putExtra("company", company)
            // This uses the same request code as user address edits, so onActivityResult picks
            // what to refetch from the IS_COMPANY argument, not from which screen answered.
            startActivityForResult(editIntent, EDIT_ADDRESS)
        }
    }

    private fun openEditUserAddress(address: DisplayableAddressItem?) {
        runWithContext {
            // Items that are not an Address reach the edit flow with a null address.
            val args = AddressArgs(
                address = address as? Address,
                flow = AddressLocationFlow.Edit,
                forBilling = true
            )

            startActivityForResult(AddressListingActivity.getStartIntent(it, args), EDIT_ADDRESS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            EDIT_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Reload the list after an address or company was edited
                    if (!arguments?.getBoolean(IS_COMPANY).normalize()) {
                        model.getUserAddresses()
                    } else {
                        model.getUserCompany()
                    }
                }
            }
            ADD_NEW_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The "address" extra is checked before "company". If neither is present, or
                    // the result was not OK, nothing is returned and the list stays open.
                    val addressItem = if (data?.extras?.containsKey("address").normalize())
                        data?.getSerializableExtra("address") as DisplayableAddressItem?
                    else if (data?.extras?.containsKey("company").normalize())
                        data?.getSerializableExtra("company") as DisplayableAddressItem?
                    else
                        null

                    addressItem?.let {
                        returnSelection(it)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment holds no views after they are
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell edit results from add results.
         */
        private const val EDIT_ADDRESS: Int = 100
        private const val ADD_NEW_ADDRESS: Int = 101
        private const val IS_COMPANY = "isCompany"
        private const val BILLING_TYPE = "billing_type"

        /**
         * A null billingType is stored as a null serializable and reaches the view model as null.
         */
        fun newInstance(isCompany: Boolean = false, billingType: BillingType?) : FragmentCheckoutBillingSelect {
            val fragment = FragmentCheckoutBillingSelect()
            val bundle = Bundle()
            bundle.putBoolean(IS_COMPANY, isCompany)
            bundle.putSerializable(BILLING_TYPE, billingType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
