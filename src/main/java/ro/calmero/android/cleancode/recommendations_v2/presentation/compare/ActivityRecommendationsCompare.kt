/*
 * Screen that hosts the compare fragment. Callers launch it with the intent from getStartIntent,
 * whose extras hold the argument bundle, and init reads that bundle back to create the fragment.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.compare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity

class ActivityRecommendationsCompare : NavigatingEmagActivity() {

    companion object {
        fun getStartIntent(ctx: Context, args: ArgsRecommendationsCompare): Intent {
            return Intent(ctx, ActivityRecommendationsCompare::class.java).apply {
                putExtras(args.toBundle())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hands the layout to the base class's onCreate overload, which sets up the content view.
        super.onCreate(savedInstanceState, R.layout.activity_recommendation_compare)
    }

    override fun init() {
        super.init()
        // commitNow runs the replace synchronously, so the fragment is attached before init
        // returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, FragmentRecommendationsCompare.newInstance(ArgsRecommendationsCompare.fromBundle(intent?.extras)))
            .commitNow()
    }

}
