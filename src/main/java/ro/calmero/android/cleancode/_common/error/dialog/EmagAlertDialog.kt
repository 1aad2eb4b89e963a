/*
 * Shows an alert that cannot be cancelled, with one message and an OK button. The extension
 * functions take calls from a Context or a Fragment, with either a string or a string resource,
 * and all end in EmagAlertDialog.show, which builds the dialog and shows it at once.
 */
package ro.calmero.android.cleancode._common.error.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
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
            createDialog(context, message, onPositiveClick).show()
        }

        private fun createDialog(
            context: Context,
            message: String,
            onPositiveClick: ((DialogInterface) -> Unit)? = null
        ): AlertDialog {
            // With setCancelable(false), back press and outside touches do not close it, so OK is
            // the only way out. OK runs onPositiveClick when it is non-null.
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

fun Context.showAlertDialog(message: String, onPositiveClick: ((DialogInterface) -> Unit)? = null) =
    EmagAlertDialog.show(this, message, onPositiveClick)

fun Context.showAlertDialog(@StringRes message: Int, onPositiveClick: ((DialogInterface) -> Unit)? = null) =
    showAlertDialog(getString(message), onPositiveClick)

fun Fragment.showAlertDialog(message: String, onPositiveClick: ((DialogInterface) -> Unit)? = null) {
    // A detached fragment has a null context, so this call does nothing and no dialog appears.
    context?.showAlertDialog(message, onPositiveClick)
}

/**
 * getString throws IllegalStateException on a detached fragment, so unlike the String overload
 * this one fails instead of doing nothing.
 */
fun Fragment.showAlertDialog(@StringRes message: Int, onPositiveClick: ((DialogInterface) -> Unit)? = null) =
    showAlertDialog(getString(message), onPositiveClick)
