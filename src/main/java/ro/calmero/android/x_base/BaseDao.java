package ro.calmero.android.x_base;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Key/value store of serializable objects: each key is a file in the app's internal storage, and
 * the values read or written are also kept in a heap cache.
 */
public abstract class BaseDao {

    public enum StorageMethod {
        InternalFiles
    }

    private final Context mContext;

    protected Map<String, Serializable> heapCache;

    protected BaseDao(Context context) {
        mContext = context;
    }

    private Map<String, Serializable> cache() {
        if (heapCache == null) {
            heapCache = new HashMap<>();
        }
        return heapCache;
    }

    private File fileFor(String key) {
        return new File(mContext.getFilesDir(), key);
    }

    /**
     * Stores the value under the key; a value that is not serializable, or null, removes the key.
     */
    public synchronized void write(StorageMethod method, Object value, String key) {
        if (!(value instanceof Serializable)) {
            cache().remove(key);
            fileFor(key).delete();
            return;
        }
        Serializable serializable = (Serializable) value;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileFor(key)))) {
            out.writeObject(serializable);
        } catch (Exception e) {
            e.printStackTrace();
            cache().remove(key);
            fileFor(key).delete();
            return;
        }
        cache().put(key, serializable);
    }

    /**
     * The value stored under the key, or null when there is none or it cannot be read.
     */
    public synchronized Serializable read(StorageMethod method, String key) {
        Map<String, Serializable> cache = cache();
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object value = in.readObject();
            if (value instanceof Serializable) {
                cache.put(key, (Serializable) value);
                return (Serializable) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * As {@link #read(StorageMethod, String)}, with defaultValue when nothing is stored.
     */
    public Serializable read(StorageMethod method, Serializable defaultValue, String key) {
        Serializable value = read(method, key);
        return value != null ? value : defaultValue;
    }
}
