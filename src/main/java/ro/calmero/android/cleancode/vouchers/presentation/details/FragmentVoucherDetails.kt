/*
 * Shows a voucher's details as a list, driven by a view model built from the screen arguments and
 * the error handler. The model's details feed the adapter. Its state events switch the loading and
 * empty views, and its apply event opens the cart tab. The list's apply button calls back into the
 * model, so data flows out of the model and taps flow back in. The binding exists only between
 * onCreateView and onDestroyView. The adapter is lateinit, so setupRV must run before the first
 * details update or that observer throws.
 */
package ro.calmero.android.cleancode.vouchers.presentation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherState
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs
import ro.calmero.android.cleancode.vouchers.presentation.details.adapter.VoucherDetailsAdapter
import ro.calmero.android.cleancode.vouchers.presentation.details.adapter.decoration.VoucherDetailsItemDecoration
import ro.calmero.android.databinding.FragmentVoucherDetailsBinding

class FragmentVoucherDetails : NavigatingEmagFragment() {

    /**
     * Parsed once, on first use, from the fragment arguments. Both the view model and the success
     * card read it.
     */
    private val args by lazy { VoucherArgs.fromBundle(arguments) }
    /**
     * Created on first access without locking, so it must only be touched from the main thread.
     * The args and the lazy error handler are handed to the view model definition as parameters.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<VoucherDetailsVM> {
            parametersOf(
                args,
                lazyErrorHandler
            )
        }
    }
    private var _binding: FragmentVoucherDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: FragmentVoucherDetailsBinding
        get() = _binding!!
    private lateinit var adapter: VoucherDetailsAdapter
    /**
     * Reads the model when tapped, not when this field is set up.
     */
    private val onApplyClickFn: () -> Unit = { model.applyVoucher() }

    override fun toolbarTitle() = getString(R.string.voucher_details)

    override fun displayOptionsMenu() = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoucherDetailsBinding.inflate(inflater, container, false)
        // The binding is stored first because everything after this, the base class included,
        // reads it through the non-null getter.
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            model.voucherDetails.observe(viewLifecycleOwner) { details ->
                cvSuccessInfo.isVisible = args.displaySuccessfulInfo
                adapter.updateItems(details)
            }

            model.voucherState.observe(viewLifecycleOwner, EventObserver {
                // Each event carries a type and a boolean. The boolean shows or hides whichever
                // view the type names.
                when (it.stateType) {
                    VoucherState.Type.LoadingState -> {
                        loadingLayout.loading.isVisible = it.stateValue
                    }
                    VoucherState.Type.EmptyState -> {
                        llEmptyState.isVisible = it.stateValue
                    }
                }
            })

            model.applyVoucherAction.observe(viewLifecycleOwner, EventObserver {
                findBottomNavigator().navigateUsing(view.context, BottomDestination.Cart, NavUtil.emptyArgs(), true)
            })
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)
        setupRV()
        binding.ivClose.setOnClickListener {
            binding.cvSuccessInfo.hide()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up button acts like a system back press.
                runWithActivity { it.onBackPressed() }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view tree can be released while the fragment lives on. Binding reads
        // after this throw.
        _binding = null
    }

    private fun setupRV() {
        // Set before the RecyclerView gets it. Inside with, the qualified this picks the
        // fragment's field instead of the RecyclerView's own adapter property.
        adapter = VoucherDetailsAdapter(onApplyClickFn)
        with(binding.rvVoucherDetails) {
            adapter = this@FragmentVoucherDetails.adapter
            // Item spacing uses the material padding dimension, converted to whole pixels.
            addItemDecoration(
                VoucherDetailsItemDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.material_padding
                    )
                )
            )
        }
    }

}
