/*
 * Shows the checkout billing addresses and hands the chosen one back to the host activity as its
 * result. The view model is built from the company flag and billing type in the fragment
 * arguments. Its LiveData streams feed the list adapter, a restriction banner, and one-shot events
 * for selecting or editing an address. Row clicks go to the view model, which answers through
 * those events. Adding and editing start other activities for result; onActivityResult then either
 * reloads the list or returns a newly created address at once.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.billing

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode.adresses_companies._legacy._java.ActivityCheckoutAddBillingAddress
import ro.calmero.android.activities.CompanyDetailsFormsActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.adresses_companies._legacy.billing.SelectBillingAddressVM
import ro.calmero.android.cleancode.adresses_companies._legacy.billing.adapter.BillingAddAddressVH
import ro.calmero.android.cleancode.adresses_companies._legacy.billing.adapter.BillingAddressVH
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressItem
import ro.calmero.android.cleancode.checkout_new.data.model.BillingType
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.presentation.view.ActivityAddress
import ro.calmero.android.cleancode.user_v2._address.presentation.view.AddressArgs
import ro.calmero.android.cleancode.user_v2._address.presentation.view.selection.AddressLocationFlow
import ro.calmero.android.databinding.FragmentCheckoutBillingSelectListBinding
import ro.calmero.android.utils.objects.DisplayableAddressItem

class FragmentCheckoutBillingSelect : EmagFragment() {

    companion object {
        private const val IS_COMPANY = "isCompany"
        private const val BILLING_TYPE = "billing_type"
        /**
         * Request codes that let onActivityResult tell an edit apart from an add; they only need
         * to differ from each other.
         */
        private const val EDIT_ADDRESS = 100
        private const val ADD_NEW_ADDRESS = 101

        /**
         * isCompany defaults to false, and billingType may be null. Both are stored in the
         * arguments so the view model factory can read them later.
         */
        fun newInstance(
            isCompany: Boolean = false,
            billingType: BillingType?,
        ): FragmentCheckoutBillingSelect {
            return FragmentCheckoutBillingSelect().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_COMPANY, isCompany)
                    putSerializable(BILLING_TYPE, billingType)
                }
            }
        }
    }

    private var _binding: FragmentCheckoutBillingSelectListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val model: SelectBillingAddressVM by viewModel {
        // Both values are nullable: they are null when the fragment has no arguments bundle.
        parametersOf(arguments?.getBoolean(IS_COMPANY), arguments?.getSerializable(BILLING_TYPE))
    }

    /**
     * Created with the fragment, before any view exists. Address rows send select and edit clicks
     * to the view model, and the add row opens the create flow.
     */
    private val addressAdapter = LiveAdapter<DisplayableAddressItem>()
        .withDelegator(BillingAddressVH.Delegator(::onItemClick, ::onEditClick))
        .withDelegator(BillingAddAddressVH.Delegator(::onAddClick))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutBillingSelectListBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun setupView(view: View) {
        super.setupView(view)

        binding.rvSelectBillingAddress.adapter = addressAdapter

        model.apply {
            addresses.observe(viewLifecycleOwner) { addressAdapter.submitList(it) }
            // A restriction tints the message with its color at alpha 50 of 255 (about 20%
            // opacity), sets its icon as the start drawable, and shows the disabling overlay.
            // Nothing in this file hides that overlay again.
            billingRestriction.observe(viewLifecycleOwner) {
                binding.tvMessage.apply {
                    setTextAndVisibility(it.message)
                    backgroundTintList = ColorStateList.valueOf(
                        ColorUtils.setAlphaComponent(
                            context.getColorCompat(it.color),
                            50
                        )
                    )
                    setCompoundDrawablesWithIntrinsicBounds(it.icon, 0, 0, 0)
                }

                binding.vwDisable.isVisible = true
            }

            // These events are assumed non-null; a null emission crashes through !!.
            selectedAddress.observe(viewLifecycleOwner) { returnSelection(it!!) }
            editAddress.observe(viewLifecycleOwner) { openEditUserAddress(it!!) }
            editCompanyAddress.observe(viewLifecycleOwner) { openEditCompanyAddress(it!!) }
        }
    }

    private fun onItemClick(item: UserAddressItem) = model.getAddressFn(item)

    private fun onEditClick(item: UserAddressItem) = model.getEditAddressFn(item)

    private fun onAddClick() = runWithActivity {
        // A private user gets the generic address screen in billing mode with details shown. A
        // company gets the billing form, whose last two flags are always opposite values of the
        // company flag.
        val intent = if (!model.isCompany.normalize()) {
            ActivityAddress.getStartIntent(
                context = it,
                args = AddressArgs(
                    forBilling = true,
                    shouldShowDetails = true
                )
            )
        } else {
            ActivityCheckoutAddBillingAddress.getStartIntent(
                it,
                false,
                null,
                !model.isCompany.normalize(),
                model.isCompany.normalize()
            )
        }

        // The reply is read under ADD_NEW_ADDRESS in onActivityResult.
        startActivityForResult(intent, ADD_NEW_ADDRESS)
    }

    /**
     * Puts the address in the result under "BILLING_ADDRESS" with RESULT_OK and finishes the host
     * activity, so selecting closes the whole screen.
     */
    private fun returnSelection(addressItem: DisplayableAddressItem) = runWithActivity {
        it.setResult(Activity.RESULT_OK, Intent().apply {
            this.putExtras(this.putExtra("BILLING_ADDRESS", addressItem))
        })
        it.finish()
    }

    private fun openEditCompanyAddress(item: DisplayableAddressItem) = runWithContext {
        val intent = Intent(it, CompanyDetailsFormsActivity::class.java).apply {
            // The company is passed under the "company" key.
            putExtra("company", item)
        }
        startActivityForResult(intent, EDIT_ADDRESS)
    }

    private fun openEditUserAddress(item: DisplayableAddressItem) = runWithContext {
        startActivityForResult(
            ActivityAddress.getStartIntent(
                context = it,
                args = AddressArgs(
                    item as? Address,
                    AddressLocationFlow.Edit,
                    forBilling = true
                )
            ),
            EDIT_ADDRESS
        )
    }

    /**
     * Results other than RESULT_OK are ignored. After an edit, the list is reloaded: user
     * addresses or the company, chosen by the argument flag. After an add, the new item is
     * returned straight away without reloading, with "address" checked before "company".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            EDIT_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (!arguments?.getBoolean(IS_COMPANY).normalize()) {
                        model.getUserAddresses()
                    } else {
                        model.getUserCompany()
                    }
                }
            }
            ADD_NEW_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    val address = when {
                        data?.extras?.containsKey("address").normalize() -> {
                            // The nullable cast lets a missing value through as null, but an extra
                            // of another type throws a ClassCastException.
                            data?.getSerializableExtra("address") as DisplayableAddressItem?
                        }
                        data?.extras?.containsKey("company").normalize() -> {
                            data?.getSerializableExtra("company") as DisplayableAddressItem?
                        }
                        else -> null
                    }

                    if (address != null) {
                        returnSelection(address)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding is not kept alive past the view.
        _binding = null
        super.onDestroyView()
    }
}
