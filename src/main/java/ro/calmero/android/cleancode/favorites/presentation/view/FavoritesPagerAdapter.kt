/*
 * Supplies the pages of a favorites ViewPager: an optional leading "All products" tab, an optional
 * buy-again tab at position 1, and then one tab per favorite list. Every layout query is worked
 * out from favLists. Because getItemPosition always returns POSITION_NONE, setData causes every
 * page to be rebuilt. Live fragments are tracked by position between instantiateItem and
 * destroyItem, and the All products fragment is also cached on its own until it is destroyed or
 * invalidated.
 */
package ro.calmero.android.cleancode.favorites.presentation.view

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import ro.calmero.android.R
import ro.calmero.android.logInCrashlytics
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.BuyAgainStartingFlow
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.FragmentCartRecurrent
import ro.calmero.android.cleancode.favorites.presentation.model.Favorite
import ro.calmero.android.cleancode.favorites.presentation.model.FavoriteTabData

class FavoritesPagerAdapter(
    fm: FragmentManager,
    val ctx: Context,
    private val supportSelection: Boolean = true,
    private val isBuyAgainEnabled: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * setData assigns and notifies the pager, while assigning this property directly does not
     * notify.
     */
    var favLists: List<Favorite> = emptyList()
    /**
     * Maps each page position to its live fragment. Entries are added on instantiateItem and
     * removed on destroyItem, so getRegisteredFragment returns null for a page not currently
     * instantiated.
     */
    val registeredFragments: SparseArray<Fragment> = SparseArray()
    private var allFavsFragment: FragmentFavoritesTab? = null

    fun setData(data: List<Favorite>) {
        favLists = data
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)

        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        if (obj === allFavsFragment) {
            allFavsFragment = null
        }
        super.destroyItem(container, position, obj)
    }

    fun getRegisteredFragment(position: Int): Fragment? {
        return registeredFragments.get(position)
    }

    override fun getItem(position: Int): Fragment {
        if (isAllProductsTab(position)) {
            // Kept so that repeated getItem calls for position 0 return the same instance until
            // destroyItem or invalidateSavedFragments clears it.
            if (allFavsFragment == null) {
                allFavsFragment = FragmentFavoritesTab.newInstance(
                    FavoriteTabData(
                        null,
                        favLists,
                        true,
                        true,
                        mRemoveTabOptions = true
                    )
                )
            }
            return allFavsFragment as FragmentFavoritesTab
        } else if (isBuyAgain(position)) {
            return FragmentCartRecurrent.newInstance(BuyAgainStartingFlow.FAVORITES)
        }
        // Example: with three lists and buy-again on, skipCount is 2 and position 4 maps to
        // favLists[2]. With one list and buy-again on, skipCount is 0, position 0 maps to
        // favLists[0], and position 1 is buy-again.
        val favorite = favLists[position - skipCount()]
        // Only a lone list, when there is no All products tab, loses its tab options at position
        // 0.
        val removeTabOptions: Boolean = !hasAllProductsTab() && position == 0

        return FragmentFavoritesTab.newInstance(
            FavoriteTabData(
                favorite,
                favLists,
                supportSelection,
                false,
                mRemoveTabOptions = removeTabOptions
            )
        )
    }

    fun invalidateSavedFragments() {
        allFavsFragment = null
    }

    /**
     * Number of pages before the first favorite list. It is zero without an All products tab even
     * when buy-again is enabled, because buy-again then follows the single list at position 1.
     */
    fun skipCount(): Int {
        return if (hasAllProductsTab()) {
            getAdditionalCount()
        } else {
            0
        }
    }

    fun isAllProductsTab(index: Int): Boolean {
        if (hasAllProductsTab()) {
            return index == 0
        }
        return false
    }

    fun hasAllProductsTab(): Boolean {
        // True for every size except one, including an empty list, in which case getCount counts
        // only the All products tab and buy-again.
        return favLists.size != 1
    }

    fun isBuyAgain(position: Int) = isBuyAgainEnabled && position == 1

    override fun getCount(): Int {
        return favLists.size + getAdditionalCount()
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // A failure while restoring saved page state is logged and printed, and the adapter
        // carries on without that state.
        try {
            super.restoreState(state, loader)
        } catch (ex: Exception) {
            logInCrashlytics(ex)
            ex.printStackTrace()
        }
    }

    private fun getAdditionalCount(): Int {
        return if (hasAllProductsTab()) {
            buyAgainCount() + 1
        } else {
            buyAgainCount()
        }
    }

    private fun buyAgainCount() = if (isBuyAgainEnabled) 1 else 0

    override fun getPageTitle(position: Int): String {
        if (isAllProductsTab(position)) {
            return ctx.getString(R.string.label_wishlist_allproducts)
        }
        if (isBuyAgain(position)) {
            return ctx.getString(R.string.recurrent_cart)
        }

        val favorite = favLists[position - skipCount()]

        // Puts the product count in parentheses right after the title, e.g. a list titled Gifts
        // with 3 products shows Gifts(3).
        return favorite.title + "(" + favorite.productsCount + ")"
    }

    /**
     * Makes the pager treat every page as changed on notifyDataSetChanged, so pages are destroyed
     * and recreated with the current favLists.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
