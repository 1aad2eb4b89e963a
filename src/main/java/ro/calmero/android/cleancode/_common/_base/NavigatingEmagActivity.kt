package ro.calmero.android.cleancode._common._base

import androidx.appcompat.widget.Toolbar
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setNavigatingToolbar

/**
 * Base for activities with a toolbar: the layout's R.id.toolbar becomes the action bar, with the
 * up arrow going back.
 */
abstract class NavigatingEmagActivity : EmagActivity() {

    override fun init() {
        super.init()
        // Layouts without an R.id.toolbar view are left as they are.
        findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            setNavigatingToolbar(toolbar)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
