/*
 * Hosts the old "more categories" screen. Callers build the launch intent with getStartIntent,
 * which stores the FilterDetailArgs as extras. On init, those extras are read back and handed to a
 * new FragmentMoreCategoriesOld placed in the fragment container, which later sets this activity's
 * result and finishes it.
 */
package ro.calmero.android.cleancode.products.filters.presentation.more_categories_old

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode._common.extensions.inTransaction
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FilterDetailArgs

class ActivityMoreCategories : NavigatingEmagActivity() {

    companion object {
        const val REQUEST_MORE_CATEGORIES = 1234

        @JvmStatic
        fun getStartIntent(ctx: Context, args: FilterDetailArgs): Intent {
            return Intent(ctx, ActivityMoreCategories::class.java).apply {
                putExtras(args.toBundle())
            }
        }
    }

    /**
     * Resolved on first access from the launching intent's extras, which may be null if the
     * activity was not started through getStartIntent.
     */
    val args by lazy { FilterDetailArgs.fromBundle(intent?.extras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_more_categories)
    }

    override fun init() {
        super.init()
        supportFragmentManager.inTransaction {
            // Using replace rather than add means a repeated init leaves one fragment in the
            // container instead of stacking copies.
            replace(R.id.fragment_container, FragmentMoreCategoriesOld.newInstance(args))
        }
    }
}
