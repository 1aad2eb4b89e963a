/*
 * Shows a voucher in a bottom sheet dialog, built from a VoucherPopupArgs stored in the fragment's
 * arguments Bundle. newInstance stores the arguments, onCreate sets the style, onCreateView
 * inflates the binding, onViewCreated fills the views and wires the buttons, and onStart expands
 * the sheet. Clicks and dismissal are reported to the optional listener. Some of them are also
 * sent to TrackingManager, depending on the area and referers. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.vouchers.presentation.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.product.util.load
import ro.calmero.android.databinding.BottomSheetVoucherBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherPopupArea
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherTrackingEvent

class VoucherBottomSheet : BottomSheetDialogFragment() {

    /**
     * This is a plain field, not part of the arguments Bundle, so a recreated fragment starts with
     * it null until the host sets it again.
     */
    var listener: VoucherPopupListener? = null

    /**
     * Parsed once, on first use. It is null when the fragment has no arguments, and then every
     * view falls back to its empty or default state.
     */
    private val args: VoucherPopupArgs? by lazy {
        VoucherPopupArgs.fromBundle(arguments)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackProductDetailsVoucherModalImpression()

        val voucherData = args?.voucherData

        // Dismissal is tracked only for the home area. dismiss() then also reaches onDismiss,
        // which notifies the listener.
        binding.ivClose.setOnClickListener {
            if (args?.area == VoucherPopupArea.HOME) {
                TrackingManager.trackVoucherDialogHpDismiss(RefererTrackerLinks.HOME.value)
            }
            dismiss()
        }

        // The resource icon takes priority. apply returns its non-null receiver, so the ?: branch
        // runs, and iconUrl is loaded, only when iconRes is null.
        args?.voucherData?.iconRes?.apply {
            binding.ivVoucherIcon.setImageDrawable(requireContext().getDrawableCompat(this))
        } ?: args?.voucherData?.iconUrl?.apply {
            binding.ivVoucherIcon.load(this)
        }

        binding.tvVoucherLabel.setTextAndVisibility(voucherData?.title)
        // The description is always set, as an empty string when missing, and is parsed as HTML
        // rather than hidden.
        binding.tvVoucherDescription.text = (voucherData?.description ?: "").fromHtml()
        binding.tvVoucherExpire.setTextAndVisibility(voucherData?.expire)

        // The saved state shows only when a saved label exists and the voucher is already saved.
        // The save button uses the inverse of this condition, so exactly one of the two is
        // visible.
        binding.clVoucherSaved.visibility =
                if (voucherData?.savedBtnLabel != null && voucherData.isVoucherSaved)
                    View.VISIBLE else View.GONE
        binding.btnSavedVoucher.setTextAndVisibility(voucherData?.savedBtnLabel)
        binding.btnSaveVoucher.text = voucherData?.actionBtnLabel
        binding.btnSaveVoucher.visibility =
                if (voucherData?.savedBtnLabel != null && voucherData.isVoucherSaved)
                    View.GONE else View.VISIBLE
        binding.btnSaveVoucher.setOnClickListener {
            listener?.onVoucherActionClick()
            args?.area?.apply {
                TrackingManager.trackVoucherDialogAction(args?.headerReferer, this)
            }

            // With no saved label there is no saved state to switch to, so the sheet closes.
            // Otherwise it swaps to the saved view in place, whatever isVoucherSaved was.
            if (voucherData?.savedBtnLabel == null) {
                dismiss()
            } else {
                binding.clVoucherSaved.visibility = View.VISIBLE
                binding.btnSaveVoucher.visibility = View.GONE
            }
        }

        binding.btnViewVoucher.apply {
            setTextAndVisibility(voucherData?.viewBtnLabel)
            setOnClickListener {
                listener?.onVoucherViewClick(args?.productReferer)
                dismiss()
            }
        }
    }

    /**
     * Track voucher impression on product details screen (voucher on display)
     */
    private fun trackProductDetailsVoucherModalImpression() {
        // The impression is logged only when the sheet is opened from product details. A missing
        // product referer is sent as an empty string.
        if (args?.headerReferer == RefererTrackerLinks.PRODUCT_DETAILS.value) {
            TrackingManager.trackLoggerEvent(
                VoucherTrackingEvent.ImpressionVoucherBottomSheetEvent(args?.productReferer ?: "")
            )
        }
    }

    /**
     * The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. Setting the
     * state here opens the sheet fully expanded.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
            isHideable = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle_ShowroomReservation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this line the binding getter throws, because it asserts _binding is non-null.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal path, so the listener hears about the close button, the action
        // and view clicks, and other dismissals alike.
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    private val binding get() = _binding!!
    private var _binding: BottomSheetVoucherBinding? = null

    companion object {

        const val VOUCHER_BOTTOM_SHEET_TAG = "voucherBottomSheet"

        /**
         * The arguments go through the Bundle, so the fragment can read them again after
         * recreation.
         */
        fun newInstance(
            args: VoucherPopupArgs
        ) = VoucherBottomSheet().apply {
            arguments = args.toBundle()
        }
    }

    /**
     * Only onVoucherActionClick must be implemented; the other callbacks default to doing nothing.
     */
    interface VoucherPopupListener {
        fun onDismiss() {}

        fun onVoucherActionClick()

        fun onVoucherViewClick(productReferer: String?) {}
    }
}
