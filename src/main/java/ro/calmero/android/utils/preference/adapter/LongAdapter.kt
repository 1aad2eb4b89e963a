/*
 * Maps a Preference of Long onto the long getter and putter of SharedPreferences.
 */
package ro.calmero.android.utils.preference.adapter

import android.content.SharedPreferences
import ro.calmero.android.utils.preference.Preference

/**
 * [Preference.Adapter] for Long values.
 */
object LongAdapter : Preference.Adapter<Long> {
    /**
     * An Int stored under the same key is not widened; getLong throws ClassCastException for it.
     */
    override fun get(key: String, default: Long, preferences: SharedPreferences): Long =
        preferences.getLong(key, default)

    override fun set(key: String, value: Long, editor: SharedPreferences.Editor) {
        editor.putLong(key, value)
    }
}
