/*
 * Shows the confirmation screen after opt-in, with its title and button text taken from the
 * ActivityMFA argument labels; the button finishes the host activity and ends the flow.
 */
package ro.calmero.android.cleancode.login.presentation.view.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment

class FragmentMFAOptInSuccess : EmagFragment() {

    private val safeArgs by lazy { ActivityMFA.Args.fromBundle(arguments) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_mfa_opt_in_success).apply {
        // If labels is null, both texts are set to null, so the TextViews show empty text.
        findViewById<TextView>(R.id.tvTitle).text = safeArgs.labels?.success
        findViewById<TextView>(R.id.btnStartShopping).apply {
            text = safeArgs.labels?.continueShopping
            setOnClickListener {
                this@FragmentMFAOptInSuccess.activity?.finish()
            }
        }
    }
}
