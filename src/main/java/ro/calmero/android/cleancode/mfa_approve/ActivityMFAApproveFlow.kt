package ro.calmero.android.cleancode.mfa_approve

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity

class ActivityMFAApproveFlow : NavigatingEmagActivity() {

    /* Lifecycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_mfa_approve_flow)
    }

    override fun init() {
        super.init()
        // A fragment restored after a configuration change is kept, so its view model survives.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) != null) return
        supportFragmentManager.beginTransaction().run {
            // Args are rebuilt from the launch intent extras; with no extras pushId is null.
            replace(R.id.flContainer, FragmentMFAApproveFlow.newInstance(Args.fromBundle(intent?.extras)))
            // commitNow applies the replace synchronously, so the fragment is attached before init
            // returns.
            commitNow()
        }
    }

    /* Entities and args */

    data class Args(val pushId: Int?) {
        fun toBundle(): Bundle {
            return Bundle().apply {
                // A null pushId leaves the key out of the bundle entirely.
                pushId?.let { putInt(KEY_PUSH_ID, it) }
            }
        }

        companion object {
            private const val KEY_PUSH_ID = "keyPushId"

            fun fromBundle(bundle: Bundle?): Args {
                // getInt returns 0 for a missing key, so the key is checked first and a bundle
                // without the key gives pushId null.
                val pushId = bundle?.takeIf { it.containsKey(KEY_PUSH_ID) }?.getInt(KEY_PUSH_ID)
                return Args(pushId = pushId)
            }
        }
    }

    /* Static */

    companion object {
        @JvmStatic
        fun getStartIntent(ctx: Context, args: Args): Intent {
            return Intent(ctx, ActivityMFAApproveFlow::class.java).apply {
                putExtras(args.toBundle())
            }
        }
    }
}
