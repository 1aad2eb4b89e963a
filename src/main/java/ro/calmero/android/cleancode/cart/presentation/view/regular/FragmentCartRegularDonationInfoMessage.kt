/*
 * Given a context, shows an untitled alert with the donation item's info message and an OK button
 * that closes it through the shared dismiss listener. A null message stops the chain at the safe
 * call, and an empty one is dropped by takeUnless, so no dialog appears in either case.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context

import androidx.appcompat.app.AlertDialog

import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.donation.CartDonationItemHolder

internal class FragmentCartRegularDonationInfoMessage(
    private val itemHolder: CartDonationItemHolder
) : (Context) -> Unit by {
    itemHolder.item
        .infoMessage
        ?.takeUnless { it.isNullOrEmpty() }
        ?.let { message ->
            AlertDialog.Builder(it, R.style.Theme_eMAG_AlertDialog)
                .setTitle(null)
                .setMessage(message)
                .setNeutralButton(R.string.ok, FragmentCartRegularDonationInfoDismiss)
                .create()
                .show()
        }
}
