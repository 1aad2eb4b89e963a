package ro.calmero.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ActivityThankYouPage
import ro.calmero.android.cleancode.checkout_new.presentation.ActivityCheckout

/** The checkout job: from the cart a guest logs in, takes the saved address, pays on delivery and places the order, which the account's orders page lists. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {

    @Test
    fun guestLogsInFromTheCartAndPlacesTheOrderOnceAPaymentMethodIsChosen() {
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        app.act("click=nova x1 smartphone 128gb black")
        app.act("click=Nova - X1 Smartphone 128GB Black")
        app.act("click=atcAnimationView")
        app.act("click=nav_graph_main_cart")
        app.act("click=btnCartContinue")
        app.act("type=et_email:test@example.com")
        app.act("click=btn_continue")
        app.act("type=et_password:Secret123")
        app.act("click=btn_continue")
        // back in the cart, logged in
        app.act("click=btnCartContinue")
        app.act("wait=3")
        assertEquals(ActivityCheckout::class.java, app.top().javaClass)
        app.act("click=Main Street 1, Bucharest, Bucharest")
        app.act("click=btnConfirm")
        app.act("click=btnContinue")
        // no payment method yet: the order is refused with a message
        app.act("click=cvOrder")
        assertEquals(ActivityCheckout::class.java, app.top().javaClass)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        app.act("click=" + app.top().getString(android.R.string.ok))
        app.act("click=Cash on delivery")
        app.act("click=cvOrder")
        assertEquals(ActivityThankYouPage::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), "Thank you for your order" in app.texts())
        // the account's orders page
        app.act("back")
        app.act("click=nav_graph_main_account")
        app.act("click=" + app.top().getString(R.string.orders))
        assertEquals(WebViewActivity::class.java, app.top().javaClass)
        assertEquals(System.getProperty("shop.server") + "m/orders", app.top().intent.getStringExtra(WebViewActivity.NEXT))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
