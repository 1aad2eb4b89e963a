/*
 * Shows a KYC notice as a bottom sheet built from a KycDialogModel and an optional source area,
 * both passed through arguments by newInstance. onViewCreated fills the title, description and
 * benefits list from that model. It also wires the action button to track the click, clear the
 * eMAG Pay cache, open the deeplink and dismiss. A camera-permission notice is shown only when the
 * permission is missing. The binding lives only between onCreateView and onDestroyView, and
 * onStart forces the sheet fully expanded each time it becomes visible.
 */
package ro.calmero.android.cleancode.kyc.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.kyc.data.KycBenefitModel
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ClearEmagPayCacheTask
import ro.calmero.android.databinding.BottomSheetKycNotificationBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.KycWidgetTrackingArea

class KycNotificationBottomSheet : BottomSheetDialogFragment(), KoinComponent {

    private var _binding: BottomSheetKycNotificationBinding? = null
    /**
     * Throws if read outside the view lifecycle, i.e. before onCreateView or after onDestroyView
     * has nulled _binding.
     */
    private val binding get() = _binding!!
    private val clearEmagPayCacheTask: ClearEmagPayCacheTask by inject()
    /**
     * Read lazily from arguments on first use. It is null when arguments are missing or hold
     * another type, so every use below goes through safe calls.
     */
    private val kycDialogModel by lazy { arguments?.getSerializable(KEY_KYC_MODEL) as? KycDialogModel }
    private val benefitsAdapter = LiveAdapter<KycBenefitModel>().withDelegator(KycBenefitVH.Delegator())

    companion object {
        private const val KEY_KYC_MODEL = "KEY_KYC_MODEL"
        private const val KEY_KYC_SOURCE_AREA = "KEY_KYC_SOURCE_AREA"

        const val BOTTOM_SHEET_TAG: String = "KycNotificationBottomSheet"

        // A null sourceArea matches neither tracking branch in the click handler, so no modal
        // click is tracked.
        fun newInstance(
            kycDialogModel: KycDialogModel,
            sourceArea: String? = null,
        ) = KycNotificationBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_KYC_MODEL, kycDialogModel)
                putString(KEY_KYC_SOURCE_AREA, sourceArea)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetKycNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvKycDialogTitle.setTextAndVisibility(kycDialogModel?.title)
        binding.tvKycDialogDescription.setTextAndVisibility(kycDialogModel?.description)

        binding.btnAction.run {
            text = kycDialogModel?.buttonText
            setOnClickListener {
                arguments?.let { args ->
                    val sourceArea = args.getString(KEY_KYC_SOURCE_AREA)
                    // The when has no else branch: only the Favorites and ProductDetails areas are
                    // tracked, and any other value, or null, skips tracking while still running
                    // the rest of the click.
                    when (sourceArea) {
                        KycWidgetTrackingArea.Favorites.value -> TrackingManager.trackKycWidgetModalClick(
                            RefererTrackerLinks.FAVORITES.value,
                            KycWidgetTrackingArea.Favorites.value
                        )

                        KycWidgetTrackingArea.ProductDetails.value -> TrackingManager.trackKycWidgetModalClick(
                            RefererTrackerLinks.PRODUCT_DETAILS.value,
                            KycWidgetTrackingArea.ProductDetails.value
                        )
                    }
                }
                // The cache is cleared before the deeplink opens; with no buttonUrl, the click
                // only tracks and dismisses.
                kycDialogModel?.buttonUrl?.let { deeplink ->
                    clearEmagPayCacheTask.execute()
                    DeepLinkHandler.open(context, deeplink, false, null, null, null, null, false)
                }
                // Runs whether or not a deeplink was opened, so the sheet closes on every action
                // click.
                dismiss()
            }
        }
        binding.rvKycBenefit.adapter = benefitsAdapter
        benefitsAdapter.submitList(kycDialogModel?.benefit)

        // When context is null the let yields null, and null == true is false. The permission then
        // counts as missing and the notice is shown.
        val hasCameraPermission = context?.let { context ->
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        } == true

        binding.tvNotificationInfo.visibility = if (hasCameraPermission) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Safe to cast here because BottomSheetDialogFragment creates a BottomSheetDialog, and by
        // onStart the dialog already exists.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behavior = bottomSheetDialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isFitToContents = true
        behavior.isHideable = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the style to apply to it.
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle_ShowroomReservation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }
}
