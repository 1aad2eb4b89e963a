/*
 * Shows a dialog that asks for a whole-number donation amount and reports it to a listener.
 * newInstance stores the donation data in the arguments bundle, and onCreate reads it back so the
 * dialog can show the icon, title and info message. As the user types, the apply button is enabled
 * or disabled. The amount is submitted either with the apply button or with the keyboard's Go
 * action, and both call the callback and dismiss. Cancel reports a cancel instead. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.cart_new

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.presentation.view.regular.SetCustomDonationDialog
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartDonation
import ro.calmero.android.databinding.DialogCustomDonationV2Binding
import ro.calmero.android.utils.NumberUtils

class DialogCustomDonation : DialogFragment(), TextView.OnEditorActionListener {

    private var _binding: DialogCustomDonationV2Binding? = null
    /**
     * Valid only while the view exists; reading it before onCreateView or after onDestroyView
     * throws through !!.
     */
    private val binding get() = _binding!!

    var donationData: DisplayableCartDonation? = null

    /**
     * Not kept in the arguments, so a fragment recreated by the system starts with null here.
     * Until the caller sets it again, the ?. calls do nothing.
     */
    var callback: SetCustomDonationDialog.CustomDonationListener? = null

    companion object {
        private val layoutId = R.layout.dialog_custom_donation_v2
        private const val keyData = "data"

        fun newInstance(donationData: DisplayableCartDonation): DialogCustomDonation {
            val dialogCustomDonation =
                DialogCustomDonation()
            val arguments = Bundle()
            // Keeping the data in the arguments lets it survive recreation; onCreate reads it back
            // into donationData.
            arguments.putParcelable(keyData, donationData)
            dialogCustomDonation.arguments = arguments
            return dialogCustomDonation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set here so that it is already in place when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog_NinetyPercent)
        donationData = arguments?.getParcelable(keyData)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DialogCustomDonationV2Binding.inflate(LayoutInflater.from(activity), container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            ivDonationImage.setImageAndVisibility(donationData?.icon, View.GONE)
            tvDonationTitle.setTextAndVisibility(donationData?.title)
            tvDonationSubTitle.setTextAndVisibility(donationData?.infoMessage)
            tieDonation.apply {
                setOnEditorActionListener(this@DialogCustomDonation)
                addTextChanged(this@DialogCustomDonation::updateUiBasedOnInput)
            }

            btnApply.setOnClickListener {
                // Like the keyboard path, this trims the text; input that fails to parse shows the
                // error and disables apply, leaving the dialog open.
                binding.tieDonation.text.toString().trim().toIntOrNull()?.let { value ->
                    callback?.onSetCustomDonation(value)
                    dismiss()
                } ?: run {
                    showDonationError()
                    setEnabledSubmit(false)
                }
            }

            btnCancel.setOnClickListener {
                callback?.onCancelCustomDonation()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the view
        // hierarchy.
        _binding = null
    }

    private fun updateUiBasedOnInput(input: Editable) {
        // There is no trim here, unlike the submit paths. So " 50" gives null, while "50" enables
        // apply and "-5" disables it.
        val value = input.toString().toIntOrNull()
        when {
            value == null -> {
                // Empty or non-numeric text leaves the apply button in whatever state it already
                // had.
                clearDonationError()
            }
            NumberUtils.isNegative(value) -> {
                setEnabledSubmit(false)
                showDonationError()
            }
            else -> {
                clearDonationError()
                setEnabledSubmit(true)
                clearDonationError()
            }
        }
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Go action is consumed; returning false lets other actions keep their default
        // handling.
        if (EditorInfo.IME_ACTION_GO == actionId) {
            applyDonationValue()
            return true
        }

        return false
    }

    private fun applyDonationValue() {
        // Trims first, so " 50 " applies 50. A negative value is rejected, as with the apply button.
        binding.tieDonation.text.toString().trim().toIntOrNull()?.takeUnless { NumberUtils.isNegative(it) }?.let {
            callback?.onSetCustomDonation(it)
            dismiss()
        } ?: run {
            showDonationError()
            setEnabledSubmit(false)
        }
    }

    private fun setEnabledSubmit(isEnabled: Boolean) {
        // The button is re-enabled only by updateUiBasedOnInput, once a non-negative number is
        // typed.
        binding.btnApply.isEnabled = isEnabled
    }

    private fun clearDonationError() {}

    private fun showDonationError() {}

}
