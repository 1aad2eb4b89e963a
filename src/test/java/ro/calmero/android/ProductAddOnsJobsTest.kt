package ro.calmero.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import com.airbnb.lottie.LottieAnimationView
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode.cart.presentation.view.genius.DialogGeniusSavingsV2
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ActivityThankYouPage
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.product.presentation.details._gift.selection.GiftSelectionActivity
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ActivityServices
import ro.calmero.android.cleancode.product.presentation.listing_v2.FragmentProductListingV2
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.listing.FragmentATCRecListing
import ro.calmero.android.core.CoreModule
import ro.calmero.android.dialogs.PermissionDialog
import shopserver.ShopServer

/**
 * The product page's add-ons: its services and warranties (with the insurance's personal info form), its instalments,
 * the recommendations after an add to the cart, the reservation of a product sold only in showrooms, the Genius savings,
 * the fit finder's size advice.
 */
@RunWith(RobolectricTestRunner::class)
class ProductAddOnsJobsTest {

    private fun productPage(app: AppDriver = AppDriver()) = app.apply {
        loading("action=android.intent.action.SEARCH;query=smartphone")
        act("click=nova x1 smartphone 128gb black")
        act("click=Nova - X1 Smartphone 128GB Black")
    }

    @Test
    fun anInsuranceChosenWithThePersonalInfoShowsOnTheServicesCard() {
        val app = productPage()
        app.act("scroll=Protect Plus insurance")
        app.act("click=Protect Plus insurance")
        assertEquals(ActivityServices::class.java, app.top().javaClass)
        app.act("click=btnChoose")
        assertTrue(app.texts().toString(), "A deductible of 10% of the product's price applies to each claim." in app.texts())
        app.act("type=tiedFirstName:Ana")
        app.act("type=tiedLastName:Pop")
        app.act("type=tiedPersonalId:1800101221145")
        app.act("click=cbInfo")
        app.act("click=btnContinue")
        assertTrue(app.texts().toString(), app.top().getString(R.string.error_services_invalid_cnp) in app.texts())
        app.act("type=tiedPersonalId:1800101221144")
        app.act("click=btnContinue")
        app.act("scroll=Protect Plus 1 year")
        assertTrue(app.texts().toString(), "Protect Plus 1 year" in app.texts() && "Protect Plus insurance" !in app.texts())
        assertTrue(server.served.toString(), "POST easycare/save" in server.served)
    }

    @Test
    fun theProductGoesToTheCartPaidInTheInstalmentsChosenOnItsECreditCard() {
        ShopServer.setRemoteConfig("is_eCredit_enabled", "true")
        val app = productPage()
        app.act("scroll=1 offer")
        app.act("click=1 offer")
        app.act("click=24 instalments")
        app.act("click=Shop Credit")
        assertTrue(app.texts().toString(), app.told().any { "Online instalments" in it && "Pay in 24 instalments" in it })
        app.act("click=Pay in 24 instalments")
        val told = app.told()
        assertTrue(told.toString(), "toast: " + app.top().getString(R.string.product_add_success) in told)
    }

    /** The product page of the phone whose offer takes an old phone in trade (its switch set for the test class). */
    private fun tradeInPage() = ShopServer.setRemoteConfig("is_flip_buyback_enabled", "true").let { AppDriver() }.apply {
        loading("action=android.intent.action.SEARCH;query=orbit s4")
        act("click=orbit s4 smartphone 128gb green")
        act("click=Orbit - S4 Smartphone 128GB Green")
    }

