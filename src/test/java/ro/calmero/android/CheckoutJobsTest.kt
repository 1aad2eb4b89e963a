package ro.calmero.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.view.MotionEvent
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import java.util.TimeZone
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ActivityThankYouPage
import ro.calmero.android.cleancode.checkout_new.presentation.ActivityCheckout
import ro.calmero.android.utils.CheckoutUtils

/**
 * The checkout jobs: a guest orders with a new address and sets a password on the confirmation; from the cart a guest logs in, takes
 * the saved address, pays on delivery and places the order, which the account's orders page lists. The guest's order comes first,
 * while the app has no login yet. A customer picks a locker in the checkout's easybox tab, where the order goes.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CheckoutJobsTest {

    @Test
    fun aGuestOrdersToANewAddressAndSetsAPasswordOnTheConfirmation() {
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        app.act("click=nova x1 smartphone 128gb black")
        app.act("click=Nova - X1 Smartphone 128GB Black")
        app.act("click=atcAnimationView")
        app.act("click=nav_graph_main_cart")
        app.act("click=btnCartContinue")
        app.act("type=et_email:guest@example.com")
        app.act("click=btn_continue")
        // the checkout asks for the delivery's locality
        app.act("click=Bucharest")
        app.act("click=Bucharest")
        app.act("click=" + app.top().getString(R.string.title_add_new_address))
        val fields = findAll(app.top().window.decorView, EditText::class.java).filter { it.id == R.id.etFormField }
        fields[0].setText("Guest Person")
        fields[1].setText("0722000000")
        fields[2].setText("Guest Street 3")
        fields[3].setText("010001")
        shadowOf(app.top()).clickMenuItem(R.id.action_save)
        app.act("wait=2")
        app.act("click=btnConfirm")
        app.act("click=btnContinue")
        app.act("click=Cash on delivery")
        app.act("click=cvOrder")
        // a guest gives a billing address too: the form takes its locality from the location chooser
        app.act("wait=2")
        app.act("type=et_address_contact_name:Guest Person")
        app.act("type=et_address_contact_phone:0722000000")
        app.act("type=et_street:Guest Street 3")
        app.act("type=et_zip_code:010001")
        app.top().findViewById<EditText>(R.id.et_region_locality).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        app.act("wait=1")
        app.act("click=Bucharest")
        app.act("click=Bucharest")
        app.act("click=Save")
        app.act("click=cvOrder")
        assertEquals(ActivityThankYouPage::class.java, app.top().javaClass)
        app.act("type=tiedPassword:Guest1234")
        app.top().findViewById<TextInputLayout>(R.id.tilPasswordConfirmation).editText!!.setText("Guest1234")
        app.act("click=btnCreateAccount")
        // the account is made: the card that offered it goes
        assertTrue(app.texts().toString(), app.top().getString(R.string.create_account) !in app.texts())
    }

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
        // a courier's confirmation offers no favourite pickup point
        assertFalse(app.texts().toString(), app.top().getString(R.string.checkout_save_as_favorite_pickup) in app.texts())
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
        // the feedback card: a yes leaves its one button, which now asks for a rating
        app.act("click=" + app.top().getString(R.string.label_btn_good_experience))
        assertTrue(app.texts().toString(), app.top().getString(R.string.give_rating) in app.texts()
            && app.top().getString(R.string.label_btn_not_good_experience) !in app.texts())
        // the account's orders page
        app.act("back")
        app.act("click=nav_graph_main_account")
        app.act("click=" + app.top().getString(R.string.orders))
        assertEquals(WebViewActivity::class.java, app.top().javaClass)
        assertEquals(System.getProperty("shop.server") + "m/orders", app.top().intent.getStringExtra(WebViewActivity.NEXT))
    }

    @Test
    fun lockerChosenInTheCheckoutsEasyboxTabIsWhereTheOrderGoes() {
        // the device's geocoder (PlacesGeocoder) finds the delivery's locality, around which the checkout asks for the pickup points
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        app.act("click=nova x1 smartphone 128gb black")
        app.act("click=Nova - X1 Smartphone 128GB Black")
        app.act("click=atcAnimationView")
        app.act("click=nav_graph_main_cart")
        app.act("click=btnCartContinue")
        if (app.top() !is ActivityCheckout) {  // the app keeps the login of the test before
            app.act("type=et_email:test@example.com")
            app.act("click=btn_continue")
            app.act("type=et_password:Secret123")
            app.act("click=btn_continue")
            app.act("click=btnCartContinue")
        }
        app.act("wait=3")
        app.act("click=" + app.top().getString(R.string.checkout_delivery_type_easybox))
        // the Cluj locker is out of reach
        assertFalse(app.texts().toString(), "Locker Centru" in app.texts())
        app.act("click=Locker Unirii")
        // a locker's confirmation offers to save it as the favourite pickup point
        assertTrue(app.texts().toString(), app.top().getString(R.string.checkout_save_as_favorite_pickup) in app.texts())
        app.act("click=btnConfirm")
        app.act("click=btnContinue")
        app.act("click=Cash on delivery")
        app.act("click=cvOrder")
        assertEquals(ActivityThankYouPage::class.java, app.top().javaClass)
        // the order's summary names the locker it goes to
        assertTrue(app.texts().toString(), app.texts().any { it.endsWith("delivered to Locker Unirii, Unirii Square 2") })
    }

    @Test
    fun theBrowserParamsOfAnOrderGiveTheTimezoneAsABrowserDoes() {
        val zone = TimeZone.getDefault()
        // a device three hours east of UTC: a browser gives UTC minus local time, -180 minutes
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"))
        try {
            val params = JsonParser.parseString(CheckoutUtils.createBrowserParams()).asJsonObject
            assertEquals(-180, params.get("BROWSER_TIMEZONE").asInt)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
