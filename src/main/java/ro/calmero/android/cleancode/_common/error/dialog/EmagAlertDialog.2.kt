package ro.calmero.android.cleancode._common.error.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.showAlertDialog(message: String, onPositiveClick: ((DialogInterface) -> Unit)? = null) =
    EmagAlertDialog.show(this, message, onPositiveClick)

/**
 * The resource is resolved here so that both overloads end in the same String-based dialog call.
 */
fun Context.showAlertDialog(@StringRes message: Int, onPositiveClick: ((DialogInterface) -> Unit)? = null) =
    showAlertDialog(getString(message), onPositiveClick)

fun Fragment.showAlertDialog(message: String, onPositiveClick: ((DialogInterface) -> Unit)? = null) {
    // When the fragment is not attached, context is null and no dialog is shown, with no error.
    context?.showAlertDialog(message, onPositiveClick)
}

fun Fragment.showAlertDialog(@StringRes message: Int, onPositiveClick: ((DialogInterface) -> Unit)? = null) =
    showAlertDialog(getString(message), onPositiveClick)
