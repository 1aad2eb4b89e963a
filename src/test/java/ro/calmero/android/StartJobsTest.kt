package ro.calmero.android

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation

/** The start jobs: the launcher opens the tab shell; a search intent opens the search for its query. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Test
    fun launcherOpensTheTabShellWithItsFiveTabs() {
        val app = AppDriver().apply { launch() }
        val shell = app.top()
        assertEquals(ActivityBottomNavigation::class.java, shell.javaClass)
        val tabs = findAll(shell.window.decorView, BottomNavigationView::class.java).single()
        assertEquals(5, tabs.menu.size())
    }

    @Test
    fun searchIntentListsTheProductsThatHoldTheQuery() {
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        val texts = app.texts().map { it.lowercase() }
        assertTrue(texts.toString(), texts.any { it.contains("nova x1 smartphone 128gb black") })
        assertFalse(texts.any { it.contains("orbit book 14 laptop") })
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
