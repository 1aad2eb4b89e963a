package ro.calmero.android.cleancode._common.error.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.fromHtml

/**
 * Generic alert dialog that displays a single message.
 */
class EmagAlertDialog {
    companion object {

        fun show(
            context: Context,
            message: String,
            onPositiveClick: ((dialog: DialogInterface) -> Unit)? = null
        ) {
            // Must be called with a context that can show windows, such as an Activity.
            createDialog(context, message, onPositiveClick).show()
        }

        private fun createDialog(
            context: Context,
            message: String,
            onPositiveClick: ((DialogInterface) -> Unit)? = null
        ): AlertDialog {
            // Not cancelable: it can only be closed through the OK button, which dismisses the
            // dialog whether or not a callback is given.
            return AlertDialog.Builder(context, R.style.eMAG_Error_Dialog)
                .setMessage(fromHtml(message))
                .setPositiveButton(
                    R.string.ok
                ) { dialog, _ ->
                    onPositiveClick?.invoke(
                        dialog
                    )
                }
                .setCancelable(false)
                .create()
        }
    }
}
