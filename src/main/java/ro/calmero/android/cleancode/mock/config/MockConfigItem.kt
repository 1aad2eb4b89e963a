/*
 * Base class for reading mock settings: each instance opens the default shared preferences through
 * the AndroidContext singleton when it is constructed.
 */
package ro.calmero.android.cleancode.mock.config

import android.content.SharedPreferences
import android.preference.PreferenceManager

import ro.calmero.android.singletons.AndroidContext

open class MockConfigItem {
    protected val sharedPref: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(AndroidContext.instance().get())
}
