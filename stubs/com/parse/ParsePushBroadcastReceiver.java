// Stand-in for com.parse.ParsePushBroadcastReceiver of the Parse Android SDK (not served here).
// Push intents (RECEIVE, OPEN, DELETE, with the push JSON in the "com.parse.Data" extra) are handed
// to the overridable callbacks as in the SDK: a received push is turned into a notification by
// getNotification and posted; opening it starts the push's "uri" or the launcher activity.
package com.parse;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

public class ParsePushBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "com.parse.ParsePushReceiver";

    public static final String KEY_PUSH_CHANNEL = "com.parse.Channel";
    public static final String KEY_PUSH_DATA = "com.parse.Data";
    public static final String ACTION_PUSH_RECEIVE = "com.parse.push.intent.RECEIVE";
    public static final String ACTION_PUSH_OPEN = "com.parse.push.intent.OPEN";
    public static final String ACTION_PUSH_DELETE = "com.parse.push.intent.DELETE";

    /** Alerts longer than this get the expandable text style. */
    protected static final int SMALL_NOTIFICATION_MAX_CHARACTER_LIMIT = 38;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_RECEIVE.equals(action)) {
            onPushReceive(context, intent);
        } else if (ACTION_PUSH_OPEN.equals(action)) {
            onPushOpen(context, intent);
        } else if (ACTION_PUSH_DELETE.equals(action)) {
            onPushDismiss(context, intent);
        }
    }

    /** Builds the notification through getNotification and posts it; none is posted for null. */
    protected void onPushReceive(Context context, Intent intent) {
        if (intent.getStringExtra(KEY_PUSH_DATA) == null) {
            PLog.e(TAG, "Can not get push data from intent.", null);
            return;
        }
        // The SDK also sends the push's "action" field, when present, as a broadcast to this
        // package carrying the same extras, before the notification. This stub skips that, so such
        // pushes only notify.
        NotificationCompat.Builder builder = getNotification(context, intent);
        if (builder != null) {
            Notification notification = builder.build();
            ParseNotificationManager.getInstance().showNotification(context, notification);
        }
    }

    protected void onPushDismiss(Context context, Intent intent) {
    }

    /** Opens the push's "uri" if it has one, else the activity from getActivity. */
    protected void onPushOpen(Context context, Intent intent) {
        // The SDK also records the app open with ParseAnalytics here. Nothing is recorded in this
        // stub.
        String uri = null;
        JSONObject pushData = getPushData(intent);
        if (pushData != null) {
            uri = pushData.optString("uri", null);
        }
        Class<? extends Activity> cls = getActivity(context, intent);
        Intent activityIntent;
        if (uri != null) {
            activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        } else if (cls != null) {
            activityIntent = new Intent(context, cls);
        } else {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            activityIntent.putExtras(extras);
        }
        TaskStackBuilder stack = TaskStackBuilder.create(context);
        if (cls != null) {
            stack.addParentStack(new ComponentName(context, cls));
        }
        stack.addNextIntent(activityIntent);
        stack.startActivities();
    }

    /** The app's launcher activity. */
    @SuppressWarnings("unchecked")
    protected Class<? extends Activity> getActivity(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The app's icon. */
    protected int getSmallIconId(Context context, Intent intent) {
        // The SDK first takes the icon from the manifest meta-data
        // com.parse.push.notification_icon and falls back to the app icon. This stub always uses
        // the app icon, so that meta-data has no effect.
        return context.getApplicationInfo().icon;
    }

    protected Bitmap getLargeIcon(Context context, Intent intent) {
        // Always null here, so notifications get no large icon. The SDK reads one from the
        // manifest meta-data com.parse.push.notification_large_icon.
        return null;
    }

    protected NotificationChannel getNotificationChannel(Context context, Intent intent) {
        return new NotificationChannel("parse_push", "Push notifications",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    protected void createNotificationChannel(Context context, NotificationChannel channel) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    /** The broadcast that a tap on the notification sends back to this receiver. */
    protected Intent getContentIntent(Bundle extras, String packageName) {
        Intent contentIntent = new Intent(ACTION_PUSH_OPEN);
        if (extras != null) {
            contentIntent.putExtras(extras);
        }
        contentIntent.setPackage(packageName);
        return contentIntent;
    }

    /** The broadcast that dismissing the notification sends back to this receiver. */
    protected Intent getDeleteIntent(Bundle extras, String packageName) {
        Intent deleteIntent = new Intent(ACTION_PUSH_DELETE);
        if (extras != null) {
            deleteIntent.putExtras(extras);
        }
        deleteIntent.setPackage(packageName);
        return deleteIntent;
    }

    /**
     * A notification from the push's "title" (default: the app's name) and "alert"; null when the
     * push has neither.
     */
    @Nullable
    protected NotificationCompat.Builder getNotification(Context context, Intent intent) {
        JSONObject pushData = getPushData(intent);
        if (pushData == null || (!pushData.has("alert") && !pushData.has("title"))) {
            return null;
        }
        String title = pushData.optString("title",
                context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
        String alert = pushData.optString("alert", "Notification received.");

        Bundle extras = intent.getExtras();
        String packageName = context.getPackageName();
        Random random = new Random();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, random.nextInt(),
                getContentIntent(extras, packageName), flags);
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context, random.nextInt(),
                getDeleteIntent(extras, packageName), flags);

        NotificationChannel channel = getNotificationChannel(context, intent);
        createNotificationChannel(context, channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.getId())
                .setContentTitle(title)
                .setContentText(alert)
                .setTicker(title + ": " + alert)
                .setSmallIcon(getSmallIconId(context, intent))
                .setLargeIcon(getLargeIcon(context, intent))
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);
        if (alert.length() > SMALL_NOTIFICATION_MAX_CHARACTER_LIMIT) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
        }
        return builder;
    }

    private JSONObject getPushData(Intent intent) {
        String data = intent.getStringExtra(KEY_PUSH_DATA);
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            PLog.e(TAG, "Unexpected JSONException when receiving push data: ", e);
            return null;
        }
    }
}
