/*
 * Hosts the showroom reservation screen. The start intent packs the arguments into extras, and
 * init later reads them back and places the fragment in the container.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import ro.calmero.android.R

@AndroidEntryPoint
class ActivityReserveInShowroom : Hilt_ActivityReserveInShowroom() {

    companion object {
        fun getStartIntent(context : Context, args: ArgsReserveInShowroom) =
            Intent(context, ActivityReserveInShowroom::class.java).also {
                it.putExtras(args.toBundle())
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_reserve_in_showroom)
    }

    override fun init() {
        super.init()
        // commitNow runs the replace at once, so the fragment is attached before init returns. If
        // the extras are missing, the fragment gets arguments with a null product and a null
        // offer.
        supportFragmentManager.beginTransaction().replace(
            R.id.flContainer,
            FragmentReserveInShowroom.newInstance(ArgsReserveInShowroom.fromBundle(this.intent?.extras))
        ).commitNow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
