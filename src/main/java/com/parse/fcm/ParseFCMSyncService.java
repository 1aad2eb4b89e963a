/*
 * Sends a new push token to the current Parse installation as background work. start puts the
 * token in an intent and enqueues it under a fixed job id. onHandleWork later reads the token
 * back, sets it with push type "gcm", and saves the installation asynchronously, logging the
 * result.
 */
package com.parse.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.parse.PLog;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;

public class ParseFCMSyncService extends JobIntentService {
    private static final String TAG = "ParseFCMSyncService";
    private static final String keyToken = "keyToken";
    private static final String PUSH_TYPE = "gcm";
    /**
     * JobIntentService needs the same job id for all work enqueued for this class, so this value
     * must stay fixed.
     */
    private static final int jobId = 98;

    public static void start(Context context, String token){
        Intent intent = new Intent(context, ParseFCMSyncService.class);
        intent.putExtra(keyToken, token);
        // If enqueueing fails, the exception is printed and not rethrown, so the caller gets no
        // signal and the token is not saved.
        try {
            enqueueWork(context, ParseFCMSyncService.class, jobId, intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        PLog.d(TAG, "Updating FCM token");
        ParseInstallation pi = ParseInstallation.getCurrentInstallation();
        Bundle bundle = intent.getExtras();
        String token = null;

        if(bundle!=null){
            token = bundle.getString(keyToken);
        }

        // If there is no current installation or no token, nothing is set or saved, and only the
        // first debug line is logged.
        if(pi != null && token != null){
            pi.setDeviceToken(token);
            pi.setPushType(PUSH_TYPE);
            // saveInBackground returns at once, so the callback may run after onHandleWork has
            // returned.
            pi.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null)
                        PLog.d(TAG, "FCM token saved to installation");
                    else
                        PLog.e(TAG, "FCM token upload failed", e);
                }
            });
        }

    }
}
