/*
 * Each case starts the app through AppDriver, hands it a link as a VIEW intent, a push, a token or
 * a network change, and then checks the fragments on screen, the visible texts, what the app told
 * the user, or the requests that the shared server rule recorded. The rule is a class rule, so its
 * served list grows across all cases of the class; the cases that look for a request either
 * compare with a count taken before the action or look only at what came after it. The app keeps
 * its login in static state, so cases that need a given user go through loggedIn.
 */
package ro.calmero.android

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.calmero.android.activities.WebViewActivity
import shopserver.ShopServer

/** Links, push, background work and the start's other pages, each from the start. */
@RunWith(RobolectricTestRunner::class)
class LinksJobsTest {

    /**
     * The driver's spec is key=value pairs separated by semicolons: the link becomes the data of a
     * VIEW intent, as when a user taps it outside the app.
     */
    private fun AppDriver.open(link: String) = loading("action=android.intent.action.VIEW;data=$link")

    /**
     * Matches on the exact simple class name, so a case names a fragment without importing its
     * class; any fragment that the driver reports counts.
     */
    private fun AppDriver.shows(fragment: String) = fragments().any { it.javaClass.simpleName == fragment }

    /** The app keeps its login in static state across the tests of a class: logs out whom an earlier test logged in, then logs in. */
    private fun loggedIn(email: String = "test@example.com") = AppDriver().apply {
        launch()
        logOut()
        // The default user is the ordinary customer; the Genius and reviews cases pass their own
        // email to get that user's data from the server.
        logIn(email)
    }

    @Test
    fun aProductUrlOpensTheProductPage() {
        // The product page's title has no hyphen after the brand, unlike the listing's "Nova - X1"
        // name, so this text shows the page itself and not a listing.
        val app = AppDriver().apply { open("https://www.shop.test/nova-x1/pd/PH101AAA/") }
        assertTrue(app.fragments().toString(), app.shows("FragmentProductDetails"))
        assertTrue(app.texts().toString(), "Nova X1 Smartphone 128GB Black" in app.texts())
    }

    @Test
    fun aProductsReviewsLinkWithATrailingSlashOpensItsReviews() {
        // The trailing slash after feedback is the case under test; the wait lets the reviews load
        // before their text is read.
        val app = AppDriver().apply { open("emag-hu://product/PH101AAA/feedback/"); act("wait=2") }
        assertTrue(app.texts().toString(), "Great phone" in app.texts())
    }

    @Test
    fun aListingUrlOpensTheCategorysListing() {
        val app = AppDriver().apply { open("https://www.shop.test/phones/c"); act("wait=2") }
        assertTrue(app.fragments().toString(), app.shows("FragmentProductListingV2"))
        assertTrue(app.texts().toString(), "Orbit - S5 Smartphone 256GB Silver" in app.texts())
        // No laptop may show: the listing holds only the category that the link names.
        assertFalse(app.texts().toString(), app.texts().any { "Laptop" in it })
    }

    @Test
    fun aDynamicLinkThatBroughtTheInstallOpensItsProductAndReportsTheInstall() {
        // Play services hands the link to the first start; ActivityStart opens it and AppInviteTrackerService reports it
        val app = AppDriver().apply { launch("https://www.shop.test/nova-x1/pd/PH101AAA/?utm_campaign=invite") }
        app.act("wait=3")  // the work that the start enqueued runs once the product page has come up
        assertTrue(app.fragments().toString(), app.shows("FragmentProductDetails"))
        // The served entries are method and path, so this shows that the install report reached
        // the server.
        assertTrue(server.served.toString(), "GET v2.0/push_notifications/stats/app-installs" in server.served)
    }

    @Test
    fun theCartAndLoginLinksOpenTheirScreens() {
        val app = AppDriver().apply { open("https://www.shop.test/cart/products") }
        // The fragment alone could come from another route; the bar's selected tab is checked as
        // well.
        assertTrue(app.fragments().toString(), app.shows("FragmentCartContainer"))
        // the bar marks the cart's tab
        assertEquals(R.id.nav_graph_main_cart, app.top().findViewById<BottomNavigationView>(R.id.viewBottomNav).selectedItemId)
        app.open("https://www.shop.test/user/login")
        // the login screen, or the account for a user whom an earlier test logged in (the app keeps its token)
        assertTrue(app.top().javaClass.simpleName, app.top().javaClass.simpleName == "LoginActivity" || app.shows("FragmentAccount"))
    }

