package ro.calmero.android

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation

/** The start jobs: the launcher opens the tab shell. */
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

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
