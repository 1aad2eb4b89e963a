/*
 * Exercises the cart under Robolectric, starting from cartWithAPhone, which searches, opens a
 * phone, adds it and goes to the cart tab. paymentMethods continues from that cart: it logs in
 * only when no earlier login remains, takes the saved address and reaches the payment methods.
 * Totals are compared as displayed strings read by total. Tests that change the server's payment
 * answer or remote config restore it in a finally block, because the class's one ShopServerRule is
 * shared by every test.
 */
package ro.calmero.android

import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.chip.Chip
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.calmero.android.dao.Dao
import ro.calmero.android.responses.CartProcessResponse
import shopserver.ShopServer
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ActivityThankYouPage
import ro.calmero.android.cleancode.checkout_new.presentation.ActivityCheckout
import ro.calmero.android.cleancode.delivery.favorite.ActivityFavoritePickupPoint

/** The cart's jobs: a line's quantity and removal, vouchers, buy again, Genius, payment and the order's confirmation, pickup points. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {

    /**
     * Each call builds a new driver from the search intent, so every test that uses it starts with
     * exactly one phone in the cart.
     */
    private fun cartWithAPhone() = AppDriver().apply {
        loading("action=android.intent.action.SEARCH;query=smartphone")
        act("click=nova x1 smartphone 128gb black")
        act("click=Nova - X1 Smartphone 128GB Black")
        act("click=atcAnimationView")
        act("click=nav_graph_main_cart")
    }

    /**
     * Reads the total as it is displayed, trimmed, so the asserts compare strings rather than
     * amounts.
     */
    private fun AppDriver.total() = top().findViewById<TextView>(R.id.tvOrderTotalValue).text.toString().trim()

    @Test
    fun aLineTakesTheChosenQuantityAndIsRemovedFromItsMenu() {
        val app = cartWithAPhone()
        app.act("click=cartLineFooterQuantity")
        // The quantity menu lists the counts as texts, so click=3 picks three.
        app.act("click=3")
        // three of 2,499.99 Lei; the cents are a superscript span after the integer part
        assertEquals("7.49997 Lei", app.total())
        app.act("click=ibOptions")
        app.act("click=Remove")
        assertTrue(app.texts().toString(), "Your cart is empty" in app.texts())
    }

    @Test
    fun aRefusedVoucherCodeShowsTheServersMessage() {
        // After the server refuses WRONG, its message must appear in told as a dialog. The total
        // must stay at one phone's 2,499.99.
        val app = cartWithAPhone()
        app.act("click=tvAddVoucher")
        app.act("type=etVoucher:WRONG")
        app.act("click=tvAdd")
        assertTrue(app.told().toString(), "dialog: This voucher code does not exist" in app.told())
        assertEquals("2.49999 Lei", app.total())
    }

    /** From the cart the user logs in, takes the saved address and comes to the payment methods. */
    private fun paymentMethods() = cartWithAPhone().apply {
        act("click=btnCartContinue")
        if (top() !is ActivityCheckout) {  // the app keeps a login of an earlier test
            act("type=et_email:test@example.com")
            act("click=btn_continue")
            act("type=et_password:Secret123")
            act("click=btn_continue")
            act("click=btnCartContinue")
        }
        // wait=3 gives the checkout time to show the saved addresses before one is picked by its
        // text.
        act("wait=3")
        act("click=Main Street 1, Bucharest, Bucharest")
        act("click=btnConfirm")
        act("click=btnContinue")
    }

    @Test
    fun googlePayOfferedByTheShopIsLeftOutWhereTheDeviceCannotPayWithIt() {
        // On the Robolectric device the wallet cannot pay, so only the other methods are listed
        // even though the shop offers the wallet.
        val texts = paymentMethods().texts()
        assertTrue(texts.toString(), "Card" in texts)
        assertFalse(texts.toString(), "Google Pay" in texts)
    }

    @Test
    fun aCardOrderLeftUnpaidOnThePaymentPageIsConfirmedAsNotPaid() {
        val app = paymentMethods()
        app.act("click=Card")
        app.act("click=cvOrder")
        // the payment page opens; the user leaves it without paying
        assertEquals(WebViewActivity::class.java, app.top().javaClass)
        app.act("back")
        // Leaving the payment page with back leads to the thank-you page, which reports the order
        // as not paid.
        assertEquals(ActivityThankYouPage::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), app.texts().any { it.endsWith("The payment did not go through: the order is not paid") })
    }

    @Test
    fun aCardOrderThatThePaymentPageTakesIsConfirmedAsPaid() {
        // The server is set to accept the payment; the finally puts it back so that later tests of
        // the class see the refusal again.
        ShopServer.setPaymentAnswer(true)
        try {
            val app = paymentMethods()
            app.act("click=Card")
            app.act("click=cvOrder")
            // as the web view does: it posts the order's payment to the web login and follows the page to its end
            val web = app.top().findViewById<WebView>(R.id.webview)
            // The order's payment details come from the extra that started the web view activity.
            val payment = app.top().intent.getSerializableExtra(WebViewActivity.ONLINE_PAYMENT) as CartProcessResponse.CartProcessData
            val post = URL(System.getProperty("shop.server") + "m/mobileApp/securelogin").openConnection() as HttpURLConnection
            // Redirects are not followed, so the page's end stays in the Location header and can
            // be handed to the web view client as the next URL.
            post.instanceFollowRedirects = false
            post.doOutput = true
            // The form body carries the payment details and the stored token, URL-encoded.
            post.outputStream.use { it.write(("online_payment_details=" + payment.getonline_payment_details() + "&tokens=" +
                URLEncoder.encode(Dao.get(app.top()).readToken(), "utf-8")).toByteArray()) }
            // Calling the client's shouldOverrideUrlLoading with that URL lets the app react to
            // the page's end as it would inside a real web view.
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, post.getHeaderField("Location"))
            app.act("wait=1")
            assertEquals(ActivityThankYouPage::class.java, app.top().javaClass)
            assertTrue(app.texts().toString(), app.texts().any { it.endsWith("The payment is being confirmed") })
        } finally {
            ShopServer.setPaymentAnswer(false)
        }
    }

    @Test
    fun buyAgainListsWhatTheUserOrderedAndPutsItBackInTheCart() {
        val app = paymentMethods()
        app.act("click=Cash on delivery")
        app.act("click=cvOrder")
        app.act("back")
        app.act("click=nav_graph_main_cart")
        app.act("click=Recurrent cart")
        // The phone just ordered shows in the recurrent cart. Adding it back then gives the
        // regular cart one phone's total.
        assertTrue(app.texts().toString(), "Nova - X1 Smartphone 128GB Black" in app.texts())
        app.act("click=Add to cart")
        app.act("click=Regular cart")
        assertEquals("2.49999 Lei", app.total())
    }

    @Test
    fun aCustomerWhoIsNoGeniusMemberIsOfferedGeniusInTheCartAndItsButtonOpensGeniusPage() {
        val app = cartWithAPhone()
        app.act("click=nav_graph_main_account")
        // Logs in only when the account tab shows the login label, since a login can remain from
        // an earlier test.
        if (app.top().getString(R.string.label_allscreens_login) in app.texts()) app.logIn()
        app.act("click=nav_graph_main_cart")
        app.act("scroll=btnActivateGenius")
        // what the courier's delivery costs, which Genius saves; the cents are a superscript span
        assertTrue(app.texts().toString(), "With Genius the delivery is free: you save 1599 Lei" in app.texts())
        app.act("click=btnActivateGenius")
        // The Genius button leaves the app's own screens for a web page.
        assertEquals(WebViewActivity::class.java, app.top().javaClass)
    }

    @Test
    fun theFavouritePickupPointIsChosenFromTheListAndShownInTheAccount() {
        // The flag is set on the server directly and cleared in the finally, so it does not reach
        // later tests.
        ShopServer.setRemoteConfig("is_favorite_pickup_point_enabled", "true")
        try {
            val app = AppDriver().apply { launch(); act("click=nav_graph_main_account") }
            if (app.top().getString(R.string.label_allscreens_login) in app.texts()) app.logIn()
            app.act("click=" + app.top().getString(R.string.label_favorite_delivery_point))
            // without Play services there is no map: the points of the chosen locality come as a list
            app.act("click=tvChoosePickupPoint")
            app.act("click=Bucharest")
            app.act("click=Bucharest")
            assertFalse(app.texts().toString(), "Locker Centru" in app.texts())
            app.act("click=Locker Unirii")
            app.act("click=btn_checkout_pickup_point_choose")
            // Choosing the point returns to the favourite pickup point screen, which shows the
            // point's name and address.
            assertEquals(ActivityFavoritePickupPoint::class.java, app.top().javaClass)
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Locker Unirii", "Unirii Square 2")))
        } finally {
            ShopServer.clearRemoteConfig()
        }
    }

    @Test
    fun aServiceOnALineAndADonationAreAddedToTheCartsTotalAndRemovedFromIt() {
        val app = cartWithAPhone()
        app.act("scroll=Extra warranty 12 months")
        app.act("click=Extra warranty 12 months")
        app.act("scroll=5 Lei")
        app.act("click=5 Lei")
        // 2,499.99 with the warranty's 89 and the donation's 5; the cents are a superscript span
        assertEquals("2.59399 Lei", app.total())
        app.act("scroll=ivServiceSelectedClose")
        app.act("click=ivServiceSelectedClose")
        // as a tap on the chosen amount's close icon does
        findAll(app.top().window.decorView, Chip::class.java).first { it.text == "5 Lei" }.performCloseIconClick()
        // wait=1 gives the cart time to update before the total must be back to one phone's
        // 2,499.99.
        app.act("wait=1")
        assertEquals("2.49999 Lei", app.total())
    }

    companion object {
        /**
         * Shared by every test of the class, so anything a test changes on the server must be
         * restored by that test.
         */
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
