/*
 * Hosts the user's saved-cards list: the activity opens with the activity_user_cards layout and
 * puts a FragmentUserCardsListing into its container.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode._common.extensions.inTransaction

class ActivityUserCardsListing : NavigatingEmagActivity() {
    companion object {
        /**
         * JvmStatic lets Java call the factory as a static method. The intent it returns is
         * explicit and carries no extras.
         */
        @JvmStatic
        fun getStartIntent(ctx: Context) = Intent(ctx, ActivityUserCardsListing::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_user_cards)
    }

    override fun init() {
        super.init()
        // replace swaps out any fragment already in R.id.container, so each run of init leaves one
        // fresh listing fragment there instead of stacking another.
        supportFragmentManager.inTransaction {
            replace(R.id.container, FragmentUserCardsListing.newInstance())
        }
    }

}
