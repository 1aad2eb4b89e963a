/*
 * Shows the voucher list, lets the user add, select or open vouchers, and reacts to events from
 * VouchersVM. The view model is built lazily with the screen's VoucherArgs and an error handler
 * that sends notifications either to a dialog or to the host activity. Adapter callbacks call into
 * the view model or navigate, while observers set up in onViewCreated update the list and the
 * loading indicator, and they navigate after a voucher is applied or details are requested. The
 * adapter is a lateinit set in setupView and used by the list observer, so setupView must have run
 * before the first list arrives.
 */
package ro.calmero.android.cleancode.vouchers.presentation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherState
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.Voucher
import ro.calmero.android.cleancode.vouchers.presentation.adapter.VouchersAdapter
import ro.calmero.android.cleancode.vouchers.presentation.adapter.decoration.VouchersItemDecoration
import ro.calmero.android.cleancode.vouchers.presentation.dialog.AddVoucherDialog
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.databinding.FragmentVouchersBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Notifications
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.objects.tracking.constants.PageName

class FragmentVouchers : NavigatingEmagFragment() {

    override fun toolbarTitle(): String = getString(R.string.label_vouchers)

    private var _binding: FragmentVouchersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws a
     * NullPointerException.
     */
    private val binding: FragmentVouchersBinding
        get() = _binding!!

    private val args by lazy { VoucherArgs.fromBundle(arguments) }
    /**
     * Created on first access with args and errorHandler as Koin parameters; NONE skips
     * synchronization, so the first access must come from a single thread.
     */
    private val model: VouchersVM by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel { parametersOf(args, errorHandler) }
    }

    override var shouldHandleDefaultInsets = true

    private lateinit var adapter: VouchersAdapter

    /**
     * Plain notifications go to handleNotifications and critical ones to the host activity; the
     * activity is used as the network error callback only if it implements NetworkErrorsCallback,
     * otherwise null is passed.
     */
    private val errorHandler by lazy { DefaultErrorHandler(object : CheckNotificationsCallback {
        override fun checkForNotifications(notifications: Notifications) {
            handleNotifications(notifications)
        }

        override fun checkForCriticalNotifications(response: BaseResponseEmag) {
            runWithActivity { it.checkForCriticalNotifications(response) }
        }
    }, activity as? NetworkErrorsCallback) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentVouchersBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun setupView(view: View) {
        super.setupView(view)
        setupRV()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after they are destroyed; binding must not be
        // read after this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            model.vouchers.observe(viewLifecycleOwner, { adapter.updateItems(it) })
            model.voucherState.observe(viewLifecycleOwner, EventObserver {
                // Only LoadingState is handled: a true stateValue shows the loading overlay and a
                // false one hides it.
                when (it.stateType) {
                    VoucherState.Type.LoadingState -> {
                        loadingLayout.loading.visibility = if (it.stateValue) View.VISIBLE else View.GONE
                    }
                    else -> {
                        // Any other state type crashes the screen, so a new state type sent by the
                        // view model needs its own branch here.
                        throw IllegalArgumentException("$it -> state not defined in VM")
                    }
                }
            })
            model.applyVoucherAction.observe(viewLifecycleOwner, EventObserver {
                // After a voucher is applied, the account zone switches to the cart tab as single
                // top; every other zone finishes the activity with RESULT_OK so that its caller
                // can react.
                when (args.zone) {
                    PageName.account -> {
                        findBottomNavigator().navigateUsing(
                                view.context,
                                BottomDestination.Cart,
                                NavUtil.emptyArgs(),
                                singleTop = true
                        )
                    }
                    else -> {
                        runWithActivity {
                            it.setResult(Activity.RESULT_OK)
                            it.finish()
                        }
                    }
                }
            })
            // Copies the current args with the new id and shouldOpenDetails set, so the zone and
            // other flags carry over to the details screen.
            model.voucherDetailsEvent.observe(viewLifecycleOwner, EventObserver { id ->
                findNavController().navigate(R.id.action_vouchers_to_details, args.copy(
                        voucherId = id,
                        shouldOpenDetails = true
                ).toBundle())
            })
        }
    }

    override fun displayOptionsMenu() = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // No menu items are added on this screen
    }

    /**
     * The toolbar home button uses the activity's back handling; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                runWithActivity { it.onBackPressed() }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The click lambdas are property initializers run at construction, so they already hold values
     * when this builds the adapter.
     */
    private fun setupRV() {
        adapter = VouchersAdapter(
                onAddClickFn,
                onVoucherClickFn,
                onVoucherSelectionFn,
                onGiftClickFn
        )
        binding.rvVouchers.apply {
            // The qualified this selects the fragment's adapter field, because inside apply a bare
            // adapter would refer to the RecyclerView's own property.
            adapter = this@FragmentVouchers.adapter
            addItemDecoration(VouchersItemDecoration())
        }
    }

    private fun handleNotifications(notifications: Notifications) {
        // Only the first error of type "contextual" is checked: if its message is non-empty it is
        // shown in a dialog; if it is empty, or there is none, the whole notifications object goes
        // to the activity, even when a later contextual error has a message.
        val contextualMessage = notifications?.error
                ?.firstOrNull { it.type == "contextual" }
                ?.let { if (it.message.isNotEmpty()) it else null }
        if (contextualMessage != null) {
            showAlertDialog(contextualMessage.message)
        } else {
            runWithActivity { it.checkForNotifications(notifications) }
        }
    }

    /**
     * In selection mode the entered code is applied as a voucher series, otherwise it is added
     * with addVoucher; both are tagged ManualApplyVouchers.
     */
    private val onAddClickFn = {
        AddVoucherDialog.newInstance(args.isSelection).apply {
            onAdd = {
                if (args.isSelection) {
                    model.applyVoucherSeries(it, VoucherSourceArea.ManualApplyVouchers)
                } else {
                    model.addVoucher(it, VoucherSourceArea.ManualApplyVouchers)
                }
            }
        }.show(parentFragmentManager)
    }
    /**
     * Passes the voucher's position from the model along with its id, but unlike the details event
     * it does not set shouldOpenDetails.
     */
    private val onVoucherClickFn = { id: String ->
        val idx = model.getVoucherPosition(id)
        findNavController().navigate(R.id.action_vouchers_to_details, args.copy(
                voucherId = id,
                voucherPosition = idx
        ).toBundle())
    }
    private val onVoucherSelectionFn = { voucher: Voucher -> model.applyVoucher(voucher) }
    /**
     * Gift URLs are handed to DeepLinkHandler together with the fragment's context.
     */
    private val onGiftClickFn = { url: String ->
        runWithContext { DeepLinkHandler.open(it, url) }
    }
}
