// Stand-in for com.parse.fcm.ParseFirebaseMessagingService of the Parse FCM module (not served
// here): a new token goes to the installation through ParseFCMSyncService, and a Parse push
// (its "data" JSON, "push_id", "time" and "channel") is broadcast as
// ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE to this app's push receiver.
package com.parse.fcm;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.parse.PLog;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ParseFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "ParseFCM";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        ParseFCMSyncService.start(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        String pushData = data.get("data");
        if (pushData != null) {
            try {
                new JSONObject(pushData);
            } catch (JSONException e) {
                PLog.e(TAG, "Ignoring push because of JSON exception while processing: " + pushData, e);
                return;
            }
        }
        Intent intent = new Intent(ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE);
        intent.putExtra("push_id", data.get("push_id"));
        intent.putExtra("time", data.get("time"));
        intent.putExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA, pushData != null ? pushData : "{}");
        intent.putExtra(ParsePushBroadcastReceiver.KEY_PUSH_CHANNEL, data.get("channel"));
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
