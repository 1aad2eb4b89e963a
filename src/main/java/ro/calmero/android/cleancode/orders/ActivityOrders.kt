/*
 * Opens the orders screen. The start intent carries an Args bundle, and init rebuilds Args from
 * the intent extras and places an OrdersFragment built from them in the container. Args
 * round-trips its list of order strings through a Bundle under one key.
 */
package ro.calmero.android.cleancode.orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity

class ActivityOrders : NavigatingEmagActivity() {

    companion object {
        fun getStartIntent(ctx: Context, args: Args) = Intent(ctx, ActivityOrders::class.java).apply {
            putExtras(args.toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_orders)
    }

    override fun init() {
        super.init()

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.flContainer, OrdersFragment.newInstance(Args.fromBundle(intent?.extras))).commitNow()
    }

    data class Args(
        val orders: ArrayList<String>
    ) {

        companion object {

            private const val keyOrders = "keyOrders"

            /**
             * A null bundle or a missing key yields an empty list, so callers always get non-null
             * Args.
             */
            fun fromBundle(bundle: Bundle?): Args {
                return Args(
                    orders = bundle?.getStringArrayList(keyOrders) ?: ArrayList()
                )
            }
        }

        fun toBundle() = Bundle().apply {
            putStringArrayList(keyOrders, orders)
        }
    }
}
