/*
 * Collects a whole-number donation amount in an alert dialog and reports it, or a cancellation, to
 * a CustomDonationListener. Each text change reparses the field and toggles the red error state
 * and the Apply button. The button exists only after onStart, so the last requested state is kept
 * in submitEnabled and applied there. Apply and the keyboard GO action both go through
 * applyDonationValue, which parses again before notifying the listener.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.cleancode._common.extensions.backgroundTintListColor
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.utils.NumberUtils

class SetCustomDonationDialog : DialogFragment(), TextView.OnEditorActionListener {

    private lateinit var tilInput: TextInputLayout
    private lateinit var etInput: EditText
    private var tvDonationError: AppCompatTextView? = null

    private var callback: CustomDonationListener? = null

    private var btnPositiveAction: Button? = null
    /**
     * Last state requested through setEnabledSubmit; it starts false, so Apply stays disabled
     * until a valid number is typed.
     */
    private var submitEnabled: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed to setCallback before attach is kept. Only otherwise must the host
        // context implement the interface, or attaching fails with ClassCastException.
        if (callback == null) {
            callback = context as? CustomDonationListener
                    ?: throw ClassCastException(context.toString() + " must implement " + CustomDonationListener::class.java.simpleName)
        }
    }

    override fun onDetach() {
        // This also drops a listener set through setCallback, so a later reattach falls back to
        // the context.
        callback = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog as? AlertDialog
        dialog?.let {
            // The dialog is shown by super.onStart, so the positive button can be looked up only
            // from here on.
            val positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE) as Button
            val context = positiveBtn.context
            with(positiveBtn) {
                setTextColor(ContextCompat.getColorStateList(context, R.color.dialog_color))
            }
            btnPositiveAction = positiveBtn
            // Reapplies any state the text watcher set before the button existed.
            setEnabledSubmit(submitEnabled)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        val dialogView = layoutInflater.inflate(R.layout.dialog_custom_donation, null)
        tilInput = dialogView.findViewById(R.id.til_dialog_custom_donation_input)
        etInput = dialogView.findViewById(R.id.et_dialog_custom_donation_input)
        tvDonationError = dialogView.findViewById(R.id.tv_donation_error)

        etInput.setOnEditorActionListener(this)
        // Runs updateUiBasedOnInput on each edit, so the button and error view follow the text.
        etInput.addTextChanged(::updateUiBasedOnInput)

        return AlertDialog.Builder(requireContext(), R.style.Theme_eMAG_AlertDialog_Donation)
                .setTitle(getString(R.string.donation_dialog_title))
                .setView(dialogView)
                .setPositiveButton(R.string.apply) { _, _ -> applyDonationValue() }
                .setNegativeButton(R.string.btn_cancel) { _, _ -> cancelDonation() }
                .create()
    }

    private fun updateUiBasedOnInput(input: Editable) {
        try {
            // The text is parsed without trimming. "12" enables Apply and "-3" disables it with
            // the error shown. "" disables it with no error, while "abc", "-", " 12" or a value
            // beyond Int range throw and disable it with the error shown.
            val inputValue = input.toString().toInt()
            if (NumberUtils.isNegative(inputValue)) {
                setEnabledSubmit(false)
                showDonationError()
            } else {
                setEnabledSubmit(true)
                hideDonationError()
            }
        } catch (ex: Exception) {
            setEnabledSubmit(false)
            if (input.isNotEmpty()) {
                showDonationError()
            } else {
                hideDonationError()
            }
        }
    }

    private fun showDonationError() {
        tvDonationError?.show()
        etInput.backgroundTintListColor(R.color.emag_red)
    }

    private fun hideDonationError() {
        tvDonationError?.hide()
        etInput.backgroundTintListColor(R.color.primary)
    }


    private fun applyDonationValue() {
        // Unlike the text watcher, this trims first, so " 12 " sent through GO is applied as 12
        // even while Apply is disabled.
        val input = etInput.text.toString().trim()
        try {
            val numberInput = input.toInt()
            // The sign is checked here too, because the GO action reaches this path even when
            // submit is disabled.
            if (NumberUtils.isNegative(numberInput)) {
                showDonationError()
                setEnabledSubmit(false)
                return
            }
            callback?.onSetCustomDonation(numberInput)
            etInput.hideIme()
            dismiss()
        } catch (ex: NumberFormatException) {
            showDonationError()
            setEnabledSubmit(false)
        }
    }

    private fun cancelDonation() {
        etInput.hideIme()
        callback?.onCancelCustomDonation()
        dismiss()
    }

    /**
     * Runs on back press or a touch outside. The negative button dismisses instead of cancelling,
     * so the listener hears one cancel per close.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.onCancelCustomDonation()
        super.onCancel(dialog)
    }

    private fun setEnabledSubmit(enabled: Boolean) {
        submitEnabled = enabled
        btnPositiveAction?.apply {
            isEnabled = enabled
        }
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only GO is consumed, and it ignores whether Apply is disabled; other actions return
        // false so default editor handling continues.
        return if (EditorInfo.IME_ACTION_GO == actionId) {
            applyDonationValue()
            true
        } else false
    }

    /**
     * Returns this for chaining; when set before attach, onAttach keeps it instead of requiring
     * the context to implement the listener.
     */
    fun setCallback(newCallback: CustomDonationListener): SetCustomDonationDialog {
        this.callback = newCallback
        return this
    }

    interface CustomDonationListener {
        /**
         * Receives the parsed amount once it has passed the sign check in applyDonationValue.
         */
        fun onSetCustomDonation(value: Int)
        fun onCancelCustomDonation()
    }
}