    @Test
    fun voucherLinksAddACodeAndShowTheVouchers() {
        val app = loggedIn()
        // Adding a code through the link leaves the voucher list on screen, with the new voucher's
        // description.
        app.open("https://www.shop.test/user/voucher/add/SAVE50")
        assertTrue(app.texts().toString(), "50 off orders over 500" in app.texts())
        // The id selects the voucher whose details open in a bottom sheet.
        app.open("emag-hu://voucher?id=1")
        assertTrue(app.fragments().toString(), app.shows("VoucherDetailsBottomSheetDialog"))
        assertTrue(app.texts().toString(), "For orders over 500 RON" in app.texts())
        app.open("https://www.shop.test/user/vouchers")
        assertTrue(app.fragments().toString(), app.shows("FragmentVouchersV2"))
        assertTrue(app.texts().toString(), "50 off orders over 500" in app.texts())
    }

    @Test
    fun aLandingUrlOpensItsCategory() {
        val app = AppDriver().apply { open("https://www.shop.test/phones/l") }
        assertTrue(app.fragments().toString(), app.shows("FragmentCategoriesNavigationParent"))
        assertTrue(app.texts().toString(), "Phones" in app.texts())
    }

    @Test
    fun aPushPostsANotificationThatOpensItsProduct() {
        val app = AppDriver().apply { launch() }
        // The go_to object picks where the notification leads: here a product by its part number
        // key.
        app.act("""push={"id":"p1","title":"Phone deal","message":"Nova X1 for less","go_to":{"type":"product","part_number_key":"PH101AAA"}}""")
        // told records what the app showed outside its screens, a notification as "notification:
        // title: message".
        assertTrue(app.told().toString(), "notification: Phone deal: Nova X1 for less" in app.told())
        assertTrue(server.served.toString(), "POST push-events/receive/android" in server.served)
        app.act("notification")
        assertTrue(app.fragments().toString(), app.shows("FragmentProductDetails"))
        assertTrue(app.texts().toString(), "Nova X1 Smartphone 128GB Black" in app.texts())
        // Opening the notification is reported on its own, apart from the receipt checked above.
        assertTrue(server.served.toString(), "GET v2.0/push_notifications/stats/push-opened" in server.served)
    }

    @Test
    fun aListingPushOpensItsCategorysListing() {
        val app = AppDriver().apply { launch() }
        app.act("""push={"id":"p2","title":"New phones","message":"See them","go_to":{"type":"listing","category_id":"10"}}""")
        app.act("notification")
        assertTrue(app.fragments().toString(), app.shows("FragmentProductListingV2"))
        assertTrue(app.texts().toString(), "Orbit - S5 Smartphone 256GB Silver" in app.texts())
    }

    @Test
    fun aPromotionPushOpensThePromotionsProducts() {
        val app = AppDriver().apply { launch() }
        app.act("""push={"id":"p3","title":"Summer deals","message":"Up to 30% off","go_to":{"type":"promotion","id":"7","name":"Summer deals"}}""")
        app.act("notification")
        assertTrue(app.fragments().toString(), app.shows("FragmentProductListingV2"))
        assertTrue(app.texts().toString(), "Nova - Air 13 Laptop 8GB RAM" in app.texts())
        // The promotion's products include a laptop but not the X1 phone, so the listing is the
        // promotion's and not a search.
        assertFalse(app.texts().toString(), app.texts().any { "X1" in it })
    }

    @Test
    fun aNewPushTokenReachesTheServer() {
        val app = loggedIn()
        // served spans the whole class, so this check expects no earlier case to have saved a
        // token.
        assertFalse(server.served.toString(), "POST v2.0/user/savePushNotificationToken" in server.served)
        app.act("token=fcm-token-1")
        assertTrue(server.served.toString(), "POST v2.0/user/savePushNotificationToken" in server.served)
    }

