// Stand-in for com.parse.ParseInstallation of the Parse Android SDK (not served here): the one
// installation of this device, holding its fields in memory for the life of the process. There is
// no Parse server here, so a save keeps the fields and reports success, and the installation never
// gets an object id.
package com.parse;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ParseInstallation {

    private static final String KEY_INSTALLATION_ID = "installationId";
    private static final String KEY_DEVICE_TOKEN = "deviceToken";
    private static final String KEY_PUSH_TYPE = "pushType";

    private static ParseInstallation current;

    private final Map<String, Object> fields = new HashMap<>();

    private ParseInstallation() {
        fields.put(KEY_INSTALLATION_ID, UUID.randomUUID().toString());
    }

    public static synchronized ParseInstallation getCurrentInstallation() {
        if (current == null) {
            current = new ParseInstallation();
        }
        return current;
    }

    /** Parse assigns the object id when a server first stores the installation; none does here. */
    public String getObjectId() {
        return null;
    }

    public String getInstallationId() {
        return getString(KEY_INSTALLATION_ID);
    }

    public String getDeviceToken() {
        return getString(KEY_DEVICE_TOKEN);
    }

    public void setDeviceToken(String deviceToken) {
        put(KEY_DEVICE_TOKEN, deviceToken);
    }

    public void setPushType(String pushType) {
        put(KEY_PUSH_TYPE, pushType);
    }

    /** Like Parse, a null value is refused. */
    public void put(String key, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("value may not be null.");
        }
        synchronized (fields) {
            fields.put(key, value);
        }
    }

    public Object get(String key) {
        synchronized (fields) {
            return fields.get(key);
        }
    }

    public boolean containsKey(String key) {
        synchronized (fields) {
            return fields.containsKey(key);
        }
    }

    /** Null when the field is missing or not a string. */
    public String getString(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }

    /** 0 when the field is missing or not a number. */
    public int getInt(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** 0 when the field is missing or not a number. */
    public long getLong(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /** False when the field is missing or not a boolean. */
    public boolean getBoolean(String key) {
        Object value = get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    /** The fields stay as they are; the callback is told of success on the main thread. */
    public void saveInBackground(final SaveCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.done(null));
        }
    }
}
