package ro.calmero.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation
import ro.calmero.android.materialdesign.ProgressWheel
import shopserver.AccountRoutes

/** The register job: from the login screen a new user checks a phone number by a code, creates the account and takes the Genius trial. */
@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {

    @Test
    fun aNewAccountIsCreatedOnceItsPhoneIsCheckedAndTakesTheGeniusTrial() {
        val app = AppDriver().apply { launch() }
        app.act("click=nav_graph_main_account")
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        app.act("click=btnGoToRegister")
        app.act("type=etName:New User")
        app.act("type=etEmail:new.user@example.com")
        app.act("type=etPassword:Another123!")
        app.act("click=btnCreateAccount")
        // the shop asks for a phone number checked by a code first
        assertTrue(app.texts().toString(), "Check your phone number" in app.texts())
        app.act("type=etPhoneNumber:0711222333")
        app.act("click=Send the code")
        assertTrue(app.texts().toString(), "We sent a code by SMS to 0711222333" in app.texts())
        // a wrong code is refused, and its check's loader goes
        app.typeCode("000000")
        app.act("click=Check the number")
        assertTrue(app.told().toString(), app.told().any { "The code is wrong" in it })
        assertTrue(findAll(app.top().window.decorView, ProgressWheel::class.java).none { it.isShown })
        app.typeCode(AccountRoutes.lastCode!!)
        app.act("click=Check the number")
        app.act("wait=2")
        // the account is made and offered the Genius trial
        assertTrue(app.texts().toString(), "Try Genius free for 30 days" in app.texts())
        app.act("click=Start my free Genius trial")
        app.act("click=Start the trial")
        // the screen asks for the new member's details a moment after the trial is taken
        app.act("wait=3")
        app.act("click=nav_graph_main_account")
        assertEquals(ActivityBottomNavigation::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("New User", "Free trial")))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
