// Stand-in for com.google.android.gms.analytics.Tracker of Google Analytics v4 (not served here):
// keeps the values set on it (with a client id "&cid" made at creation, as GA does) and sends no
// hits anywhere.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tracker {

    private final Map<String, String> values = new HashMap<>();

    public Tracker() {
        values.put("&cid", UUID.randomUUID().toString());
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized void set(String key, String value) {
        values.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** No hit leaves the app. */
    public void send(Map<String, String> hit) {
    }
}