    @Test
    fun aGeniusMembersLauncherIconTurnsGeniusWhenTheAppIsRemoved() {
        // The first driver is closed so that the next start reads the membership that the login
        // stored.
        loggedIn("genius@example.com").close()
        // the next start's home knows the user as a Genius member
        val app = AppDriver().apply { launch() }
        app.act("wait=2")
        app.act("swipe")
        // single() fails when none or more than one launcher entry is enabled, so this also checks
        // that only one of the app's launcher entries stays on.
        val launcher = app.top().packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.top().packageName), 0
        ).single()
        assertEquals("ro.calmero.android.cleancode.app.ActivityStartAlias", launcher.activityInfo.name)
        assertEquals(R.drawable.ic_logo_genius_white, launcher.iconResource)
    }

    @Test
    fun theBlackoutLinkShowsTheBlackoutPage() {
        val app = AppDriver().apply { open("emag-hu://blackout?url=blackout-check") }
        assertTrue(app.fragments().toString(), app.shows("FragmentInternalError"))
        assertTrue(app.texts().toString(), "The shop is closed for maintenance. Please come back soon." in app.texts())
        // The count is taken before the retry because served keeps the first page's check as well.
        val checks = server.served.count { it == "GET blackout-check" }
        app.act("click=Try again")
        assertTrue(server.served.count { it == "GET blackout-check" } > checks)
    }

    @Test
    fun offlineALinkShowsTheConnectivityPageAndRetryReloads() {
        val app = AppDriver().apply { launch() }
        // Going offline before the link makes the listing's load fail, which shows the
        // connectivity page instead of the listing.
        app.act("offline")
        app.open("https://www.shop.test/phones/c")
        assertTrue(app.fragments().toString(), app.shows("FragmentConnectivityError"))
        assertTrue(app.texts().toString(), app.top().getString(R.string.message_no_internet) in app.texts())
        // Back online first, so the retry's reload can succeed and the error page goes.
        app.act("online")
        app.act("click=" + app.top().getString(R.string.btn_retry))
        assertFalse(app.fragments().toString(), app.shows("FragmentConnectivityError"))
        assertTrue(app.texts().toString(), "Nova X1 Smartphone 128GB Black" in app.texts())
    }

    @Test
    fun theStartsBackgroundServicesReachTheServer() {
        // The size before the start marks where this launch's requests begin, since earlier cases'
        // requests stay in served.
        val before = server.served.size
        AppDriver().launch()
        // AppOpenTrackingService, which the start enqueues, reports the app's opening
        assertTrue(server.served.toString(), "GET v2.0/push_notifications/stats/app-opened" in server.served.drop(before))
    }

    @Test
    fun anOrdersPushOpensTheUsersOrdersPage() {
        val app = loggedIn()
        app.act("""push={"id":"p4","title":"Your order","message":"It is on its way","go_to":{"type":"orders"}}""")
        app.act("notification")
        assertEquals(WebViewActivity::class.java, app.top().javaClass)
        assertEquals(System.getProperty("shop.server") + "m/orders", app.top().intent.getStringExtra(WebViewActivity.NEXT))
    }

    @Test
    fun withThePreChatSwitchOnTheAccountShowsTheOrdersOnTheirWay() {
        // The switch is set on the server before the login so that the account screen reads it
        // when it loads.
        ShopServer.setRemoteConfig("is_prechat_enabled", "true")
        try {
            val app = loggedIn("reviews@example.com")
            app.act("wait=2")
            assertTrue(app.texts().toString(), "Order no. 530" in app.texts())
            app.act("click=" + app.top().getString(R.string.view_details))
            assertEquals(WebViewActivity::class.java, app.top().javaClass)
            assertEquals(System.getProperty("shop.server") + "m/orders/530", app.top().intent.getStringExtra(WebViewActivity.NEXT))
        } finally {
            // Put back in finally, even when an assertion fails, because the server's config
            // outlives this case and would change later ones.
            ShopServer.setRemoteConfig("is_prechat_enabled", "")
        }
    }

    /**
     * The rule is static and shared by every case of the class, so one server and its served
     * record serve them all.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
