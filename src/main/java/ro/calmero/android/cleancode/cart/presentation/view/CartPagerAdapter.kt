/*
 * Supplies the cart screen's pager with a regular cart page and, when buy-again is enabled, a
 * recurrent cart page. Both fragments and both titles are created once, in the constructor. Each
 * getItem call then returns the same instance for its position.
 */
package ro.calmero.android.cleancode.cart.presentation.view

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.BuyAgainStartingFlow
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.FragmentCartRecurrent
import ro.calmero.android.cleancode.cart_new.FragmentCartRegularNew

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
 * state.
 */
class CartPagerAdapter(fm: FragmentManager, ctx: Context, args: FragmentCartContainer.Args, private val isBuyAgainEnabled: Boolean): FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val regularFragment = FragmentCartRegularNew.newInstance(args)
    /**
     * Built even when buy-again is disabled, although getCount then never exposes its page.
     */
    private val recurrentFragment = FragmentCartRecurrent.newInstance(BuyAgainStartingFlow.CART)
    private val regularLabel = ctx.resources.getString(R.string.regular_cart)
    private val recurrentLabel = ctx.resources.getString(R.string.recurrent_cart)

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 maps to the recurrent page. This is correct because getCount
        // allows at most positions 0 and 1.
        return if (position == 0) {
            regularFragment
        } else {
            recurrentFragment
        }
    }

    override fun getCount(): Int {
        return if (isBuyAgainEnabled) 2 else 1
    }

    override fun getPageTitle(position: Int): String {
        return if (position == 0) {
            regularLabel
        } else {
            recurrentLabel
        }
    }
}
