/*
 * Maps a Preference of Int onto the int getter and putter of SharedPreferences.
 */
package ro.calmero.android.utils.preference.adapter

import android.content.SharedPreferences
import ro.calmero.android.utils.preference.Preference

/**
 * [Preference.Adapter] for Int values.
 */
object IntegerAdapter : Preference.Adapter<Int> {
    override fun get(key: String, default: Int, preferences: SharedPreferences): Int =
        preferences.getInt(key, default)

    /**
     * Only queues the write on the editor; it is stored once Preference.set calls apply.
     */
    override fun set(key: String, value: Int, editor: SharedPreferences.Editor) {
        editor.putInt(key, value)
    }
}