    /** Evaluates an old phone on the trade-in's page, as the web view shows it: the first device, then the answer. */
    private fun evaluate(app: AppDriver, answer: String) {
        app.act("scroll=Evaluate your phone")
        app.act("click=Evaluate your phone")
        assertEquals(WebViewActivity::class.java, app.top().javaClass)
        fun link(page: String, text: String = "[^<]+") = Regex("href=\"([^\"]+)\">$text<").find(page)!!.groupValues[1]
        val offer = URL(link(URL(app.top().intent.getStringExtra(WebViewActivity.NEXT)).readText())).readText()
        val web = app.top().findViewById<WebView>(R.id.webview)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link(offer, answer))
        app.act("wait=1")
    }

    @Test
    fun anOldPhoneEvaluatedOnTheProductPageIsRefusedAcceptedAndGivenUp() {
        val app = tradeInPage()
        evaluate(app, "Refuse")
        assertTrue(server.served.toString(), server.served.any { it.matches(Regex("POST buyback/evaluation/\\d+/refuse")) })
        evaluate(app, "Accept")
        app.act("scroll=Nova X1 Lite Smartphone 64GB")
        assertTrue(app.texts().toString(), "600 RON" in app.texts() && "Evaluate your phone" !in app.texts())
        app.act("click=" + app.top().getString(R.string.dismiss_evaluation))
        app.act("scroll=Evaluate your phone")
        assertTrue(app.texts().toString(), "Nova X1 Lite Smartphone 64GB" !in app.texts())
    }

    @Test
    fun anAcceptedTradeInGoesToTheCartWithThePhoneAndIsGivenUpThere() {
        // each read fetches the evaluation again and stores it over the one kept
        ShopServer.setRemoteConfig("cache_duration_emag_pay", "0")
        val app = tradeInPage()
        evaluate(app, "Accept")
        app.act("click=atcAnimationView")
        app.act("click=nav_graph_main_cart")
        app.act("scroll=Nova X1 Lite Smartphone 64GB")
        // the line takes part in the trade-in with the evaluated phone (the cart may hold the phone's resealed offer too)
        val views = generateSequence(listOf(app.top().window.decorView)) { level ->
            level.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null }
        }.flatten()
        assertTrue(app.texts().toString(), "600 RON" in app.texts() && views.any { it.id == R.id.cbEvaluate && (it as CheckBox).isChecked })
        app.act("click=" + app.top().getString(R.string.dismiss_evaluation))
        app.act("scroll=Evaluate your phone")
        assertTrue(app.texts().toString(), "Nova X1 Lite Smartphone 64GB" !in app.texts())
    }

    @Test
    fun theGiftChosenOnTheProductPageGoesToTheCartWithThePhone() {
        val app = tradeInPage()
        app.act("scroll=Choose another gift")
        app.act("click=Choose another gift")
        assertEquals(GiftSelectionActivity::class.java, app.top().javaClass)
        findAll(app.top().window.decorView, RadioButton::class.java)[1].performClick()
        app.act("click=" + app.top().getString(R.string.apply))
        app.act("scroll=Nova Studio Wired Headphones")
        assertTrue(app.texts().toString(), "Wave Buds Wireless Earphones" !in app.texts())
        app.act("click=atcAnimationView")
        app.act("click=nav_graph_main_cart")
        // the phone's line comes with the chosen gift
        app.act("scroll=Nova Studio Wired Headphones")
        assertTrue(app.texts().toString(), "Orbit S4 Smartphone 128GB Green" in app.texts() && "Wave Buds Wireless Earphones" !in app.texts())
    }

    @Test
    fun theSizeGuideOfAWatchWithBandSizesOpensInASheet() {
        ShopServer.setRemoteConfig("is_size_guide_pd_enabled", "true")
        val app = AppDriver()
        app.loading("action=android.intent.action.SEARCH;query=orbit watch")
        app.act("click=orbit watch 2 smartwatch 44mm")
        app.act("click=Orbit - Watch 2 Smartwatch 44mm")
        val sizeGuide = app.top().getString(R.string.label_see_size_guide)
        app.act("scroll=$sizeGuide")
        app.act("click=$sizeGuide")
        val told = app.told()
        assertTrue(told.toString(), told.any { it.startsWith("dialog: Band sizes") && "M/L | 150-200" in it })
    }

    @Test
    fun afterTheAddToCartAnimationTheRecommendationsScreenShowsTheAddedProduct() {
        val app = productPage()
        app.act("click=atcAnimationView")
        // Robolectric reports every window as gone: the button's drawable shows, as in a window on screen, and the
        // animation's second passes, which ends it
        app.top().findViewById<LottieAnimationView>(R.id.atcAnimationView).drawable.setVisible(true, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle(3)
        assertTrue(app.fragments().toString(), app.fragments().any { it is FragmentATCRecListing })
        assertTrue(app.texts().toString(), "Nova - X1 Smartphone 128GB Black" in app.texts() && "Wave - Pro Wireless Headphones" in app.texts())
    }

    @Test
    fun theLocalityChosenForTheDeliveryEstimateGivesThePageItsEstimate() {
        val app = AppDriver()
        app.loading("action=android.intent.action.SEARCH;query=lumen")
        app.act("click=lumen vision 65 oled tv")
        app.act("click=Lumen - Vision 65 OLED TV")
        // no device location here: the customer chooses the locality
        app.act("click=btnLater")
        app.act("scroll=btnDeliveryEstimateChangeDetails")
        app.act("click=btnDeliveryEstimateChangeDetails")
        app.act("click=btnChangeLocation")
        app.act("click=Cluj")
        app.act("click=Cluj-Napoca")
        assertTrue(app.texts().toString(), "Courier delivery in Cluj-Napoca" in app.texts())
        app.act("back")
        app.act("scroll=btnDeliveryEstimateChangeDetails")
        val texts = app.texts()
        assertTrue(texts.toString(), "Cluj-Napoca" in texts && app.top().getString(R.string.label_change_delivery_details) in texts)
    }

    /** The app logged in as the stand-in's user (a login of an earlier test may stay), on the account tab. */
    private fun loggedIn() = AppDriver().apply {
        launch()
        act("click=nav_graph_main_account")
        if (top().getString(R.string.label_allscreens_login) in texts()) logIn()
    }

    @Test
    fun aProductSoldOnlyInShowroomsIsReservedInTheShowroomChosen() {
        val app = loggedIn()
        app.loading("action=android.intent.action.SEARCH;query=showroom edition")
        app.act("click=lumen vision 85 qled tv showroom edition")
        app.act("click=Lumen - Vision 85 QLED TV Showroom Edition")
        // the page's add-to-cart reserves the product in a showroom: the region, then its showroom
        app.act("click=atcAnimationView")
        app.act("click=btnChooseShowroom")
        app.act("click=Bucharest")
        app.act("click=Showroom Militari")
        assertTrue(app.texts().toString(), "Showroom Militari,Iuliu Maniu Blvd 546" in app.texts())
        app.act("click=btnReserveInShowroom")
        // the reservation's confirmation names the showroom, where the stand-in keeps the product for the customer
        assertEquals(ActivityThankYouPage::class.java, app.top().javaClass)
        val texts = app.texts()
        assertTrue(texts.toString(), "Showroom Militari,Iuliu Maniu Blvd 546" in texts
            && app.top().getString(R.string.label_product_has_been_reserved, "Test User") in texts)
        assertTrue(server.served.toString(), "POST product-reservation/5201" in server.served)
    }

    @Test
    fun aCustomerWhoIsNotAGeniusMemberIsShownWhatGeniusSavesOnTheProductsViewed() {
        // the dialog shows from the first product page that the customer views
        ShopServer.setRemoteConfig("display_genius_modal_views", "1")
        try {
            val app = loggedIn()
            app.act("back")
            app.act("click=Nova X1 Smartphone 128GB Black")
            // the cookies' sheet may show over it
            val dialog = app.fragments().filterIsInstance<DialogGeniusSavingsV2>().single().requireDialog()
            val texts = findAll(dialog.window!!.decorView, TextView::class.java).map { it.text.toString() }
            assertTrue(texts.toString(), "Your savings with Genius" in texts && "See Genius" in texts)
        } finally {
            ShopServer.setRemoteConfig("display_genius_modal_views", "")
        }
    }

    @Test
    fun theFitFinderOfAShirtAdvisesTheCustomersSizeWhichThePageThenShows() {
        ShopServer.setRemoteConfig("pd_fit_finder_characteristic_key", "550")
        ShopServer.setRemoteConfig("is_pd_fit_finder_request_enabled", "true")
        val app = AppDriver()
        app.loading("action=android.intent.action.SEARCH;query=aria linen")
        app.act("click=aria linen shirt blue s")
        app.act("scroll=Aria - Linen Shirt Blue S")
        app.act("click=Aria - Linen Shirt Blue S")
        val findYourSize = app.top().getString(R.string.fit_finder_find_your_size)
        app.act("scroll=$findYourSize")
        app.act("click=$findYourSize")
        // the size advisor's form: the customer's height and weight give the size
        app.act("type=Your height (cm):178")
        app.act("type=Your weight (kg):76")
        app.act("click=Find my size")
        app.act("wait=2")
        assertTrue(app.texts().toString(), "Your size: M" in app.texts())
        // closed with that size, the widget's size is picked on the page: the shirt of that size
        app.act("click=Close")
        app.act("scroll=Aria - Linen Shirt Blue M")
        assertTrue(app.texts().toString(), "Your size: M" in app.texts())
    }

    /** The page of the phone whose offer a Genius member only may buy; the texts of the Genius exclusive dialog over it. */
    private fun geniusExclusivePage(app: AppDriver = AppDriver()) = app.apply {
        loading("action=android.intent.action.SEARCH;query=vega v9")
        act("click=vega v9 smartphone 256gb gold")
        act("click=Vega - V9 Smartphone 256GB Gold")
    }

    private fun geniusExclusiveDialogTexts(app: AppDriver) = app.fragments().filterIsInstance<GeniusExclusiveDialog>()
        .map { findAll(it.requireDialog().window!!.decorView, TextView::class.java).map { v -> v.text.toString() } }

    /** The time the Genius modals last showed, which both share, is in the app's data store, which outlives a test here. */
    private fun forgetGeniusModalShown() = runBlocking { CoreModule.provideDataStore(RuntimeEnvironment.getApplication()).clear() }

    @Test
    fun aCustomerWithoutGeniusWhoAddsAGeniusExclusiveOfferToTheCartIsShownGeniusInstead() {
        val app = geniusExclusivePage()
        val served = server.served.size
        app.act("click=atcAnimationView")
        val texts = geniusExclusiveDialogTexts(app).single()
        assertTrue(texts.toString(), "This offer is for Genius members only" in texts)
        assertTrue(server.served.toString(), server.served.drop(served).none { it.startsWith("POST v2.0/cart/product") })
    }

    @Test
    fun theGeniusOfferModalShowsByItselfAtTheRemoteConfigsNumberOfViews() {
        ShopServer.setRemoteConfig("display_genius_offer_modal_views", "2")
        ShopServer.setRemoteConfig("display_genius_offer_modal_days", "1")
        try {
            val app = geniusExclusivePage()
            assertTrue(app.fragments().toString(), geniusExclusiveDialogTexts(app).isEmpty())
            // the second view of a Genius exclusive offer shows the dialog
            app.act("back")
            app.act("click=Vega - V9 Smartphone 256GB Gold")
            app.act("wait=2")
            val texts = geniusExclusiveDialogTexts(app).single()
            assertTrue(texts.toString(), "This offer is for Genius members only" in texts)
        } finally {
            ShopServer.setRemoteConfig("display_genius_offer_modal_views", "")
            ShopServer.setRemoteConfig("display_genius_offer_modal_days", "")
            forgetGeniusModalShown()
        }
    }

    @Test
    fun theGeniusTrialCardUnderTheDeliveryEstimateTellsTheDeliverySavedAndOpensTheTrial() {
        ShopServer.setRemoteConfig("is_genius_trial_widget_enabled", "true")
        try {
            val app = AppDriver()
            app.loading("action=android.intent.action.SEARCH;query=lumen")
            app.act("click=lumen vision 65 oled tv")
            app.act("click=Lumen - Vision 65 OLED TV")
            // the locality that an earlier test chose stays; else the device's location is asked for, which is none here
            val later = app.top().getString(R.string.location_permission_later)
            if (app.told().any { later in it }) app.act("click=btnLater")
            app.act("scroll=btnDeliveryEstimateChangeDetails")
            app.act("click=btnDeliveryEstimateChangeDetails")
            app.act("click=btnChangeLocation")
            app.act("click=Cluj")
            app.act("click=Cluj-Napoca")
            app.act("back")
            // the estimate's courier delivery costs 15.99, which Genius saves
            app.act("scroll=Try Genius free")
            app.act("wait=2")
            assertTrue(app.texts().toString(), app.texts().any { "save 15.99 RON on the courier delivery" in it })
            app.act("click=Try Genius free")
            assertEquals(WebViewActivity::class.java, app.top().javaClass)
            val page = app.top().intent.getStringExtra(WebViewActivity.NEXT).orEmpty()
            assertTrue(page, "m/genius/trial" in page && "shipping_tax=15.99" in page)
        } finally {
            ShopServer.setRemoteConfig("is_genius_trial_widget_enabled", "")
        }
    }

    @Test
    fun theBundleCardShowsItsProductsAndTheirSumAndPutsThemInTheCart() {
        val app = AppDriver()
        app.loading("action=android.intent.action.SEARCH;query=orbit book")
        app.act("click=orbit book 14 laptop 16gb ram")
        app.act("click=Orbit - Book 14 Laptop 16GB RAM")
        app.act("scroll=Frequently bought together")
        app.act("wait=2")
        app.act("click=ivExpand")
        val texts = app.texts().map { it.trim() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Orbit Book 14 Laptop 16GB RAM", "Wave Pro Wireless Headphones",
            app.top().getString(R.string.buy_together) + " 5.09800 Lei")))
        app.act("click=viewATC")
        app.act("click=nav_graph_main_cart")
        for (name in listOf("Orbit Book 14 Laptop 16GB RAM", "Wave Pro Wireless Headphones")) {
            app.act("scroll=$name")
            assertTrue(app.texts().toString(), name in app.texts())
        }
    }

    @Test
    fun theGeniusFamilyModalShowsByItselfAtTheRemoteConfigsNumberOfViews() {
        ShopServer.setRemoteConfig("display_genius_family_modal_views", "2")
        ShopServer.setRemoteConfig("display_genius_family_modal_days", "1")
        try {
            // the 128GB phone's own offer is for everyone; its family's 256GB one is for Genius members only
            val app = AppDriver()
            app.loading("action=android.intent.action.SEARCH;query=vega v9 smartphone 128gb")
            app.act("click=vega v9 smartphone 128gb gold")
            app.act("click=Vega - V9 Smartphone 128GB Gold")
            assertTrue(app.fragments().toString(), geniusExclusiveDialogTexts(app).isEmpty())
            // the second view of a family with a Genius exclusive product shows the dialog
            app.act("back")
            app.act("click=Vega - V9 Smartphone 128GB Gold")
            app.act("wait=2")
            val texts = geniusExclusiveDialogTexts(app).single()
            assertTrue(texts.toString(), "This offer is for Genius members only" in texts)
        } finally {
            ShopServer.setRemoteConfig("display_genius_family_modal_views", "")
            ShopServer.setRemoteConfig("display_genius_family_modal_days", "")
            forgetGeniusModalShown()
        }
    }

    @Test
    fun aFashionProductsPageHasItsOwnToolbarWhoseCameraListsWhatLooksLikeItsPicture() {
        ShopServer.setRemoteConfig("is_visual_search_camera_pd_enabled", "true")
        try {
            val app = AppDriver()
            app.loading("action=android.intent.action.SEARCH;query=vela rain jacket")
            app.act("click=vela rain jacket navy m")
            app.act("click=Vela - Rain Jacket Navy M")
            app.act("wait=1")  // the gallery tells which of its pictures is on show
            assertTrue(app.top().findViewById<View>(R.id.fashionToolbar).isShown)
            app.act("click=ivVisualSearch")
            app.act("wait=2")
            // the listing of the products whose picture looks like the jacket's: the linen shirts, no phone
            assertTrue(app.fragments().any { it is FragmentProductListingV2 })
            app.act("scroll=Aria - Linen Shirt Blue S")
            assertTrue(app.texts().toString(), app.texts().none { "Smartphone" in it })
        } finally {
            ShopServer.setRemoteConfig("is_visual_search_camera_pd_enabled", "")
        }
    }

    @Test
    fun anOfferBannerOfTheProductPageOpensToItsDescriptionAndItsSeeDetailsOpensItsListing() {
        val app = AppDriver()
        app.loading("action=android.intent.action.SEARCH;query=vela rain jacket")
        app.act("click=vela rain jacket navy m")
        app.act("click=Vela - Rain Jacket Navy M")
        app.act("scroll=Free returns on jackets")
        app.act("click=Free returns on jackets")
        val description = "Return any jacket within 60 days for free: we pick it up from your door and refund you the whole price."
        val shown = ArrayList<View>().also { app.top().window.decorView.findViewsWithText(it, description, View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(99, (shown.single() as TextView).maxLines)
        assertTrue(app.texts().toString(), "See details" in app.texts())
        app.act("click=See details")
        app.act("wait=2")
        assertTrue(app.fragments().toString(), app.fragments().any { it is FragmentProductListingV2 })
        assertTrue(app.texts().toString(), "Vela - Rain Jacket Navy M" in app.texts())
    }

    @Test
    fun theResealedOfferOnThePhonesPageGoesToTheCartFromItsWidget() {
        val app = productPage()
        app.act("scroll=Resealed: opened box, like new, full warranty")
        app.act("click=viewProductAddToCart")
        app.act("click=nav_graph_main_cart")
        app.act("scroll=Nova X1 Smartphone 128GB Black")
        // the line is the resealed offer: its seller and its price
        val texts = app.texts().map { it.trim() }
        assertTrue(texts.toString(), "Sold by Tech Corner" in texts && "2.14900 Lei" in texts)
    }

    @Test
    fun aPhoneSoldFirstInABundleIsBoughtSeparatelyFromItsCardAtItsOwnPrice() {
        val app = AppDriver()
        app.loading("action=android.intent.action.SEARCH;query=orbit s5")
        app.act("click=orbit s5 smartphone 256gb silver")
        app.act("click=Orbit - S5 Smartphone 256GB Silver")
        app.act("scroll=llProductBuySeparately")
        // the card's product: the phone on its own, at its offer's price rather than the bundle's
        val card = app.top().findViewById<View>(R.id.llProductBuySeparately)
        assertTrue("3.89900 Lei" in findAll(card, TextView::class.java).map { it.text.toString().trim() })
        card.findViewById<View>(R.id.viewProductAddToCart).performClick()
        app.act("wait=2")
        app.act("click=nav_graph_main_cart")
        // the phone alone, without the bundle's earphones
        val texts = app.texts().map { it.trim() }
        assertTrue(texts.toString(), "Orbit S5 Smartphone 256GB Silver" in texts && "3.89900 Lei" in texts && texts.none { "Wave Buds" in it })
        // the shared cart is emptied again: its value decides the later tests' delivery estimates
        app.act("click=ibOptions")
        app.act("click=Remove")
    }

    /** A new start of the app, logged out of the account that an earlier test logged in (the app keeps it in static state). */
    private fun loggedOut() = AppDriver().apply {
        launch()
        logOut()
    }

    @Test
    fun aGeniusMembersProductPageShowsTheGeniusBenefitsOfItsDeliveryEstimate() {
        val app = loggedOut().apply { logIn("genius@example.com") }
        try {
            app.loading("action=android.intent.action.SEARCH;query=lumen")
            app.act("click=lumen vision 65 oled tv")
            app.act("click=Lumen - Vision 65 OLED TV")
            // the cookies and the device's location (none here) are asked for where no earlier test answered them
            app.acceptCookies()
            if (app.fragments().any { it is PermissionDialog }) app.act("click=btnLater")
            app.act("scroll=btnDeliveryEstimateChangeDetails")
            app.act("click=btnDeliveryEstimateChangeDetails")
            app.act("click=btnChangeLocation")
            app.act("click=Cluj")
            app.act("click=Cluj-Napoca")
            app.act("back")
            // the estimate's courier delivery costs 15.99, which is free for the member; no trial for a member
            app.act("scroll=Genius benefits")
            val texts = app.texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Yours on this product",
                "Free courier delivery, which saves 15.99 RON", "Genius prices on thousands of products")))
            assertTrue(texts.toString(), "Try Genius for 30 days" !in texts)
        } finally {
            loggedOut()  // a later test starts as a guest
        }
    }

    @Test
    fun theShoppingAssistantCardOfTheDronesPageOpensItsAssistant() {
        ShopServer.setRemoteConfig("display_shopping_assistant_pd", "true")
        try {
            val app = AppDriver()
            app.loading("action=android.intent.action.SEARCH;query=kestrel k2 camera")
            app.act("click=kestrel k2 camera drone")
            app.act("click=Kestrel - K2 Camera Drone")
            app.act("scroll=Not sure which drone suits you?")
            assertTrue(app.texts().toString(), "Answer a few questions and the drone assistant picks one for you." in app.texts())
            app.act("click=Ask the drone assistant")
            assertEquals(WebViewActivity::class.java, app.top().javaClass)
            assertEquals("https://www.shop.test/drones/assistant", app.top().intent.getStringExtra(WebViewActivity.NEXT))
        } finally {
            ShopServer.setRemoteConfig("display_shopping_assistant_pd", "")
        }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
