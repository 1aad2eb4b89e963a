/*
 * Hosts the compare screen. The activity sets its layout, then places a FragmentCompare built from
 * its intent extras into the container. A companion helper builds the intent that launches it.
 */
package ro.calmero.android.cleancode.compare.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.compare.presentation.view.CompareArgs

class ActivityCompareNew : NavigatingEmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_compare_new)
    }

    override fun init() {
        super.init()
        // commitNow runs the replace synchronously, so the fragment is attached before init
        // returns. The extras may be null when the launching intent carried no args.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flContainer,
                FragmentCompare.newInstance(CompareArgs.fromBundle(intent?.extras))
            )
            .commitNow()
    }

    companion object {
        /**
         * Returns the intent that starts the compare screen, carrying the given args as extras
         */
        fun getStartIntent(ctx: Context, args: CompareArgs? = null): Intent {
            return Intent(ctx, ActivityCompareNew::class.java).apply {
                // With null args no extras are added, so CompareArgs.fromBundle in init receives
                // null.
                args?.toBundle()?.let { putExtras(it) }
            }
        }
    }
}
