package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import ro.calmero.android.deeplinks.DeepLinkHandler

/**
 * Kind of message a cart dialog shows; it picks the dialog icon.
 */
enum class DialogType(val iconResId: Int) {
    INFO(android.R.drawable.ic_dialog_info)
}

/**
 * Dialog and link helpers for the cart screen.
 */
object ContextUtils {

    /**
     * The dialog button: its label and what a tap on it does.
     */
    class ActionListener(val label: String, val onClick: (DialogInterface, Int) -> Unit)

    fun showDialog(ctx: Context, title: String?, message: String?, type: DialogType, action: ActionListener) {
        AlertDialog.Builder(ctx)
            .setIcon(type.iconResId)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(action.label) { dialog, which -> action.onClick(dialog, which) }
            .show()
    }

    fun handleDeeplink(ctx: Context, deeplink: String) {
        DeepLinkHandler.open(ctx, deeplink)
    }
}
