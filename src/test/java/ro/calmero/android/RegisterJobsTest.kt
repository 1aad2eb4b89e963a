package ro.calmero.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation

/** The register job: from the login screen a new user creates an account and is logged in with it. */
@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {

    @Test
    fun aNewAccountIsCreatedAndLoggedIn() {
        val app = AppDriver().apply { launch() }
        app.act("click=nav_graph_main_account")
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        app.act("click=btnGoToRegister")
        app.act("type=etName:New User")
        app.act("type=etEmail:new.user@example.com")
        app.act("type=etPassword:Another123!")
        app.act("click=btnCreateAccount")
        assertEquals(ActivityBottomNavigation::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), "New User" in app.texts())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
