/*
 * Maps a Preference of Boolean onto the boolean getter and putter of SharedPreferences.
 */
package ro.calmero.android.utils.preference.adapter

import android.content.SharedPreferences
import ro.calmero.android.utils.preference.Preference

/**
 * [Preference.Adapter] for Boolean values.
 */
object BooleanAdapter : Preference.Adapter<Boolean> {
    /**
     * getBoolean gives default only for a missing key; a value stored there under another type
     * throws ClassCastException.
     */
    override fun get(key: String, default: Boolean, preferences: SharedPreferences): Boolean =
        preferences.getBoolean(key, default)

    override fun set(key: String, value: Boolean, editor: SharedPreferences.Editor) {
        editor.putBoolean(key, value)
    }
}
