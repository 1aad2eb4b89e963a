package ro.calmero.android.utils.preference

import android.content.SharedPreferences

/**
 * One typed value kept in [sharedPreferences] under [key]; [default] is read while nothing is
 * stored. [adapter] reads and writes the type.
 */
class Preference<T>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val default: T,
    private val adapter: Adapter<T>
) {

    /**
     * Reads and writes values of one type in [SharedPreferences].
     */
    interface Adapter<T> {
        fun get(key: String, default: T, preferences: SharedPreferences): T

        fun set(key: String, value: T, editor: SharedPreferences.Editor)
    }

    fun get(): T = adapter.get(key, default, sharedPreferences)

    /** A null value removes the stored one, so that [get] gives [default] again. */
    fun set(value: T) {
        val editor = sharedPreferences.edit()
        if (value == null) editor.remove(key) else adapter.set(key, value, editor)
        editor.apply()
    }
}
