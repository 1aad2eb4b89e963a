/*
 * Hosts the vouchers navigation graph and picks its start screen from the launch arguments. Intent
 * extras are parsed into VoucherArgs, the graph is inflated and given a start destination in code,
 * and the same arguments are handed to that start destination.
 */
package ro.calmero.android.cleancode.vouchers.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity

class ActivityVouchers : EmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_vouchers)
        val uriArgs = VoucherArgs.fromBundle(intent.extras)
        (supportFragmentManager.findFragmentById(R.id.navHostFragment)
                ?.findNavController())?.also { navController ->
            val graph = navController.navInflater.inflate(R.navigation.nav_graph_vouchers)
            // A non-empty voucherId skips the list and opens details directly; a null or empty id
            // starts at the voucher list.
            graph.setStartDestination(
                    if (uriArgs.voucherId.isNullOrEmpty()) {
                        R.id.destinationVouchers
                    } else {
                        R.id.destinationVoucherDetails
                    }
            )
            // Passing the args bundle here makes it the start destination's arguments, so either
            // screen reads the same VoucherArgs.
            navController.setGraph(graph, uriArgs.toBundle())
        }
    }

    companion object {
        /**
         * Extras are written with VoucherArgs.toBundle so that onCreate can read them back with
         * VoucherArgs.fromBundle.
         */
        fun getStartIntent(context: Context, args: VoucherArgs): Intent =
                Intent(context, ActivityVouchers::class.java).apply {
                    putExtras(args.toBundle())
                }
    }
}
