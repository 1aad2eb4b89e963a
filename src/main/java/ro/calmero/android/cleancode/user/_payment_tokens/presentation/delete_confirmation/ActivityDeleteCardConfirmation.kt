/*
 * Hosts the card deletion confirmation screen. Callers build the launch intent from a
 * DeleteCardConfirmationArgs, and the activity rebuilds those args from its extras on first use.
 * Its init places a DeleteCardConfirmationFragment carrying the same args into the container.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity

class ActivityDeleteCardConfirmation : NavigatingEmagActivity() {

//     ------------------------------------------------------------------------ FIELDS  -----------------------------------------

    companion object {
        @JvmStatic
        fun getStartIntent(ctx: Context, args: DeleteCardConfirmationArgs) =
            Intent(ctx, ActivityDeleteCardConfirmation::class.java).also {
                // The args travel as intent extras so the activity can read them back through
                // args.
                it.putExtras(args.toBundle())
            }

    }

//     ------------------------------------------------------------------------ POJOS (1) -----------------------------------------

    val args: DeleteCardConfirmationArgs by lazy { DeleteCardConfirmationArgs.fromBundle(intent?.extras) }

//     ------------------------------------------------------------------------ INHERITED FUNCTIONS (2) -----------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses the base class overload that takes a layout resource; that layout must contain
        // R.id.container for init.
        super.onCreate(savedInstanceState, R.layout.activity_delete_card_confirmation)
    }

//     ------------------------------------------------------------------------ EMAG FUNCTIONS (3) -----------------------------------------

    override fun init() {
        super.init()
        // replace keeps a single confirmation fragment in the container, and commitNow applies it
        // synchronously, so the fragment exists before init returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, DeleteCardConfirmationFragment.newInstance(args)).commitNow()
    }
}
