/*
 * Shows API notifications to the user and converts an ApiResponse to BaseResponseEmag by
 * serializing it to JSON and parsing it back.
 */
package ro.calmero.android.cleancode._common.network

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import ro.calmero.android.cleancode._common.error.dialog.EmagAlertDialog
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.responses.BaseResponseEmag

fun List<ApiNotification>.display(ctx: Context){
    // map is used only for its side effects: each notification with a non-null message is shown,
    // and those without a message are skipped.
    this.map {
        when(it.type){
            ApiNotificationType.Success -> {
                it.message?.let { message -> Toast.makeText(ctx, message, Toast.LENGTH_LONG).show() }
            }
            ApiNotificationType.Info -> {
                it.message?.let { message -> Toast.makeText(ctx, message, Toast.LENGTH_LONG).show() }
            }
            // Errors open an alert dialog, while Success and Info show long toasts; any other type
            // is ignored.
            ApiNotificationType.Error -> {
                it.message?.let { message ->
                    EmagAlertDialog.show(
                        context = ctx,
                        message = message
                    )
                }
            }
            else -> {}
        }
    }
}

fun ApiResponse<*>.toDeprecatedResponse(): BaseResponseEmag?{
    return try {
        Gson().let{
            // Fields carry over by matching JSON names; fields that do not match are dropped.
            it.fromJson(it.toJson(this), BaseResponseEmag::class.java)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

}
