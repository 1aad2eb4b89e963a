package ro.calmero.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation

/** The account jobs: logging in from the account tab. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Test
    fun loginRefusesAWrongPasswordAndShowsTheUserWithTheRightOne() {
        val app = AppDriver().apply { launch() }
        app.act("click=nav_graph_main_account")
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        app.act("type=etEmail:test@example.com")
        app.act("type=etPassword:wrong-password")
        app.act("click=btnContinue")
        assertEquals(LoginActivity::class.java, app.top().javaClass)
        assertTrue(app.told().toString(), "dialog: The email or the password is wrong | Ok" in app.told())
        app.act("type=etPassword:Secret123")
        app.act("click=btnContinue")
        assertEquals(ActivityBottomNavigation::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), "Test User" in app.texts())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
