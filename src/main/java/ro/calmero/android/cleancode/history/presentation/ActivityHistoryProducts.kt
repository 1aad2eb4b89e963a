/*
 * Shows the products history screen by embedding one FragmentHistoryProducts in flContainer. The
 * companion factory copies a caller's Bundle into the launch Intent, and init() forwards those
 * same extras as the fragment's arguments.
 */
package ro.calmero.android.cleancode.history.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity

class ActivityHistoryProducts : NavigatingEmagActivity() {

    companion object {
        @JvmStatic
        fun getStartIntent(ctx: Context, args: Bundle) = Intent(ctx, ActivityHistoryProducts::class.java)
                .also { intent: Intent -> intent.putExtras(args) }

    }


    override fun onCreate(savedInstanceState: Bundle?) =
            super.onCreate(savedInstanceState, R.layout.activity_history_products)

    override fun init() {
        super.init()
        // commitNow applies the replacement synchronously, so the fragment is attached before init
        // returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, FragmentHistoryProducts().apply {
                arguments = intent.extras
            })
            .commitNow()
    }

}
