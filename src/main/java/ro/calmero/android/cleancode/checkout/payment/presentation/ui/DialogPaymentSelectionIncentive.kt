/*
 * Shows a dialog with a title and text about a payment-method promotion. The static
 * displayIfNecessary builds a PaymentIncentive from the remote config adapter and shared
 * preferences. Only when that incentive's shouldDisplay is true does it create the dialog, with
 * the incentive parceled into the arguments, and add it. onCreate reads the parcel back into data,
 * and onCreateView then fills the title, the content and the dismiss button from it.
 */
package ro.calmero.android.cleancode.checkout.payment.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentIncentive

/**
 * Dialog with information about a possible promotion related to a payment method
 */
class DialogPaymentSelectionIncentive : DialogFragment() {

    private lateinit var data: PaymentIncentive

    override fun onCreate(savedInstanceState: Bundle?) {

        // The style is set in onCreate, before the dialog itself is built, so the untitled style
        // and theme apply to it.
        setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_LargeScreen)

        super.onCreate(savedInstanceState)

        // The fallback covers arguments that are missing or hold another type, as when the
        // fragment is created without newInstance; data is then always set before onCreateView
        // reads the lateinit.
        data = (arguments?.getParcelable(keyPaymentIncentive) as? PaymentIncentive)
            ?: PaymentIncentive.getDefault()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_payment_selection_incentive, container, false)
            .apply {
                findViewById<AppCompatTextView>(R.id.tvTitle).text = data.title
                findViewById<AppCompatTextView>(R.id.tvContent).text = data.content
                findViewById<View>(R.id.btnDismiss).setOnClickListener {
                    dismiss()
                }
            }
    }

    companion object {

        private const val keyPaymentIncentive = "keyPaymentIncentive"

        /**
         * This is private, so the dialog is created only through displayIfNecessary.
         */
        private fun newInstance(data: PaymentIncentive) = DialogPaymentSelectionIncentive().apply {
            arguments = Bundle().apply {
                putParcelable(keyPaymentIncentive, data)
            }
        }

        fun displayIfNecessary(fragmentManager: FragmentManager) {

            val data = PaymentIncentive.create(
                RemoteConfigInjection.provideRemoteConfigAdapter(),
                Injection.provideSharedPreferences()
            )

            if (data.shouldDisplay) {
                newInstance(data).let {
                    // commitAllowingStateLoss lets the add go through even after the host saved
                    // its state, at the risk that the dialog is not restored.
                    fragmentManager
                        .beginTransaction()
                        .add(it, "DialogPaymentSelectionIncentive")
                        .commitAllowingStateLoss()
                }
            }
        }
    }
}
