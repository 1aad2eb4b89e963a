package ro.calmero.android.cleancode.accessibility

import ro.calmero.android.cleancode._common._base.EmagActivity

/**
 * Base of the settings screens: back press is ignored once the fragment state is saved, where
 * popping the back stack would throw.
 */
abstract class BaseBackSafeActivity : EmagActivity() {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.isStateSaved) {
            return
        }
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
