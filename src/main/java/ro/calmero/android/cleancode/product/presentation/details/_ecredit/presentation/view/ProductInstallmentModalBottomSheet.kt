/*
 * Shows a bottom sheet with a list of installment options for a product, then a summary view and
 * an action button. Taps on rates, installments and groups go to ProductInstallmentModalVM. The
 * view model replies through two flows: payloadFlow triggers partial row updates, and
 * installmentsStateFlow switches the sheet between the option list, the summary, the button state,
 * a toast and dismissal. The view model is built lazily from the parsed arguments and an error
 * handler, so newInstance must set the arguments before the view model is first used.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.WalletBudgetItemVH
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentSelectedItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.InstallmentModalArgs
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.ProductInstallmentModalVM
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.ProductInstallmentModalVM.InstallmentUiState
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.ECreditProductDetailsInfoVH
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.InstallmentGroupVH
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.WalletInstallmentUnavailableProductVH
import ro.calmero.android.databinding.BottomSheetProductInstallmentsModalBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea

class ProductInstallmentModalBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetProductInstallmentsModalBinding? = null
    /**
     * Throws IllegalStateException if read outside the window from onCreateView to onDestroyView,
     * where _binding is non-null.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Lazy, so the bundle is read on first use, after newInstance has set arguments, and parsed
     * only once.
     */
    private val safeArgs by lazy { InstallmentModalArgs.fromBundle(arguments) }

    private val errorHandler by lazy {
        // Each safe cast yields null when the host activity does not implement that callback
        // interface, so the handler gets a null delegate instead of a ClassCastException.
        DefaultErrorHandler(checkNotificationsDelegate = activity as? CheckNotificationsCallback,
            networkErrorsDelegate = activity as? NetworkErrorsCallback)
    }

    private val viewModel by viewModel<ProductInstallmentModalVM> {
        // Koin passes these two values positionally, error handler first, to the view model
        // definition.
        parametersOf(errorHandler, safeArgs)
    }

    private val onRateSelected :(Int)->Unit = {
        viewModel.changeRate(it)
    }

    private val onInstallmentSelect : (InstallmentSelectedItem)->Unit = {
        viewModel.updateSelectedInstallment(it)
    }

    private val onGroupExpanded: (Int) -> Unit = {
        viewModel.updateGroupState(it)
    }

    private val onItemVisibleCallback: (Int) -> Unit = {
        viewModel.onItemVisible(it)
    }

    /**
     * Built at construction, before any view exists. The callbacks only reach viewModel when
     * invoked, so building the adapter does not create the view model. Each delegator binds one
     * kind of DisplayableEcreditItem row. A wallet budget click records two tracking events tagged
     * with the Modal area, then closes the sheet.
     */
    private val liveAdapter = LiveAdapter<DisplayableEcreditItem>(
        onItemVisibleCallback = onItemVisibleCallback
    ).withDelegator(WalletBudgetItemVH.Delegator(
        onBudgetWidgetClickFn = { trackWalletLink ->
            TrackingManager.trackClickWalletByArea(
                isWithoutCard = trackWalletLink.isWithoutCard,
                area = WalletBudgetTrackingArea.Modal.value
            )

            TrackingManager.trackWalletBudgetClick(
                type = trackWalletLink.buttonType.toString(),
                area = WalletBudgetTrackingArea.Modal.value
            )
            dismiss()
        }
    )
    ).withDelegator(InstallmentGroupVH.Delegator(
            onRateSelected = onRateSelected,
            onInstallmentSelect = onInstallmentSelect,
            onGroupSelect = onGroupExpanded))
        .withDelegator(ECreditProductDetailsInfoVH.Delegator())
        .withDelegator(WalletInstallmentUnavailableProductVH.Delegator())

    companion object {
        const val BOTTOM_SHEET_TAG = "ProductInstallmentModalBottomSheet"

        @JvmStatic
        fun newInstance(args: InstallmentModalArgs): ProductInstallmentModalBottomSheet {
            return ProductInstallmentModalBottomSheet().apply {
                // Arguments are set before the fragment is attached, which safeArgs relies on.
                arguments = args.toBundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding =
            BottomSheetProductInstallmentsModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvProductEcredit.adapter = liveAdapter
        binding.ivClose.setOnClickListener { dismiss() }

        binding.ivBack.setOnClickListener {
            //onBackButton
            viewModel.dismissScreen()
        }

        binding.tvTitle.text = getString(R.string.ecredit_installment_message)
        binding.btnAction.setOnClickListener {
            //call action on btnClick
            viewModel.checkForATCWallet()
        }
        // Runs in the fragment's lifecycleScope, so it is cancelled only when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch {
            viewModel.payloadFlow.collect {
                // Passing a payload lets the view holder update only the changed part of the row
                // at startPos instead of fully rebinding it.
                liveAdapter.notifyItemChanged(it.startPos, it.payload)
            }
        }

        // launchWhenStarted suspends collection while the fragment is below STARTED, so the
        // binding is touched only while the sheet is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.installmentsStateFlow.collect { state ->
                when (state) {
                    is InstallmentUiState.Installment -> {
                        //installment ui:
                        binding.cardSummaryContainer.visibility = View.GONE
                        liveAdapter.submitList(state.installmentList)
                    }

                    is InstallmentUiState.ShowMessage -> {
                        toast(state.messageResId)
                        // The toast is raised first, then the sheet closes.
                        dismiss()
                    }

                    is InstallmentUiState.Summary -> {
                        liveAdapter.submitList(state.summaryList)
                        //summary ui:
                        binding.cardSummaryContainer.visibility = View.VISIBLE
                        binding.tvOrderTotalValue.setTextAndVisibility(state.totalOrder)
                        binding.tvMyWalletValue.setTextAndVisibility(state.budget)
                    }

                    is InstallmentUiState.Dismiss -> {
                        dismiss()
                    }
                    is InstallmentUiState.Button -> {
                        // Label and enabled state come entirely from the view model.
                        binding.btnAction.text = state.text
                        binding.btnAction.isEnabled = state.isActive
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle_ShowroomReservation)
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog, and the
        // dialog exists by onStart.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behaviour = bottomSheetDialog.behavior
        // Opens fully expanded instead of at peek height. Fit-to-contents makes the expanded
        // height match the content, and hideable lets a swipe down dismiss the sheet.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        behaviour.isFitToContents = true
        behaviour.isHideable = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept alive while the fragment
        // itself lives on.
        _binding = null
    }

}
