/*
 * Handles FCM callbacks on top of the Parse FCM service. On a new token it passes the token to
 * CoreClient in a coroutine, enqueues EmagFCMSyncService with it, and subscribes to the
 * remote-config topic. Incoming messages are routed by their data keys. A remote-config flag marks
 * the cached config dirty, a conversation id posts a chat notification on its own channel, and
 * anything else goes to Parse's default handling. The coroutine scope uses the Main dispatcher and
 * is cancelled in onDestroy.
 */
package ro.calmero.android.cleancode.push.domain.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.parse.ParseNotificationManager
import com.parse.fcm.ParseFirebaseMessagingService
import com.salesforce.android.smi.core.CoreClient
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ro.calmero.android.R
import ro.calmero.android.activities.LoadingActivity
import ro.calmero.android.cleancode._common.di.Injection

class EmagFirebaseMessagingService : ParseFirebaseMessagingService() {

    companion object {
        /**
         * This is also the extra name that carries the conversation id on the LoadingActivity
         * intent.
         */
        const val KEY_CHAT_CONVERSATION_ID = "conversation_id"
        const val CHANNEL_ID_CHAT = "eMAG-CHAT-NOTIFICATIONS"
        private const val KEY_IS_REMOTE_CONFIG_UPDATED = "is_remote_config_updated"

        private const val TOPIC_REMOTE_CONFIG_UPDATES = "PUSH_RC"
    }

    /**
     * Under a SupervisorJob, one failed child does not cancel the others. Cancelling it in
     * onDestroy stops any CoreClient call still pending.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The call is launched, not made inline, so it runs on the main thread and is dropped if
        // the service is destroyed first.
        scope.launch {
            CoreClient.provideDeviceToken(applicationContext, token)
        }

        EmagFCMSyncService.start(applicationContext, token)

        // The subscription is repeated on every token refresh, so it also applies to the new
        // token.
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_REMOTE_CONFIG_UPDATES)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The remote-config check comes first. A message with both keys only marks the cache, and
        // chat messages never reach Parse's handler.
        if (remoteMessage.data.containsKey(KEY_IS_REMOTE_CONFIG_UPDATED)) {
            val remoteConfigRepository = Injection
                .provideRemoteConfigRepository()
            // Only the flag is set here; nothing is fetched.
            remoteConfigRepository.isLocalCacheDirty = true
        } else {
            if (remoteMessage.data.containsKey(KEY_CHAT_CONVERSATION_ID)) {
                // If building or posting the chat notification fails, the error is dropped and the
                // message is not passed to Parse either.
                try {
                    postChatNotification(remoteMessage)
                } catch (ignored: Exception) {
                }
            } else {
                super.onMessageReceived(remoteMessage)
            }
        }
    }

    /**
     * This runs before every chat notification. If getSystemService returns null, the channel is
     * quietly not created.
     */
    private fun createNotificationChannel(notificationChanel: NotificationChannel) {
        val notificationManager: NotificationManager? =
            getSystemService<NotificationManager>(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(notificationChanel)
    }

    fun getChatNotificationChannel(): NotificationChannel {
        val name = getString(R.string.chanel_name_chat_notifications)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        return NotificationChannel(CHANNEL_ID_CHAT, name, importance)
    }

    fun postChatNotification(remoteMessage: RemoteMessage) {
        //Create eMAG-CHAT-NOTIFICATIONS channel
        createNotificationChannel(getChatNotificationChannel())

        // A random id means each chat notification is shown on its own instead of replacing the
        // previous one.
        val notificationId = Random().nextInt()
        // With no notification payload, the title falls back to the app name and the text stays
        // null.
        val title = remoteMessage.notification?.title
            ?: applicationContext.getString(R.string.app_name)
        val message = remoteMessage.notification?.body

        val intent = Intent(this, LoadingActivity::class.java).apply {
            putExtra(KEY_CHAT_CONVERSATION_ID, remoteMessage.data[KEY_CHAT_CONVERSATION_ID])
            action = Intent.ACTION_VIEW
        }

        val pendingIntent =
            TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(intent)
                // The notification id as request code gives each chat notification its own
                // PendingIntent, so FLAG_UPDATE_CURRENT keeps its own conversation id.
                getPendingIntent(
                    /* requestCode = */ notificationId,
                    /* flags = */
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            }

        // PRIORITY_MAX only affects pre-Oreo devices; on newer ones the channel's default
        // importance decides.
        val notification =
            NotificationCompat.Builder(this, CHANNEL_ID_CHAT)
                .setSmallIcon(R.drawable.notification_statusbar_emag)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()

        ParseNotificationManager.getInstance()
            .showNotification(this, notification, notificationId)
    }

    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
    }
}
