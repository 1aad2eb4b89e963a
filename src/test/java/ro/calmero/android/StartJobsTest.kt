package ro.calmero.android

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation
import ro.calmero.android.cleancode.product.presentation.details.view.FragmentProductDetails

/**
 * The start jobs: the launcher opens the tab shell with the home feed's products; a search intent opens the search for its query; a product
 * of the list opens its page, and what is added from there is in the cart with its total, which a voucher lowers.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Test
    fun launcherOpensTheTabShellWithItsFiveTabsAndTheHomeFeed() {
        val app = AppDriver().apply { launch(); act("wait=2") }
        val shell = app.top()
        assertEquals(ActivityBottomNavigation::class.java, shell.javaClass)
        val tabs = findAll(shell.window.decorView, BottomNavigationView::class.java).single()
        assertEquals(5, tabs.menu.size())
        // the first row of recommended products
        assertTrue(app.texts().toString(), "Nova X1 Smartphone 128GB Black" in app.texts())
    }

    @Test
    fun homeListLeftForAnotherTabKeepsNoScrollWatchers() {
        val app = AppDriver().apply { launch(); act("wait=2") }
        val homeList = app.top().findViewById<RecyclerView>(R.id.rvHomeContent)
        // the tab shell detaches the home tab's NavHostFragment: the home view and its list go away
        app.act("click=nav_graph_main_categories")
        assertFalse(homeList.isAttachedToWindow)
        // the item-visible and scroll-amount samplers of the list ended with it: none of their scroll listeners is left on it
        val watchers = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
            .get(homeList) as List<*>?
        assertTrue(watchers.toString(), watchers.orEmpty().none { it!!.javaClass.name.startsWith("com.jakewharton.rxbinding2") })
    }

    @Test
    fun searchIntentListsTheProductsThatHoldTheQuery() {
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        val texts = app.texts().map { it.lowercase() }
        assertTrue(texts.toString(), texts.any { it.contains("nova x1 smartphone 128gb black") })
        assertFalse(texts.any { it.contains("orbit book 14 laptop") })
    }

    @Test
    fun productOfTheListGoesToTheCartWithItsTotalThatAVoucherLowers() {
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        app.act("click=nova x1 smartphone 128gb black")
        app.act("click=Nova - X1 Smartphone 128GB Black")
        assertTrue(app.fragments().any { it is FragmentProductDetails })
        app.act("click=atcAnimationView")
        app.act("click=atcAnimationView")
        app.act("click=nav_graph_main_cart")
        // two of 2,499.99 Lei; the cents are a superscript span after the integer part
        assertEquals("4.99998 Lei", app.top().findViewById<TextView>(R.id.tvOrderTotalValue).text.toString().trim())
        // a voucher of 10% lowers it
        app.act("click=tvAddVoucher")
        app.act("type=etVoucher:TENOFF")
        app.act("click=tvAdd")
        assertEquals("4.49998 Lei", app.top().findViewById<TextView>(R.id.tvOrderTotalValue).text.toString().trim())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
