// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of firebase-config (not served
// here). There is no Remote Config server here: fetch reads the values from the shop server's
// stand-in (GET remote-config under the shop.server setting), activate makes the fetched values
// active over the defaults the app set with setDefaultsAsync. Values are read as Remote Config reads
// them (booleans from "true/1/yes/...", numbers parsed, "" / false / 0 for keys without a value).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private static final Executor FETCH = Executors.newSingleThreadExecutor();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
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

    /** Fetches the values from the shop server's stand-in; fails as the real one does offline. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(FETCH, () -> {
            URL url = new URL(System.getProperty("shop.server", "http://localhost:8080/") + "remote-config");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            Map<String, String> values = new HashMap<>();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    values.put(entry.getKey(), entry.getValue().getAsString());
                }
            } finally {
                connection.disconnect();
            }
            synchronized (defaults) {
                fetched.clear();
                fetched.putAll(values);
            }
            return null;
        });
    }

    /** Makes the fetched values active; true when that changed any. */
    public Task<Boolean> activate() {
        synchronized (defaults) {
            boolean changed = !active.equals(fetched);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    private String value(String key) {
        synchronized (defaults) {
            String value = active.get(key);
            return value != null ? value : defaults.get(key);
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
            Set<String> all = new TreeSet<>(defaults.keySet());
            all.addAll(active.keySet());
            for (String key : all) {
                if (key.startsWith(prefix != null ? prefix : "")) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }
}
