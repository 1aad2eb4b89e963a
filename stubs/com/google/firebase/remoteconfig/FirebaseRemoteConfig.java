// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of firebase-config (not served
// here). There is no Remote Config server here: a fetch brings the values that a run or test set
// with setFetchedValues (none unless it does), activate makes them active over the defaults the app
// set with setDefaultsAsync, so every other value is its default. Values are read
// as Remote Config reads them (booleans from "true/1/yes/...", numbers parsed, "" / false / 0 for
// keys without a default).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();

    private static final Map<String, String> fetched = new HashMap<>();

    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the defaults; values are kept as their string form. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    defaults.put(entry.getKey(), new String((byte[]) value));
                } else if (value != null) {
                    defaults.put(entry.getKey(), value.toString());
                }
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** The values that the next fetch brings, for the run or test that sets them. */
    public static void setFetchedValues(Map<String, String> values) {
        synchronized (fetched) {
            fetched.clear();
            fetched.putAll(values);
        }
    }

    /** Makes the fetched values active; succeeds with whether there were any. */
    public Task<Boolean> activate() {
        synchronized (fetched) {
            synchronized (defaults) {
                active.clear();
                active.putAll(fetched);
            }
            return Tasks.forResult(!fetched.isEmpty());
        }
    }

    private String value(String key) {
        synchronized (defaults) {
            return active.containsKey(key) ? active.get(key) : defaults.get(key);
        }
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public long getLong(String key) {
        String value = value(key);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                // not a number: the static default below
            }
        }
        return 0L;
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        synchronized (defaults) {
            for (String key : defaults.keySet()) {
                if (key.startsWith(prefix != null ? prefix : "")) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }
}
