package ro.calmero.android

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The billing job: a logged-in user adds a company to bill orders to, which the billing data then lists. */
@RunWith(RobolectricTestRunner::class)
class CompanyJobsTest {

    @Test
    fun aNewCompanyJoinsTheBillingData() {
        val app = loggedIn()
        app.act("click=" + app.top().getString(R.string.label_billing_data))
        app.act("click=" + app.top().getString(R.string.title_add_new_company))
        app.act("type=edt_company_name:Acme Trading SRL")
        app.act("type=et_company_details_fiscal_code_cif:12345678")
        shadowOf(app.top()).clickMenuItem(R.id.action_save)
        app.act("wait=2")
        assertTrue(app.texts().toString(), app.texts().any { it.contains("Acme Trading SRL") })
        // a company with no address lists empty parts, not the word null
        assertTrue(app.texts().toString(), app.texts().none { it.contains("null") })
    }

    @Test
    fun aCompanysFormShowsItsDetailsWhenItsFieldsCantBeHad() {
        val app = loggedIn()
        ShopServer.refused += "GET v2.0/form-fields/company-v2"
        app.act("click=" + app.top().getString(R.string.label_billing_data))
        app.act("click=" + app.top().getString(R.string.title_add_new_company))
        app.act("type=edt_company_name:Fieldless Trading SRL")
        app.act("type=et_company_details_fiscal_code_cif:87654321")
        shadowOf(app.top()).clickMenuItem(R.id.action_save)
        app.act("wait=2")
        // editing it, with the form's fields still refused, the form shows the company
        app.act("click=" + app.texts().first { it.contains("Fieldless Trading SRL") })
        assertEquals("Fieldless Trading SRL", app.top().findViewById<EditText>(R.id.edt_company_name).text.toString())
    }

    /** The app keeps its login in static state across the tests of a class: logs out whom an earlier test logged in, then logs in. */
    private fun loggedIn() = AppDriver().apply {
        launch()
        logOut()
        logIn()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
