/*
 * Extension overloads that let a Context or a Fragment show the error dialog from a literal
 * message or a string resource id. Every overload ends in the Context String version.
 */
@file:JvmName("EmagErrorDialogKt")

package ro.calmero.android.cleancode._common.error.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment

fun Context.showErrorDialog(
    message: String,
    onPositiveClick: ((DialogInterface) -> Unit)? = null
) {
    EmagErrorDialog.show(this, message, onPositiveClick)
}

fun Context.showErrorDialog(
    message: Int,
    onPositiveClick: ((DialogInterface) -> Unit)? = null
) {
    showErrorDialog(getString(message), onPositiveClick)
}

fun Fragment.showErrorDialog(
    message: String,
    onPositiveClick: ((DialogInterface) -> Unit)? = null
) {
    // A fragment that is not attached has a null context, so nothing is shown.
    context?.showErrorDialog(message, onPositiveClick)
}

fun Fragment.showErrorDialog(
    message: Int,
    onPositiveClick: ((DialogInterface) -> Unit)? = null
) {
    // Resolving the id needs an attached fragment, because Fragment.getString throws without a
    // host.
    showErrorDialog(getString(message), onPositiveClick)
}
