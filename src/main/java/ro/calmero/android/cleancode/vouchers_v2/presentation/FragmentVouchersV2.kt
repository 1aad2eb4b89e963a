/*
 * Shows the user's vouchers in a RecyclerView and turns voucher actions into view-model calls.
 * Item lambdas are wired into a LiveAdapter at construction. They read the navigation args on
 * first use and forward add, apply, remove and detail requests to FragmentVouchersV2VM. The view
 * model reports back through vouchersUiState, which is collected while the view is started and
 * becomes list updates, dialogs, toasts and input clearing. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.error.dialog.CustomErrorDialog
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs
import ro.calmero.android.cleancode.vouchers.presentation.getVoucherRefererWithZone
import ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsBottomSheetDialog
import ro.calmero.android.cleancode.vouchers_v2.presentation.viewholder.AddVoucherV2VH
import ro.calmero.android.cleancode.vouchers_v2.presentation.viewholder.GiftCardBannerV2VH
import ro.calmero.android.cleancode.vouchers_v2.presentation.viewholder.VoucherDisclaimerV2VH
import ro.calmero.android.cleancode.vouchers_v2.presentation.viewholder.VoucherV2VH
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.databinding.FragmentVouchersV2Binding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.getAddOrApplyVoucherSourceArea
import ro.calmero.android.utils.objects.tracking.constants.getVoucherDetailsSourceArea
import ro.calmero.android.utils.objects.tracking.constants.getVouchersReferer

@AndroidEntryPoint
class FragmentVouchersV2 : Hilt_FragmentVouchersV2() {

    /**
     * Resolved lazily on first access, so the click lambdas and the view-model factory can
     * reference it before fragment arguments are read.
     */
    private val args: VoucherArgs by lazy {
        VoucherArgs.fromBundle(arguments)
    }

    private var _binding: FragmentVouchersV2Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!

    /**
     * Kept so onPause can dismiss the details sheet that is currently shown.
     */
    private var bottomSheetDialog: VoucherDetailsBottomSheetDialog? = null

    /**
     * The view model is created through its assisted Factory with the navigation args, so each
     * instance is bound to this screen's zone and selection mode.
     */
    internal val viewModel: FragmentVouchersV2VM by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<FragmentVouchersV2VM.Factory> { factory ->
                factory.create(args)
            }
        }
    )

    private val onVoucherItemClicked: (VoucherListingUIModel.VoucherUIModel) -> Unit = { voucher ->
        openVoucherDetails(voucher.id)
    }

    /**
     * The tracking params and the zone-qualified referer from the args travel with the deep link,
     * so product pages opened from a voucher keep their attribution.
     */
    private val onSeeProductsClicked: (String) -> Unit = { deepLink ->
        val additionalTrackingParams = args.additionalTrackingParams
        runWithContext { ctx ->
            DeepLinkHandler.open(
                context = ctx,
                uriString = deepLink,
                referer = args.getVoucherRefererWithZone(),
                additionalTrackingParams = additionalTrackingParams
            )
        }
    }

    private val onVoucherApplyListener: (voucherModel: VoucherListingUIModel.VoucherUIModel) -> Unit = { voucherModel ->
        //use the source area from the tracking params if present, otherwise SavedVouchers
        val voucherSourceArea =
            args.additionalTrackingParams?.voucherSourceArea
                ?: VoucherSourceArea.SavedVouchers

        voucherModel.run {
            // The voucher's current isSelected state goes to the view model as isChecked. The view
            // model decides from it whether to apply or remove. When validation is null, the hash
            // falls back to orEmpty().
            viewModel.applyOrRemoveVoucher(
                voucherHash = validation?.hash.orEmpty(),
                voucherId = id,
                isChecked = voucherModel.isSelected,
                sourceArea = voucherSourceArea
            )
        }
    }

    private val onGiftCardItemButtonClicked: (String) -> Unit = { deeplink ->
        runWithContext { ctx -> DeepLinkHandler.open(ctx, deeplink) }
    }

    /**
     * The source area comes from the zone, and the keyboard is hidden before the request is sent.
     */
    private val onAddVoucherClicked = { voucherCode: String ->
        val addOrApplyVoucherSourceArea = args.zone.getAddOrApplyVoucherSourceArea()
        hideKeyboard()
        if (args.isSelection) {
            // In selection mode the code is applied straight away instead of being saved to the
            // account's voucher list.
            viewModel.applyVoucherSeries(voucherCode, addOrApplyVoucherSourceArea)
        } else {
            viewModel.addVoucher(
                voucherCode,
                addOrApplyVoucherSourceArea
            )
        }
    }

    /**
     * Built at construction time, before any view exists. Each delegator gets its click lambdas
     * here, and one adapter instance is reused across view recreations.
     */
    internal val adapter =
        LiveAdapter(VouchersV2DiffUtils.diffCallback)
            .withDelegator(GiftCardBannerV2VH.Delegator(onGiftCardItemButtonClicked))
            .withDelegator(AddVoucherV2VH.Delegator(onAddVoucherClicked))
            .withDelegator(VoucherV2VH.Delegator(onVoucherItemClicked, onVoucherApplyListener, onSeeProductsClicked))
            .withDelegator(VoucherDisclaimerV2VH.Delegator())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the layout is inflated.
        setupStatusBar()
        _binding = FragmentVouchersV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Error handling is set up first. The adapter is attached before observation starts, so
        // the first emitted state already finds it on the RecyclerView.
        handleErrors(viewModel.errorsFlow)
        setupRecyclerView()
        setupToolbar()
        observeViewModel()
    }

    /**
     * Also reachable from the OpenVoucherDetails state, so details can be opened by a click or by
     * the view model.
     */
    internal fun openVoucherDetails(voucherId: Int) {
        val voucherDetailsSourceArea = args.zone.getVoucherDetailsSourceArea()
        val vouchersReferer = args.zone.getVouchersReferer()
        // Maps the zone to the details area label, for example cart gives "cart-details-voucher"
        // and account gives "my-account-details-voucher". Any other zone falls back to the else
        // branch.
        val voucherArea = when (args.zone) {
            PageName.cart -> "cart-details-voucher"
            PageName.account -> "my-account-details-voucher"
            else -> ""
        }
        bottomSheetDialog = VoucherDetailsBottomSheetDialog.newInstance(
            voucherId = voucherId,
            recSource = voucherDetailsSourceArea?.value,
            referer = vouchersReferer,
            voucherSourceArea = voucherArea
        ).apply {
            // The sheet is shown on the parent fragment manager.
            show(this@FragmentVouchersV2.parentFragmentManager, "VoucherDetailsBottomSheetDialog")
        }
    }

    private fun setupToolbar() {
        // Leaving from the cart or checkout zone sets RESULT_OK on the host activity before going
        // back, so the caller can react. Other zones just go back.
        binding.toolbar.setNavigationOnClickListener {
            when (args.zone) {
                PageName.cart, PageName.checkout -> {
                    activity?.setResult(Activity.RESULT_OK)
                }
                else -> {}
            }
            activity?.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        binding.rvVouchers.adapter = adapter
    }

    private fun observeViewModel() {

        // Collection is scoped to the view lifecycle and runs only while STARTED. It is cancelled
        // when the view stops and restarted when it returns.
        viewLifecycleOwner.lifecycleScope.launch {

            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.vouchersUiState.collect { state ->
                    when (state) {
                        is FragmentVouchersV2VM.VouchersUIState.Loading -> showLoading(state.isLoading)

                        is FragmentVouchersV2VM.VouchersUIState.ShowCustomVoucherErrorDialog -> {
                            // Vouchers that fail to apply with a custom message show a dedicated
                            // dialog instead of going through the generic error handling.
                            CustomErrorDialog.newInstance(
                                CustomErrorDialog.Args(
                                    message = state.errorMessage,
                                    imageResId = R.drawable.ic_voucher_badge,
                                    circleBackgroundColorResId = R.color.emag_red_10
                                )
                            ).show(
                                parentFragmentManager,
                                "ApplyVoucherErrorDialog"
                            )
                        }

                        is FragmentVouchersV2VM.VouchersUIState.ResultData -> adapter.submitList(
                            state.vouchersData.toMutableList()
                        )

                        is FragmentVouchersV2VM.VouchersUIState.VoucherAdded -> {
                            // The new list is submitted first, then the add-voucher card at the
                            // reported position is cleared.
                            adapter.submitList(state.updatedVouchersList.toMutableList())
                            //also clear input field
                            clearAddVoucherCardInputField(state.addVoucherCardPosition)
                        }

                        is FragmentVouchersV2VM.VouchersUIState.OpenVoucherDetails -> openVoucherDetails(
                            state.voucherId
                        )

                        is FragmentVouchersV2VM.VouchersUIState.VoucherApplied -> {
                            // The toast is tied to the activity, which may be null if the fragment
                            // has detached.
                            Toast.makeText(
                                activity, R.string.voucher_details_successful_message,
                                Toast.LENGTH_SHORT
                            ).show()
                            // The position is optional, and the input is cleared only when the
                            // view model supplies one.
                            state.addVoucherCardPosition?.let { clearAddVoucherCardInputField(it) }

                        }
                    }
                }
            }
        }
    }

    internal fun clearAddVoucherCardInputField(cardPosition: Int) {
        // Sends a payload instead of a plain change, so only the add-voucher card at that position
        // gets a partial update.
        adapter.notifyItemChanged(cardPosition, AddVoucherV2VH.Payload.CLEAR_INPUT_FIELD)
    }

    internal fun showLoading(isLoading: Boolean = true) {
        // Toggles only the loading overlay's visibility. The list stays bound underneath it.
        binding.llLoading.loading.isVisible = isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive, since the fragment can
        // outlive its view.
        _binding = null
    }

    private fun hideKeyboard() {
        // Clearing focus after hiding the IME stops the add-voucher field from asking for the
        // keyboard again.
        binding.rvVouchers.apply {
            hideIme()
            clearFocus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the details sheet whenever the fragment pauses.
        bottomSheetDialog?.dismiss()
    }
}
