/*
 * Hosts the account edit screen: onCreate hands the layout to the base activity, init places
 * FragmentAccountEdit in flContainer, and getStartIntent builds the launching intent.
 */
package ro.calmero.android.cleancode.account_edit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity

class ActivityAccountEdit: EmagActivity() {

    override fun  onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_account_edit)
    }

    override fun init() {
        super.init()

        // commitNow runs the replace synchronously, so the fragment is attached before init
        // returns.
        supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, FragmentAccountEdit())
                .commitNow()

    }

    companion object {
        @JvmStatic
        fun getStartIntent(ctx: Context) = Intent(ctx, ActivityAccountEdit::class.java)
    }
}
