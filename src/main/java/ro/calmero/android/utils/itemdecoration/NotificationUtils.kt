package ro.calmero.android.utils.itemdecoration

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import ro.calmero.android.R
import ro.calmero.android.holders.NotificationPush

/**
 * Helpers for the push notifications the app builds itself.
 */
object NotificationUtils {

    /**
     * Reads the push payload; a null or blank payload gives null, and malformed JSON throws.
     */
    @JvmStatic
    fun parseNotificationResponse(data: String?): NotificationPush? =
        data?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, NotificationPush::class.java) }

    /**
     * Tints the notification with the app's primary colour.
     */
    @JvmStatic
    fun setNotificationColor(context: Context, builder: NotificationCompat.Builder) {
        builder.color = ContextCompat.getColor(context, R.color.primary)
    }
}
