/*
 * A dialog that asks whether the user is over 18, using an over-18 button and an under-18 button.
 * Each button reports true or false to adultConsentListener, if one is set, and then dismisses the
 * dialog. The binding exists only from onCreateView to onDestroyView. The listener is a plain
 * field, so it is not restored when the fragment is recreated.
 */
package ro.calmero.android.cleancode.adult_consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.DarkThemeUtil
import ro.calmero.android.databinding.DialogAdultConsentBinding
import ro.calmero.android.utils.ViewUtils

class DialogAdultConsent : DialogFragment() {

    private var _binding: DialogAdultConsentBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding: DialogAdultConsentBinding get() = _binding!!

    var adultConsentListener: AdultConsentListener? = null

    companion object {
        fun newInstance() = DialogAdultConsent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_AdultConsent)
        // Back presses and outside touches do nothing, so only the two buttons close the dialog.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogAdultConsentBinding.inflate(inflater, container, false)

        // The status-bar look follows the app's dark-theme flag. If the dialog or its window does
        // not exist yet, this step is skipped.
        if (DarkThemeUtil.darkThemeModeEnabled) {
            dialog?.window?.decorView?.let { ViewUtils.clearLightStatusBar(it) }
        } else {
            dialog?.window?.decorView?.let { ViewUtils.setLightStatusBar(it) }
        }

        _binding = binding
        // An alpha of 242 out of 255 makes the container background about 95% opaque.
        binding.llContainer.background.alpha = 242
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOver18.setOnClickListener {
            adultConsentListener?.onAdultConsentAccepted(true)
            dismiss()
        }

        binding.btnUnder18.setOnClickListener {
            adultConsentListener?.onAdultConsentAccepted(false)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view binding so the fragment does not hold the destroyed view
        // hierarchy.
        _binding = null
    }

    interface AdultConsentListener {
        fun onAdultConsentAccepted(hasAdultConsent: Boolean)
    }

}
