/*
 * Shows one voucher's details in a bottom sheet that is forced to full height and opened expanded.
 * newInstance stores the voucher id, source area, referer and rec source in the arguments bundle,
 * and the fragment reads them lazily. Once the view exists, the fragment collects the view model's
 * UI state and asks it to load the voucher. Each state either toggles the spinner, fills in the
 * title, info, date and extra-info rows, or switches to the empty state. Links tapped in the
 * extra-info rows open through the deep-link handler with the same referer and rec source.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.details

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.calmero.android.R
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherDetailsUIModel
import ro.calmero.android.cleancode.vouchers_v2.uiModels.getVoucherDate
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.databinding.ViewVoucherDetailsDialogBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams

@AndroidEntryPoint
class VoucherDetailsBottomSheetDialog : Hilt_VoucherDetailsBottomSheetDialog() {

    private var _binding: ViewVoucherDetailsDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    internal val viewModel: VoucherDetailsVM by viewModels()

    /**
     * Falls back to -1 when the key is absent. The cast needs arguments to be set, which
     * newInstance does.
     */
    private val voucherId: Int by lazy { arguments?.getInt(KEY_VOUCHER_ID, -1) as Int }
    private val voucherSourceArea: String? by lazy { arguments?.getString(KEY_VOUCHER_SOURCE_AREA) }
    private val referer: String? by lazy { arguments?.getString(KEY_REFERER) }
    private val recSource: String? by lazy { arguments?.getString(KEY_REC_SOURCE) }

    /**
     * Does nothing when the fragment is detached (context is null), so a late tap is dropped
     * instead of opening a link.
     */
    private val onLinkClickCallback: ((String) -> Unit) = { url ->
        context?.let { safeContext ->
            DeepLinkHandler.open(
                context = safeContext,
                uriString = url,
                additionalTrackingParams = AdditionalTrackingParams(
                    recSource = recSource
                ),
                referer = referer
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewVoucherDetailsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is set here. The source area string becomes an enum only
     * when it is present; otherwise null is passed to the load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup close button
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Observe ViewModel
        observeViewModel()

        // Load voucher details
        viewModel.loadVoucherDetails(voucherId, voucherSourceArea?.let { VoucherSourceArea.fromValue(it) }, referer)
    }

    private fun observeViewModel() {
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed and cannot touch a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment's own lifecycle drops below STARTED and starts
            // again on return, which can deliver the current state again.
            this@VoucherDetailsBottomSheetDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.voucherDetailsUiState.collect { state ->
                    when (state) {
                        is VoucherDetailsVM.VoucherDetailsUIState.Initial -> {
                            // Do nothing
                        }

                        is VoucherDetailsVM.VoucherDetailsUIState.Loading -> {
                            // The Loading state carries its own flag, so it can hide the spinner
                            // as well as show it.
                            showLoading(state.isLoading)
                        }

                        is VoucherDetailsVM.VoucherDetailsUIState.ResultData -> {
                            showLoading(false)
                            showVoucherDetailsData(state.voucherDetails)
                        }

                        is VoucherDetailsVM.VoucherDetailsUIState.Error -> {
                            showLoading(false)
                            showEmptyState()
                        }
                    }
                }
            }
        }
    }

    private fun showVoucherDetailsData(voucherDetails: VoucherDetailsUIModel) {
        // Only the details container is made visible here; the empty-state container is not
        // touched.
        binding.llVoucherDetails.visibility = View.VISIBLE

        binding.voucherTitle.text = voucherDetails.title
        binding.voucherInfo.text = voucherDetails.info
        binding.voucherExpirationDate.text = voucherDetails.validation.getVoucherDate(binding.root.context)
        // Old rows are cleared first, so a repeated result after re-collection does not duplicate
        // them.
        binding.llVoucherExtraInfo.removeAllViews()
        voucherDetails.extraInfo.forEach {
            // Adds one row per extra-info entry; an empty list leaves the section empty.
            val extraInfoView = ViewVoucherExtraInfo(requireContext())
            extraInfoView.setInfo(it.title, it.description, onLinkClickCallback)
            binding.llVoucherExtraInfo.addView(extraInfoView)
        }
    }

    private fun showLoading(isLoading: Boolean = true) {
        binding.llLoading.loading.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    private fun showEmptyState() {
        binding.llVoucherDetails.visibility = View.GONE
        binding.llEmptyState.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the dialog, which uses this theme, is created later in
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedTopPrimaryBottomSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container can only be looked up once the dialog is showing. If it is
        // not found, height and state stay at their defaults.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Setup full height
                setupFullHeight(it)
                // Expanded skips the collapsed peek height, so the full-height sheet is shown at
                // once.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /*Set the expanded height of the bottom sheet*/
    private fun setupFullHeight(bottomSheetView: View) {
        val layoutParams = bottomSheetView.layoutParams
        // MATCH_PARENT lets the sheet fill its parent, and reassigning the params applies the
        // change.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetView.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    companion object {
        private const val KEY_VOUCHER_ID = "KEY_VOUCHER_ID"
        private const val KEY_VOUCHER_SOURCE_AREA = "KEY_VOUCHER_SOURCE_AREA"
        private const val KEY_REFERER = "KEY_REFERER"
        private const val KEY_REC_SOURCE = "KEY_REC_SOURCE"

        fun newInstance(
            voucherId: Int,
            voucherSourceArea: String?,
            referer: String?,
            recSource: String?
        ): VoucherDetailsBottomSheetDialog {
            return VoucherDetailsBottomSheetDialog().apply {
                // Null strings are stored as null, so the matching lazy getters return null.
                arguments = bundleOf(
                    KEY_VOUCHER_ID to voucherId,
                    KEY_VOUCHER_SOURCE_AREA to voucherSourceArea,
                    KEY_REFERER to referer,
                    KEY_REC_SOURCE to recSource
                )
            }
        }
    }

}
