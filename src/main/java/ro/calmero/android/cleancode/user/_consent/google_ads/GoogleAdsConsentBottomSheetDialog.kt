/*
 * Shows a non-cancelable bottom sheet asking for Google Ads consent, with buttons to accept all,
 * reject all or open the detailed settings screen. A remote config flag, read when the fragment is
 * constructed, decides whether a close button and its divider appear. The close button also
 * accepts everything. Each button records a tracking event and dismisses the sheet. The dismiss
 * override then notifies an optional listener attached through withListener. In onStart the sheet
 * is forced fully expanded and made unhideable, so swiping cannot close it.
 */
package ro.calmero.android.cleancode.user._consent.google_ads

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.databinding.ViewGoogleAdsConsentDialogBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager

class GoogleAdsConsentBottomSheetDialog: BottomSheetDialogFragment() {

    /**
     * FragmentManager throws IllegalStateException when a transaction is committed after state was
     * saved; here that exception is swallowed and the sheet is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (_: IllegalStateException) {
        }
    }

    private var listener: OnDismissedListener? = null
    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun withListener(listener: OnDismissedListener): GoogleAdsConsentBottomSheetDialog {
        this.listener = listener
        return this
    }

    private val remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()
    /**
     * Read once per fragment instance; later remote config changes do not affect a sheet that
     * already exists.
     */
    private val showDismissButton: Boolean = remoteConfigAdapter.getBoolean("google_consent_x_button")

    /**
     * Lazy because requireContext throws until the fragment is attached; the manager is first used
     * inside a click handler.
     */
    private val googleConsentManager: GoogleAdsConsentManager by lazy {
        provideGoogleAdsConsentManager(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ViewGoogleAdsConsentDialogBinding.inflate(inflater, container, false)

        binding.tvContent.run {
            movementMethod = LinkMovementMethod.getInstance()
            text = context.getString(R.string.google_ads_dialog_consent_body).fromHtml()
        }

        binding.divider.visibility = if (showDismissButton) View.VISIBLE else View.GONE
        binding.btnClose.run {
            visibility = if (showDismissButton) View.VISIBLE else View.GONE
            setOnClickListener {
                // Closing with the X counts as accepting every consent type, with the tracked
                // action "x".
                googleConsentManager.acceptAll()
                trackAction("x")
                dismiss()
            }
        }
        binding.btnSeeDetails.setOnClickListener { view ->
            // start activity with details
            view.context.startActivity(GoogleAdsConsentActivity.getStartIntent(view.context))
            trackAction("details")
            dismiss()
        }
        binding.btnAcceptAll.setOnClickListener {
            googleConsentManager.acceptAll()
            trackAction("yes")
            dismiss()
        }
        binding.btnRejectAll.setOnClickListener {
            googleConsentManager.denyAll()
            trackAction("no")
            dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog created by BottomSheetDialogFragment is a BottomSheetDialog, so this cast
        // reaches its behavior; it runs in onStart, once the dialog exists.
        val behavior: BottomSheetBehavior<FrameLayout> = (dialog as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isFitToContents = true
        behavior.isHideable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to be called before the dialog is created, which is why it is here in
        // onCreate; isCancelable false blocks Back and outside taps.
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle)
        isCancelable = false
    }

    override fun dismiss() {
        // Each button path calls this override, so the listener fires after every button press.
        super.dismiss()
        listener?.onDismissed()
    }

    private fun trackAction(actionName: String) {
        // Every action shares the event name "modal_first_screen"; only the "action" value tells
        // them apart.
        TrackingManager.trackEvent(
            "modal_first_screen",
            mapOf(
                "action" to actionName,
            )
        )
    }

    companion object {
        fun newInstance() = GoogleAdsConsentBottomSheetDialog()
    }

    interface OnDismissedListener {
        fun onDismissed()
    }
}
