/*
 * Hosts the filter details screen. getStartIntent packs FilterDetailArgs into the intent extras,
 * and the activity reads them back lazily. It titles itself with the selected filter's name and
 * places a FragmentFilterDetailsV2 built from the same args into flContainer.
 */
package ro.calmero.android.cleancode.products.filters.v2.filter_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity

class ActivityFilterDetails : NavigatingEmagActivity() {
    companion object {
        fun getStartIntent(
            ctx: Context,
            args: FilterDetailArgs,
        ): Intent {
            return Intent(ctx, ActivityFilterDetails::class.java).apply { putExtras(args.toBundle()) }
        }
    }

    val args: FilterDetailArgs by lazy { FilterDetailArgs.fromBundle(intent?.extras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_filter_details)
    }

    override fun init() {
        super.init()
        val selectedFilter = args.filterModel
        title = selectedFilter?.name
        // commitNow runs the transaction synchronously, so the fragment is attached before init
        // returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, FragmentFilterDetailsV2.newInstance(args))
            .commitNow()

    }
}
