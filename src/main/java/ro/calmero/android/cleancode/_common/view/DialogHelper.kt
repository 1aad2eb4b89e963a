/*
 * Builds and shows non-cancelable alert dialogs with HTML-formatted messages in one app dialog
 * style. One form always has an OK button, and the other has optional positive and negative
 * buttons with labels from the caller. Each function shows a dialog only when isAlive() passes for
 * the context cast to AppCompatActivity. The extension forms pass their receiver on as the
 * context.
 */
package ro.calmero.android.cleancode._common.view

import android.content.Context
import android.text.Html
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.isAlive

/**
 * Because setCancelable(false) is set, back presses and outside taps do not dismiss the dialog,
 * and onClick, when given, runs when OK is tapped.
 */
fun showDialog(ctx: Context, content: String, onClick: (() -> Unit)? = null) {
    if ((ctx as? AppCompatActivity).isAlive()) {
        AlertDialog.Builder(ctx, R.style.EmagDialogDayNight).setMessage(Html.fromHtml(content))
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ ->
                onClick?.invoke()
            }
            .show()
    }
}

fun showNewDialog(
    ctx: Context,
    message: String,
    positive: String? = null,
    negative: String? = null,
    onClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
) {
    if ((ctx as? AppCompatActivity).isAlive()) {
        val builder =
            AlertDialog.Builder(ctx, R.style.EmagDialogDayNight).setMessage(Html.fromHtml(message))
                .setCancelable(false)

        // A null label leaves that button out, so with both labels null the dialog shows no
        // buttons.
        if (positive != null) {
            builder.setPositiveButton(positive) { _, _ -> onClick?.invoke() }
        }

        if (negative != null) {
            builder.setNegativeButton(negative) { _, _ -> onNegativeClick?.invoke() }
        }

        builder.show()
    }
}

/** Extension forms of [showDialog] and [showNewDialog], for callers that hold a context. */
@JvmName("showDialogOn")
fun Context.showDialog(content: String, onClick: (() -> Unit)? = null) = showDialog(this, content, onClick)

/**
 * The JvmName gives each extension a JVM method name that differs from its top-level twin, because
 * both would otherwise compile to static methods with the same parameter list, Context first.
 */
@JvmName("showNewDialogOn")
fun Context.showNewDialog(
    message: String,
    positive: String? = null,
    negative: String? = null,
    onClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
) = showNewDialog(this, message, positive, negative, onClick, onNegativeClick)

