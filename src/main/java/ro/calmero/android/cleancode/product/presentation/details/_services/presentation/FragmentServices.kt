/*
 * Lists the offers of one service as clickable rows, with a header, a disclaimer and a details
 * menu entry. All data comes from ServiceArgs, read once from the fragment arguments. A click
 * records the chosen item on the service. It then either opens the personal info form with the
 * args, or, when no form is needed, returns the service and its context as the activity result and
 * closes the activity. The view binding exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.content.Context

import androidx.navigation.fragment.findNavController

import org.koin.android.ext.android.get

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.components.ViewServiceDetails
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.utils.getServicesTitle
import ro.calmero.android.cleancode.product.presentation.details._services.util.bindServicesDisclaimer
import ro.calmero.android.cleancode.product.presentation.details._services.util.getDeductible
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.databinding.FragmentServicesBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.ServiceItem

class FragmentServices : NavigatingEmagFragment() {

    private var _binding: FragmentServicesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null there.
     */
    val binding get() = _binding!!
    /**
     * Parsed once on first use, so every access sees the same service object.
     */
    private val args by lazy { ServiceArgs.fromBundle(arguments) }
    /**
     * Read from remote config when the fragment is constructed and passed to every row's bind.
     */
    private val isEuroPriceDisplayed = get<RemoteConfigAdapter>().getBoolean("is_euro_price_displayed")

    // Selects the clicked service, then either opens the personal info form or returns the result to the caller
    private val onServiceClickFn: (ServiceItem) -> Unit = { serviceItem ->
        args.service.selectService(serviceItem)

        if (args.service.serviceType.needsFormData) {
            // The bundle is built after selectService, so it carries the service as it stands
            // after the selection.
            findNavController().navigate(
                R.id.action_services_to_servicesInfo,
                args.toBundle()
            )
        } else {
            runWithActivity {
                val intent = Intent()
                intent.putExtra("service", args.service)
                // The list is copied into an ArrayList for the extra, and a null list becomes
                // empty.
                intent.putExtra("keyAllServices", ArrayList(args.services.orEmpty()))
                intent.putExtra("keyVendorLineId", args.vendorLineId)
                intent.putExtra("keyLineSingleProductId", args.lineSingleProductId)
                // The caller receives RESULT_OK with these four extras, then the activity closes.
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }

    //region Fragment Lifecycle
    override fun toolbarTitle(): String =
        args.service.getTitle() ?: getString(args.service.getServicesTitle())

    override fun displayOptionsMenu(): Boolean = true

    override fun inflateOptionMenu(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicesBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun setupView(view: View) {
        super.setupView(view)

        val ctx = view.context

        // addView appends, so rows would pile up if this ran more than once on the same binding.
        bindServices(ctx)

        // Called with the disclaimer view as receiver. It is given the service type, the easy-care
        // info and the group's deductible.
        with(binding.tvDisclaimer) {
            bindServicesDisclaimer(
                args.service.serviceType,
                args.service.getEasyCareInfo(),
                args.service.serviceItemsGroup.getDeductible()
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_services, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button behaves like a back press on the host activity.
            android.R.id.home -> {
                runWithActivity { it.onBackPressed() }
                return true
            }
            R.id.menu_services_details -> {
                openDetailsLink()
                return true
            }
        }

        // Items not handled here fall through to the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view tree from being kept alive while the
        // fragment instance remains.
        _binding = null
    }
    //endregion

    private fun bindServices(ctx: Context) {
        binding.serviceHeader.bind(args.service)

        // A null item list adds no rows. Every row shares the same click handler.
        args.service.serviceItemsGroup.items?.forEach {
            val view = ViewServiceDetails(ctx)

            view.bind(it, isEuroPriceDisplayed)
            view.onClickFn = onServiceClickFn

            binding.llServices.addView(view)
        }
    }

    private fun openDetailsLink() {
        // With no deeplink, the details menu item does nothing.
        args.service.getDeeplink()?.let { deeplink ->
            runWithContext {
                DeepLinkHandler.open(it, deeplink, false, null, null, null)
            }
        }
    }
}
