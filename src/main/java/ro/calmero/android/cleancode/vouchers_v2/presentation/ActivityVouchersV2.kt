/*
 * Hosts the vouchers screen: a start intent carries VoucherArgs as extras, and onCreate reads them
 * back and passes them on as the arguments of FragmentVouchersV2, then sets the root view's
 * margins from the system bar insets.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import ro.calmero.android.R
import ro.calmero.android.cleancode.edgetoedge.applySystemBarInsetsMargin
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs

@AndroidEntryPoint
class ActivityVouchersV2 : Hilt_ActivityVouchersV2() {

    companion object {
        /**
         * The VoucherArgs travel as a bundle in the extras, so toBundle here and fromBundle in
         * onCreate must stay matched.
         */
        fun getStartIntent(context: Context, args: VoucherArgs): Intent {
            return Intent(context, ActivityVouchersV2::class.java).apply {
                putExtras(args.toBundle())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_vouchers_v2)
        val args = VoucherArgs.fromBundle(intent.extras)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // The fragment is added only on the first create; after recreation the fragment
            // manager restores it.
            add(R.id.fragmentVouchersContainer, FragmentVouchersV2::class.java, args.toBundle(), null)
            commit()
        }
        findViewById<View>(R.id.clRoot).applySystemBarInsetsMargin(applyTop = true)
    }
}
