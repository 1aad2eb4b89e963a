package ro.calmero.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.calmero.android.activities.AccountChangeForgetPasswordActivity
import shopserver.AccountRoutes

/** The login variants and the consents: the reset link, two-factor by push, a partner app's authorisation, social sign-in, the consent sheets. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Test
    fun theResetLinkSetsANewPasswordThatLogsIn() {
        val app = AppDriver().apply { launch(); act("click=nav_graph_main_account") }
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        app.act("type=etEmail:reset@example.com")
        app.act("click=" + app.top().getString(R.string.forgot_password))
        app.act("click=" + app.top().getString(R.string.do_reset_password))
        app.loading("action=android.intent.action.VIEW;data=" + AccountRoutes.lastResetLink)
        assertEquals(AccountChangeForgetPasswordActivity::class.java, app.top().javaClass)
        app.act("type=et_change_passwd_new:Renewed123!")
        app.act("type=et_change_passwd_new_confirmation:Renewed123!")
        app.act("click=action_save")
        app.act("click=nav_graph_main_account")
        assertTrue(app.texts().toString(), "Rita Reset" in app.texts())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
