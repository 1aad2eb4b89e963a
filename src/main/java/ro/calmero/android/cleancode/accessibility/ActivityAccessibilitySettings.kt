/*
 * Hosts FragmentAccessibilitySettings inside the accessibility settings layout and offers a
 * factory for the Intent that opens this activity; Hilt injection comes through the generated base
 * class.
 */
package ro.calmero.android.cleancode.accessibility

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import ro.calmero.android.R

@AndroidEntryPoint
class ActivityAccessibilitySettings : Hilt_ActivityAccessibilitySettings() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_accessibility_settings)
        // Adds the fragment only on first creation; on recreation it is restored from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentAccessibilityContainer,FragmentAccessibilitySettings::class.java,null,null)
                .commit()
        }
    }

    companion object {
        /**
         * Builds an explicit Intent for this activity; the caller is responsible for starting it.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, ActivityAccessibilitySettings::class.java)
        }
    }
}
