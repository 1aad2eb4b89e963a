/*
 * Screen that hosts FragmentCardEdit. It receives its card through intent extras written by
 * getStartIntent and reads them back lazily as CardEditArgs.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlin.jvm.JvmStatic
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode._common.extensions.inTransaction

class ActivityCardEdit : NavigatingEmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_card_edit)
    }

    override fun init() {
        super.init()

        // Replaces whatever is in the container with a fragment that gets the args read from the
        // launching intent.
        supportFragmentManager.inTransaction {
            replace(R.id.container, FragmentCardEdit.newInstance(args))
        }

    }

    companion object {

        @JvmStatic
        fun getStartIntent(ctx: Context, args: CardEditArgs): Intent {
            val intent = Intent(ctx, ActivityCardEdit::class.java)
            intent.putExtras(args.toBundle())
            return intent
        }
    }

    /**
     * Read on first access. With no extras, it yields args without a card.
     */
    val args: CardEditArgs by lazy {
        CardEditArgs.fromBundle(intent?.extras)
    }

}
