/*
 * Stateless dialog click listener that dismisses its dialog, whichever button index it receives.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.DialogInterface

internal object FragmentCartRegularDonationInfoDismiss : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
