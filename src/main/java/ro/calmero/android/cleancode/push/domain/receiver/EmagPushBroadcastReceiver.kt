/*
 * Handles Parse push broadcasts: it turns the "com.parse.Data" JSON into a NotificationPush,
 * builds its own notification, and tracks when a push is received or opened. On receive, the
 * parsed payload is stored in pushNotification. When the payload names an icon or banner image,
 * both are downloaded in the background and the superclass receive step is deferred until the
 * bitmaps are stored in bitmaps. The overridden getNotification, getLargeIcon and
 * setBigStyleIfPossible read these two fields, so they must be set before super.onPushReceive
 * runs. On open, a payload with go_to launches LoadingActivity directly; otherwise the superclass
 * handles the open.
 */
package ro.calmero.android.cleancode.push.domain.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.google.gson.Gson
import com.parse.ParseInstallation
import com.parse.ParsePushBroadcastReceiver
import java.io.Serializable
import java.util.Random
import kotlin.Pair
import org.json.JSONException
import org.json.JSONObject
import ro.calmero.android.R
import ro.calmero.android.activities.LoadingActivity
import ro.calmero.android.holders.NotificationPush
import ro.calmero.android.logException
import ro.calmero.android.logIfNullOrEmpty
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.itemdecoration.NotificationUtils
import ro.calmero.android.utils.objects.tracking.TrackingManager

class EmagPushBroadcastReceiver : ParsePushBroadcastReceiver() {

    /**
     * Most recently parsed payload, written by onPushReceive and onPushOpen and read while
     * building the notification and handling an open; null until a payload parses.
     */
    private var pushNotification: NotificationPush? = null

    /**
     * First is the large icon, second the banner; stays null when the push has no image URLs or
     * until the background download calls back.
     */
    private var bitmaps: Pair<Bitmap?, Bitmap?>? = null
    private val bannerImage: Bitmap?
        get() {
            return bitmaps?.second
        }

    /**
     * Supplies PendingIntent request codes, so each notification gets its own PendingIntent
     * instead of FLAG_UPDATE_CURRENT replacing the extras of an earlier one that has an equal
     * intent and code.
     */
    private val random: Random = Random()
    private val gson: Gson = Gson()

    companion object {
        private const val TAG = "EmagBroadcastReceiver"

        const val CHANNEL_ID: String = "eMAG-All-Notifications"

        // Extra key under which the whole NotificationPush rides on the content intent built on
        // Android 12 and later.
        const val KEY_TRACK_PUSH_OPEN_DATA = "KEY_TRACK_PUSH_OPEN_DATA"

        fun trackPushOpen(context: Context, pushNotification: NotificationPush?) {
            pushNotification?.let { notification ->
                notification.id.takeIf { !it.isNullOrEmpty() }?.let { pushId ->
                    val installationId = ParseInstallation.getCurrentInstallation().installationId ?: ""
                    TrackingManager.trackNotificationOpenWithId(
                        ctx = context,
                        installationId = installationId,
                        notificationId = pushId
                    )
                }
                notification.uri.takeIf { !it.isNullOrEmpty() }?.let { uri ->
                    val referrer = Uri.parse(uri).getQueryParameter("ref")
                    TrackingManager.trackNotificationOpenWithReferrer(context, referrer, uri)
                }
            }
        }
    }

