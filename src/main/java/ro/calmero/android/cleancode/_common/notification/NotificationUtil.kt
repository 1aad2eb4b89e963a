/*
 * Extension functions that show a Notifications object to the user: errors of type generic become
 * dialogs, while info and success messages become long toasts with their text parsed as HTML. A
 * null list is skipped.
 */
package ro.calmero.android.cleancode._common.notification

import android.content.Context
import android.text.Html
import android.widget.Toast
import ro.calmero.android.cleancode._common.view.showDialog
import ro.calmero.android.holders.Message
import ro.calmero.android.holders.Notifications

fun Notifications.displayErrors(ctx: Context, onClick: (() -> Unit)? = null) {
    error?.filter { it.isOfType("generic") }?.forEach { message ->
        showDialog(ctx, message.message, onClick)
    }
}

fun Notifications.displayInfos(ctx: Context) {
    info?.forEach { message ->
        Toast.makeText(ctx, Html.fromHtml(message.message), Toast.LENGTH_LONG).show()
    }
}

fun Notifications.displaySuccess(ctx: Context) {
    success?.forEach { message ->
        Toast.makeText(ctx, Html.fromHtml(message.message), Toast.LENGTH_LONG).show()
    }
}

fun Notifications.displayAll(ctx: Context) {
    // Called without onClick, so showDialog receives null for it; the order runs errors, then
    // infos, then success.
    displayErrors(ctx)
    displayInfos(ctx)
    displaySuccess(ctx)
}

/**
 * Ignores case, so a type of "Generic" matches "generic".
 */
fun Message.isOfType(type: String) = this.type.equals(type, true)
