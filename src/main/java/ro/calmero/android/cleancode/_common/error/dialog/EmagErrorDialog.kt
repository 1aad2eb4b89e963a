/*
 * Builds and shows an error alert in the app's error dialog style, with an HTML-rendered message
 * and one OK button. Because the dialog is not cancelable, back press and outside touches do not
 * close it.
 */
package ro.calmero.android.cleancode._common.error.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.fromHtml

class EmagErrorDialog {

    companion object {

        fun show(
            context: Context,
            message: String,
            onPositiveClick: ((DialogInterface) -> Unit)? = null
        ) {
            createDialog(context, message, onPositiveClick).show()
        }

        private fun createDialog(
            context: Context,
            message: String,
            onPositiveClick: ((DialogInterface) -> Unit)? = null
        ): AlertDialog {
            return AlertDialog.Builder(context, R.style.eMAG_Error_Dialog)
                .setMessage(message.fromHtml())
                .setPositiveButton(R.string.ok) { di, _ ->
                    onPositiveClick?.invoke(di)
                }
                .setCancelable(false)
                .create()
        }
    }
}