    /**
     * The payload is parsed before manualPushOpen, because that method reads pushNotification; a
     * parse failure is only printed, and the flow goes on with whatever the field held before.
     */
    override fun onPushOpen(context: Context, intent: Intent) {
        try {
            pushNotification = NotificationUtils.parseNotificationResponse(getPushDataFromIntent(intent))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // The superclass open handling runs only when no go_to target started LoadingActivity, so
        // the two launches never both happen.
        if (!manualPushOpen(context)) {
            super.onPushOpen(context, intent)
        }
        trackPushOpen(context, intent)
    }

    private fun trackPushOpen(context: Context, intent: Intent) {
        // Parse-Push Data is always serialized as json string.
        getPushDataFromIntent(intent)?.takeIf { !it.isNullOrEmpty() }?.let { pushData ->
            // Track the open by notification id, if the push carries one.
            trackPushOpenNotificationId(context, pushData)
            // Track the open by referrer, if the push carries a uri.
            trackPushOpenNotificationReferrer(context, pushData)
        }
    }

    /**
     * Parses the payload with Gson rather than NotificationUtils. A missing or empty id is logged
     * and nothing is tracked, and any parse or tracking exception is printed and swallowed.
     */
    private fun trackPushOpenNotificationId(ctx: Context, pushData: String) {
        try {
            val pushNotification = gson.fromJson(pushData, NotificationPush::class.java)
            val pushId = pushNotification.id.takeIf { !it.isNullOrEmpty() } ?: run {
                LogUtils.LOGE(TAG, "Invalid push ID")
                return
            }
            val installationId = ParseInstallation.getCurrentInstallation().installationId
            TrackingManager.trackNotificationOpenWithId(ctx, installationId, pushId)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * optString with a null fallback yields null for a missing "uri" key, which the emptiness
     * check then skips. Only JSONException is caught here, so an exception thrown while parsing
     * the uri or during tracking is not.
     */
    private fun trackPushOpenNotificationReferrer(ctx: Context, pushData: String) {
        try {
            JSONObject(pushData).also { jsonObject ->
                // If a uri is present, track the notification open with its "ref" parameter
                jsonObject.optString("uri", null)
                    .takeIf { !it.isNullOrEmpty() }?.let { uri ->
                        val referrer = Uri.parse(uri).getQueryParameter("ref")
                        TrackingManager.trackNotificationOpenWithReferrer(ctx, referrer, uri)
                    }
            }
        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
        }
    }

    /**
     * A parse failure leaves pushNotification as it was; the image check below then decides
     * between showing the notification at once and waiting for the download.
     */
    override fun onPushReceive(context: Context, intent: Intent) {

        try {
            intent.extras?.let { extras ->
                pushNotification = NotificationUtils.parseNotificationResponse(extras.getString("com.parse.Data"))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        val imageUrl = pushNotification?.image
        val bannerUrl = pushNotification?.banner_image

        // With no image URLs, the notification is built at once and bitmaps keeps its current
        // value.
        if (imageUrl.isNullOrEmpty() && bannerUrl.isNullOrEmpty()) {
            super.onPushReceive(context, intent)
            trackPushReceived(context, intent)
            return
        }

        val bitmapDownloadTask = BitmapDownloadTask(
            context.applicationContext,
            object : NotificationListener {
                override fun onBitmapsLoaded(bitmaps: Pair<Bitmap?, Bitmap?>) {
                    this@EmagPushBroadcastReceiver.bitmaps = bitmaps
                    // Calling the superclass here, on the download callback, is what lets
                    // getLargeIcon and bannerImage see the freshly downloaded bitmaps.
                    super@EmagPushBroadcastReceiver.onPushReceive(context, intent)
                }
            }
        )

        // imageUrl becomes urls[0] and bannerUrl becomes urls[1]; either one may be null when only
        // the other is set.
        bitmapDownloadTask.execute(imageUrl, bannerUrl)

        // Receipt is tracked right away, so in this path it is recorded before the notification
        // appears.
        trackPushReceived(context, intent)
    }

    /**
     * An empty push id is reported through logException, but tracking still runs with the empty
     * string; only a missing or empty payload skips tracking.
     */
    private fun trackPushReceived(context: Context, intent: Intent) {
        val pushData = getPushDataFromIntent(intent)
        pushData.logIfNullOrEmpty("Invalid push intent")
        pushData
            ?.takeIf { !it.isNullOrEmpty() }
            ?.let {
                val installationId = ParseInstallation.getCurrentInstallation().installationId
                val pushNotificationId = pushNotification?.id.orEmpty()
                pushNotificationId
                    .takeIf { it.isEmpty() }
                    ?.run { logException(IllegalArgumentException("Invalid pushId")) }
                TrackingManager.trackNotificationReceived(
                    ctx = context,
                    installationId = installationId,
                    pushId = pushNotificationId
                )
            }
    }

    private fun getPushDataFromIntent(intent: Intent?): String? {
        return intent?.extras?.getString("com.parse.Data")
    }

    /**
     * The manual builder is tried first. The superclass builder is used when no payload was parsed
     * or the manual build returned null, and the color is applied in either case.
     */
    override fun getNotification(context: Context, intent: Intent): NotificationCompat.Builder? {
        var notificationBuilder =
            pushNotification?.let { notificationData ->
                getManualNotification(
                    context = context,
                    intent = intent,
                    pushNotification = notificationData
                )
            }
        if (notificationBuilder == null) {
            notificationBuilder = super.getNotification(context, intent)
        }
        notificationBuilder?.let {
            NotificationUtils.setNotificationColor(context, it)
        }
        return notificationBuilder
    }

    /**
     * Always returns the same channel id, so every push shares one channel with default
     * importance.
     */
    override fun getNotificationChannel(context: Context, intent: Intent): NotificationChannel {
        val channelName = context.getString(R.string.channel_name)
        val channelDescription = context.getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(CHANNEL_ID, channelName, importance)
        notificationChannel.description = channelDescription
        return notificationChannel
    }

    /**
     * An empty or null title falls back to defaultTitle; a title of "" gives the app name.
     */
    private fun getNotificationTitle(pushNotification: NotificationPush, defaultTitle: String): String? {
        return pushNotification.title.takeIf { !it.isNullOrEmpty() } ?: defaultTitle
    }

    override fun getSmallIconId(context: Context, intent: Intent): Int {
        return R.drawable.notification_statusbar_emag
    }

    /**
     * Null when nothing was downloaded, which leaves the notification without a large icon.
     */
    override fun getLargeIcon(context: Context, intent: Intent): Bitmap? {
        return bitmaps?.first
    }

    /**
     * Returns true only when go_to is present. FLAG_ACTIVITY_NEW_TASK is required because a
     * receiver's context is not an Activity.
     */
    private fun manualPushOpen(context: Context): Boolean {
        val manuallyOpen = pushNotification?.go_to?.let {
            val intent = Intent(context, LoadingActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("pushData", it as Serializable)
            }
            context.startActivity(intent)
            true
        } ?: false
        return manuallyOpen
    }

    /**
     * Any exception while building is printed and turned into null, which makes getNotification
     * fall back to the superclass builder.
     */
    private fun getManualNotification(
        context: Context,
        intent: Intent,
        pushNotification: NotificationPush
    ): NotificationCompat.Builder? {
        try {

            val appName = context.getString(R.string.app_name)
            val contentTitle = getNotificationTitle(pushNotification = pushNotification, defaultTitle = appName)
            val contentText = pushNotification.message
            // The channel is created before the builder because the builder is bound to its id.
            val channel = getNotificationChannel(context, intent)
            createNotificationChannel(context, channel)

            val channelId = channel.id
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setSmallIcon(getSmallIconId(context, intent))
                .setLargeIcon(getLargeIcon(context, intent))
                .setDefaults(Notification.DEFAULT_ALL)

            val builderWithContentIntents = setNotificationContentAndDeleteIntents(notificationBuilder, context, intent)
            return setBigStyleIfPossible(builderWithContentIntents, contentText)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    /**
     * Separate random request codes keep the content and delete PendingIntents of this
     * notification apart from each other and from those of earlier notifications.
     */
    private fun setNotificationContentAndDeleteIntents(
        notificationBuilder: NotificationCompat.Builder,
        context: Context,
        intent: Intent
    ): NotificationCompat.Builder {
        val extras = intent.extras
        val notifyId = random.nextInt() // Random request code for the content intent
        val deleteNotifyId = random.nextInt()
        val packageName = context.packageName

        val deleteIntent = getDeleteIntent(extras, packageName)

        // From Android 12 the content intent opens LoadingActivity through a back stack and must
        // be declared immutable; earlier versions wrap the broadcast from getContentIntent.
        val pendingContentIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val pushData = Intent(context.applicationContext, LoadingActivity::class.java)
                // putExtra returns the same Intent, so this is true exactly when go_to is
                // non-null.
                val isDataValid = pushNotification?.go_to != null && pushData
                    .putExtra("pushData", pushNotification?.go_to as Serializable?) != null
                // Without go_to, the tap becomes an ACTION_VIEW on the push uri, and a null uri
                // parses to an empty Uri.
                if (!isDataValid) {
                    pushData.action = Intent.ACTION_VIEW
                    pushData.data = Uri.parse(pushNotification?.uri ?: "")
                }
                // The whole payload rides with the tap under KEY_TRACK_PUSH_OPEN_DATA, a
                // NotificationPush like the one the companion trackPushOpen accepts.
                pushData.putExtra(KEY_TRACK_PUSH_OPEN_DATA, pushNotification as Serializable?)

                TaskStackBuilder.create(context).run {
                    addNextIntentWithParentStack(pushData)
                    getPendingIntent(
                        notifyId,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            } else {
                PendingIntent.getBroadcast(
                    context,
                    notifyId,
                    getContentIntent(extras, packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        // Both branches use the same delete intent; only the mutability flag differs, because
        // Android 12 requires one.
        val pendingDeleteIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    deleteNotifyId,
                    deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    deleteNotifyId,
                    deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        return notificationBuilder
            .setContentIntent(pendingContentIntent)
            .setDeleteIntent(pendingDeleteIntent)
    }

    /**
     * A downloaded banner gets BigPictureStyle, with the large icon hidden in the expanded view
     * and the message as summary; if that throws, it falls through to the text styles.
     */
    private fun setBigStyleIfPossible(
        notificationBuilder: NotificationCompat.Builder,
        notificationMessage: String?
    ): NotificationCompat.Builder {
        val bannerImage = bannerImage
        if (bannerImage != null) {
            try {
                notificationBuilder.setStyle(
                    with(NotificationCompat.BigPictureStyle()) {
                        bigPicture(bannerImage)
                        bigLargeIcon(null as Bitmap?)
                        setSummaryText(notificationMessage)
                    }
                )
                return notificationBuilder
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        if (notificationMessage != null) {
            // Only messages longer than 38 characters get BigTextStyle: a 40-character message is
            // expanded, while one of 38 keeps the default one-line layout.
            val bigText = if (notificationMessage.length > 38) notificationMessage else null
            bigText?.let {
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(it))
            }
        }

        return notificationBuilder
    }

    private interface NotificationListener {
        fun onBitmapsLoaded(bitmaps: Pair<Bitmap?, Bitmap?>)
    }

    /**
     * Runs the two Glide loads one after another on the background thread, blocking on each;
     * onPostExecute then hands the pair to the listener on the main thread.
     */
    private class BitmapDownloadTask(
        private val context: Context,
        private val listener: NotificationListener?
    ) : AsyncTask<String?, Void?, Pair<Bitmap?, Bitmap?>>() {

        override fun doInBackground(vararg urls: String?): Pair<Bitmap?, Bitmap?> {
            // The icon is requested at the system large-icon size, while the banner keeps its
            // original size.
            val largeIconWidth = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
            val largeIconHeight = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
            val mainImageJob =
                try {
                    Glide.with(context).asBitmap().load(urls[0]).submit(
                        largeIconWidth,
                        largeIconHeight
                    ).get()
                } catch (exception: Exception) {
                    // A failed or null icon URL only empties the first slot; the banner is still
                    // attempted.
                    exception.printStackTrace()
                    null
                }
            val bannerImageJob =
                try {
                    Glide.with(context).asBitmap().load(urls[1]).submit(SIZE_ORIGINAL, SIZE_ORIGINAL).get()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    null
                }
            return mainImageJob to bannerImageJob
        }

        override fun onPostExecute(bitmaps: Pair<Bitmap?, Bitmap?>) {
            listener?.onBitmapsLoaded(bitmaps)
        }
    }
}
