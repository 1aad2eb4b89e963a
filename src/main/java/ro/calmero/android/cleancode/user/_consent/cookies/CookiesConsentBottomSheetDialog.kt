/*
 * Shows a bottom sheet that the user cannot cancel, which offers to accept or reject all cookies,
 * close it, or open the detailed consent activity. The view model is built with default args and a
 * manager from provideCookiesConsentManager, and it publishes a UI state. While the fragment is
 * started, that state fills the texts and expands the sheet, and an Error state dismisses the
 * sheet. Each button calls the model, sends a tracking event and dismisses the sheet. On dismiss,
 * the optional listener is told whether modal info had been shown.
 */
package ro.calmero.android.cleancode.user._consent.cookies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.user._consent.cookies.groups.CookiesConsentArgs
import ro.calmero.android.cleancode.user._consent.cookies.groups.CookiesConsentVM
import ro.calmero.android.databinding.ViewCookiesConsentDialogBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager

class CookiesConsentBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() = CookiesConsentBottomSheetDialog()
    }

    private var _binding: ViewCookiesConsentDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    interface OnDismissedListener { fun onDismissed(success: Boolean) }
    private var listener: OnDismissedListener? = null

    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException from the fragment manager is swallowed, so a failed show
        // displays nothing and the listener is never called.
        try { super.show(manager, tag) }
        catch (e: IllegalStateException) { }
    }

    /**
     * Returns this dialog, so it can be chained after newInstance before show.
     */
    fun withListener(listener: OnDismissedListener) = apply { this.listener = listener }

    private val cookiesConsentManager by lazy { provideCookiesConsentManager() }
    /**
     * Koin creates the view model lazily with an empty CookiesConsentArgs, and the consent manager
     * is only created when the model is first needed.
     */
    internal val model by viewModel<CookiesConsentVM> { parametersOf(CookiesConsentArgs(), cookiesConsentManager) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet starts hidden and is expanded only when ShowCookiesGroupInfo arrives, so the
        // loading state shows no empty texts.
        setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)
        // Needed so that links in the HTML description can be clicked.
        binding.tvContent.movementMethod = android.text.method.LinkMovementMethod.getInstance()

        binding.btnClose.setOnClickListener {
            model.dismiss()
            trackAction("x")
            dismiss()
        }
        binding.btnSeeDetails.setOnClickListener {
            it.context.startActivity(CookiesConsentActivity.getStartIntent(it.context))
            trackAction("details")
            dismiss()
        }
        binding.btnAcceptAll.setOnClickListener {
            model.acceptAll()
            trackAction("yes")
            dismiss()
        }
        binding.btnRejectAll.setOnClickListener {
            model.rejectAll()
            trackAction("no")
            dismiss()
        }

        // Collection runs only while the fragment is at least STARTED and restarts each time it
        // returns there, so the latest state is applied again.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { launch {
                model.uiState.collect {
                    when(it) {
                        is CookiesConsentVM.CookiesConsentUiState.ShowCookiesGroupInfo -> {
                            setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)

                            binding.tvContent.text = it.modalInfo?.description.orEmpty().fromHtml()
                            binding.tvTitle.text = it.modalInfo?.title
                            // The divider and the close button use the same flag, so they are
                            // shown or hidden together.
                            binding.divider.isVisible = it.modalInfo?.showCloseButton.normalize()
                            binding.btnClose.isVisible = it.modalInfo?.showCloseButton.normalize()
                            binding.btnSeeDetails.text = it.modalInfo?.buttonTextDetails
                            binding.btnAcceptAll.text = it.modalInfo?.buttonTextAccept
                            binding.btnRejectAll.text = it.modalInfo?.buttonTextReject
                        }
                        is CookiesConsentVM.CookiesConsentUiState.Error -> {
                            // The state is Error at this point, so the listener receives false.
                            dismiss()
                        }
                        is CookiesConsentVM.CookiesConsentUiState.Loading -> {
                        }
                        CookiesConsentVM.CookiesConsentUiState.Empty -> {
                        }
                    }
                }
            }
        }}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ViewCookiesConsentDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Casts dialog to BottomSheetDialog, so it needs the dialog to exist already, as it does by
     * onViewCreated.
     */
    internal fun setBottomSheetState(bottomSheetState: Int) {
        (dialog as BottomSheetDialog).behavior.apply {
            state = bottomSheetState
            isFitToContents = true
            isHideable = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle)
        // Back and outside taps cannot close the sheet, so only the buttons or an error dismiss
        // it.
        isCancelable = false
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss. The result is true only if the current state is
        // ShowCookiesGroupInfo: accepting after the info was shown gives true, and an Error
        // dismissal gives false.
        listener?.onDismissed(model.uiState.value is CookiesConsentVM.CookiesConsentUiState.ShowCookiesGroupInfo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }


    /**
     * Every button sends the same event name, and the action value is one of x, details, yes or
     * no.
     */
    private fun trackAction(actionName: String) {
        TrackingManager.trackEvent("modal_first_screen", mapOf("action" to actionName))
    }

}
