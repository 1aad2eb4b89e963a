/*
 * Shows a dialog explaining why a payment method can't be used, built from a
 * PaymentInfoInactiveReason that newInstance stores in the fragment arguments. Once the view
 * exists, the reason's title and message fill two text views and each of its actions becomes an
 * inflated button added to a container. A button's type picks its colours, and its action string
 * decides what a click does. Clicks go to the optional listener, which is kept only in a field and
 * not in the arguments, and every recognized action closes the dialog.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.databinding.DialogPaymentMethodUnavailableBinding
import ro.calmero.android.holders.Action
import ro.calmero.android.holders.PaymentInfoInactiveReason

class PaymentMethodUnavailableDialog : DialogFragment() {

    private var _binding: DialogPaymentMethodUnavailableBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding: DialogPaymentMethodUnavailableBinding get() = _binding!!
    /**
     * Read lazily on first use; a missing argument, or one of another type, gives null, and then
     * onViewCreated leaves the layout empty.
     */
    private val inactiveReason: PaymentInfoInactiveReason? by lazy { arguments?.getSerializable(INACTIVE_REASON_KEY) as? PaymentInfoInactiveReason }
    var listener: UnavailablePaymentMethodListener? = null

    companion object {
        private const val INACTIVE_REASON_KEY = "inactive_reason_key"

        fun newInstance(inactiveReason: PaymentInfoInactiveReason) =
            PaymentMethodUnavailableDialog().apply {
                arguments = Bundle().apply { putSerializable(INACTIVE_REASON_KEY, inactiveReason) }
            }
    }

    interface UnavailablePaymentMethodListener {
        fun openDeeplink(deeplink: String)
        fun acceptWalletAgreement()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the title bar and applies the dialog style resource used for this dialog.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog_NinetyPercent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPaymentMethodUnavailableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inactiveReason?.apply {
            binding.tvTitle.setTextAndVisibility(title?.fromHtml())
            binding.tvMessage.setTextAndVisibility(message?.fromHtml())
            // A null action list adds no buttons.
            addButtons(actions.orEmpty())
        }
    }

    private fun addButtons(actions: List<Action>) {
        actions.forEach { btnInfo ->
            binding.llContainer.addView(createAndBindActionButton(btnInfo))
        }
    }

    /**
     * Inflates a fresh button for each action; if the layout's root is not an AppCompatButton,
     * this returns null instead of a button.
     */
    private fun createAndBindActionButton(actionInfo: Action): AppCompatButton? {
        return (LayoutInflater.from(context).inflate(
            R.layout.include_payment_method_unavailable_action_button, null, false
        ) as? AppCompatButton)?.apply {
            text = actionInfo.label
            // Any type other than "blue" or "grey" keeps the colours defined in the button layout.
            when (actionInfo.type) {
                "blue" -> {
                    backgroundTintList =
                        ColorStateList.valueOf(context.getColorCompat(R.color.primary))
                    setTextColor(ColorStateList.valueOf(context.getColorCompat(R.color.white)))
                }

                "grey" -> {
                    backgroundTintList =
                        ColorStateList.valueOf(context.getColorCompat(R.color.widget_background))
                    setTextColor(ColorStateList.valueOf(context.getColorCompat(R.color.primary_text)))
                }
            }
            setOnClickListener { handleBtnAction(actionInfo) }
        }
    }


    /**
     * Action strings other than the three below are ignored, and the dialog stays open.
     */
    private fun handleBtnAction(actionInfo: Action) {
        when (actionInfo.action) {
            "confirm" -> {
                listener?.acceptWalletAgreement()
                dismiss()
            }
            "link" -> {
                // A link with no url still closes the dialog but does not notify the listener.
                actionInfo.url?.let { listener?.openDeeplink(it) }
                dismiss()
            }
            "close" -> dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
