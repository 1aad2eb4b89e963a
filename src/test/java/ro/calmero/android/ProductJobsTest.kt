/*
 * Robolectric tests that drive the app through product pages by passing plain command strings
 * ("click=", "scroll=", "type=", "wait=", "back") to an AppDriver, then check the top activity,
 * the texts, the messages the app showed and the requests the stub server received. A single
 * ShopServerRule is the class rule, so every test uses the same server. Remote-config flags are
 * set before a page opens and cleared in a finally block, so they don't carry into later tests.
 * Login state can still carry over between tests. Some tests handle that with logInIfAsked, and
 * others log out explicitly first or last.
 */
package ro.calmero.android

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.activities.GalleryVideoPlayActivity
import ro.calmero.android.cleancode.compare.data.CompareProductList
import ro.calmero.android.cleancode.compare.presentation.ActivityCompareNew
import ro.calmero.android.cleancode.familyoptions.ProductFamilyOptionsDialog
import ro.calmero.android.cleancode.product.presentation.details._characteristics.ActivityProductDetailsCharacteristics
import ro.calmero.android.cleancode.product.presentation.details._gallery.fullscreen.ActivityProductGalleryFullScreen
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._questions.presentation.ActivityQuestionsListing
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ActivityProductReviewsListing
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.AddReviewActivity
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.AdapterAddReviewPictures
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewReviewCharacteristicLine
import ro.calmero.android.materialdesign.ProgressWheel

/**
 * The product page's jobs: its description and characteristics, a variant of its family, its reviews, its questions,
 * the other sellers' offers, a bundle to the cart and the comparison of two products.
 */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    /**
     * Opens the phone's page on the given driver, or on a new one. It searches, taps the search
     * entry and then the listing tile. Because it uses apply, the same driver comes back, so a
     * caller can pass in a driver that has already logged in.
     */
    private fun productPage(app: AppDriver = AppDriver()) = app.apply {
        loading("action=android.intent.action.SEARCH;query=smartphone")
        act("click=nova x1 smartphone 128gb black")
        act("click=Nova - X1 Smartphone 128GB Black")
    }

    @Test
    fun theGalleryOpensFullScreenAndPlaysItsVideo() {
        val app = productPage()
        // The first gallery image is found by its text: the image label resource followed by " 1",
        // so the test follows the app's own string.
        app.act("click=" + app.top().getString(R.string.label_image) + " 1")
        assertEquals(ActivityProductGalleryFullScreen::class.java, app.top().javaClass)
        // the full-screen image holds the served picture, not its loading placeholder
        val image = app.top().findViewById<RecyclerView>(R.id.rvProductImageGallery).getChildAt(0).findViewById<ImageView>(R.id.ivMainImage)
        // The pixel sampled from the stub picture is compared below with the shown bitmap's corner
        // pixel. The failure message is the drawable's toString, so a failure names what was drawn
        // instead. If the drawable isn't a BitmapDrawable, the safe cast gives null and the
        // equality fails rather than throwing.
        val served = BitmapFactory.decodeFile("stubs/shopserver/data/img/phone.png").getPixel(32, 32)
        assertEquals(image.drawable.toString(), served, (image.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0))
        // The gallery goes from its images to the video slide, whose play button opens the video
        // activity.
        app.act("click=clSkipToVideo")
        app.act("click=ivPlayVideo")
        assertEquals(GalleryVideoPlayActivity::class.java, app.top().javaClass)
    }

    @Test
    fun pageShowsTheDescriptionAndAllTheCharacteristics() {
        val app = productPage()
        // The page is scrolled down to the "more" button first, so the description text above it
        // is on screen before the texts are read.
        app.act("scroll=btnCharacteristicsMore")
        assertTrue(app.texts().toString(), "6.1 inch display, 128GB storage, dual camera." in app.texts())
        app.act("click=btnCharacteristicsMore")
        assertEquals(ActivityProductDetailsCharacteristics::class.java, app.top().javaClass)
        // Texts are trimmed before comparison, so whitespace around the characteristic labels and
        // values doesn't fail the check.
        assertTrue(app.texts().toString(), app.texts().map { it.trim() }.containsAll(listOf("Storage", "128GB", "Colour", "Black")))
        // once they have loaded, no loader (the base screen's nor its own) is left over them
        assertTrue(findAll(app.top().window.decorView, ProgressWheel::class.java).none { it.isShown })
    }

    @Test
    fun anotherOptionOfTheFamilyTakesThePage() {
        val app = productPage()
        // The option label has to be scrolled into view before it can be tapped.
        app.act("scroll=64GB")
        app.act("click=64GB")
        val texts = app.texts()
        // The new title must be present and the old one absent, which shows that the page content
        // was replaced rather than added to.
        assertTrue(texts.toString(), "Nova X1 Lite Smartphone 64GB Blue" in texts && "Nova X1 Smartphone 128GB Black" !in texts)
    }

    @Test
    fun theNewerModelOfTheMakerTakesThePage() {
        // ShopServer's remote config is static and shared by the whole class. The flag is
        // therefore set before the page opens and cleared in the finally block, even when an
        // assertion fails.
        ShopServer.setRemoteConfig("is_new_mda_model_enabled", "true")
        try {
            val app = productPage()
            app.act("scroll=64GB")
            app.act("click=64GB")
            // The new-model card is reached from the 64GB Lite page. The assertion is the reverse
            // of the previous test's: the 128GB phone is back and the Lite one is gone.
            app.act("scroll=cvProductNewModel")
            app.act("click=cvProductNewModel")
            val texts = app.texts()
            assertTrue(texts.toString(), "Nova X1 Smartphone 128GB Black" in texts && "Nova X1 Lite Smartphone 64GB Blue" !in texts)
        } finally {
            ShopServer.clearRemoteConfig()
        }
    }

    @Test
    fun reviewsListShowsTheProductsReviews() {
        val app = productPage()
        // Scroll and tap use the same string resource, so the test matches whatever text the app
        // shows for that button.
        app.act("scroll=" + app.top().getString(R.string.see_all_reviews_label))
        app.act("click=" + app.top().getString(R.string.see_all_reviews_label))
        assertEquals(ActivityProductReviewsListing::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Great phone", "Good value")))
    }

    @Test
    fun aCustomerFiltersTheReviewsVotesOneAndCommentsOnIt() {
        val app = productPage()
        app.act("scroll=" + app.top().getString(R.string.see_all_reviews_label))
        app.act("click=" + app.top().getString(R.string.see_all_reviews_label))
        app.act("scroll=llContainerReviewFilter")
        // The filter panel is opened, five stars are chosen, and the filter is applied before the
        // list is read.
        app.act("click=llContainerReviewFilter")
        app.act("click=rbFiveStarReviews")
        app.act("click=tvApply")
        // The list is scrolled to the first like button so that the filtered reviews are on screen
        // when the texts are read.
        app.act("scroll=ibReviewLike")
        // the list holds Ana's five-star review only (the rating card above it quotes both)
        assertTrue(app.texts().toString(), "Ana" in app.texts() && "Mihai" !in app.texts())
        app.act("scroll=ibReviewLike")
        app.act("click=ibReviewLike")
        // a guest logs in first (the questions' test of this class leaves the customer logged in)
        if (app.top() is LoginActivity) {
            app.act("type=etEmail:test@example.com")
            app.act("type=etPassword:Secret123")
            app.act("click=btnContinue")
            app.act("wait=3")  // the customer's details come after the login
            // The login returns to the reviews listing. The like is tapped again because the first
            // tap only led to the login screen.
            assertEquals(ActivityProductReviewsListing::class.java, app.top().javaClass)
            app.act("scroll=ibReviewLike")
            app.act("click=ibReviewLike")
        }
        // "( 1 )" is the like counter after a single vote.
        assertTrue(app.texts().toString(), "( 1 )" in app.texts())
        // The comment box is opened from the review, filled in and posted.
        app.act("click=tvReviewComments")
        app.act("type=etReviewCommentInput:Agreed, the battery is great.")
        app.act("click=ibPostReview")
        // The check matches a substring of any shown message, so extra text around the success
        // label doesn't fail it.
        assertTrue(app.told().toString(), app.told().any { app.top().getString(R.string.add_review_comment_success_label) in it })
        // the post's loader is gone once it is sent
        assertTrue(findAll(app.top().window.decorView, ProgressWheel::class.java).none { it.isShown })
    }

    @Test
    fun aGuestWhoAsksAQuestionLogsInAndTheListThenHoldsIt() {
        val app = productPage()
        app.act("scroll=" + app.top().getString(R.string.label_view_all_questions))
        app.act("click=" + app.top().getString(R.string.label_view_all_questions))
        assertEquals(ActivityQuestionsListing::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), "Does it support dual SIM?" in app.texts())
        assertTrue(findAll(app.top().window.decorView, ProgressWheel::class.java).none { it.isShown })
        app.act("click=action_add_question")
        app.act("type=etInput:Is it waterproof?")
        // A guest's post leads to the login screen instead of sending the question.
        app.act("click=ibPost")
        assertEquals(LoginActivity::class.java, app.top().javaClass)
        app.act("type=etEmail:test@example.com")
        app.act("type=etPassword:Secret123")
        app.act("click=btnContinue")
        app.act("wait=3")  // the customer's details come after the login
        // The post is tapped again after login, since the first tap only led to the login screen.
        app.act("click=ibPost")
        assertEquals(ActivityQuestionsListing::class.java, app.top().javaClass)
        // The test goes back and reopens the listing so the questions are loaded again from the
        // server, which must now include the new one.
        app.act("back")
        app.act("scroll=" + app.top().getString(R.string.label_view_all_questions))
        app.act("click=" + app.top().getString(R.string.label_view_all_questions))
        assertTrue(app.texts().toString(), "Is it waterproof?" in app.texts())
    }

    @Test
    fun otherSellersOffersAreListed() {
        val app = productPage()
        // The label includes the count of other sellers, so this step depends on the stub serving
        // exactly one other offer.
        app.act("scroll=Other sellers (1)")
        app.act("click=Other sellers (1)")
        assertEquals(ActivityOtherOffers::class.java, app.top().javaClass)
        // The seller's name is matched as a substring of any text, while the price must be an
        // exact text.
        assertTrue(app.texts().toString(), app.texts().any { "Tech Corner" in it } && "2.54900 Lei" in app.texts())
    }

    @Test
    fun theSellersPageListsItsProducts() {
        val app = productPage()
        // Tapping the seller's name leaves the product page for the seller's listing; the wait
        // lets it load.
        app.act("click=tvProductVendor")
        app.act("wait=2")
        val texts = app.texts()
        // the listing of Main Store's products: the laptop that it sells too, and no other seller's offer
        assertTrue(texts.toString(), "Orbit - Book 14 Laptop 16GB RAM" in texts && texts.none { "Tech Corner" in it || "Audio Hub" in it })
    }

    @Test
    fun aBundleGoesToTheCartWithAllItsProducts() {
        val app = productPage()
        // The bundle card is expanded before its add-to-cart view can be tapped. The test then
        // switches to the cart tab.
        app.act("scroll=ivExpand")
        app.act("click=ivExpand")
        app.act("click=viewATC")
        app.act("click=nav_graph_main_cart")
        // the phone and the earphones of the bundle
        assertTrue(app.texts().toString(), "Nova X1 Smartphone 128GB Black" in app.texts())
        // The second bundle item sits lower in the cart, so it is scrolled into view before it is
        // checked.
        app.act("scroll=Wave Buds Wireless Earphones")
        assertTrue(app.texts().toString(), "Wave Buds Wireless Earphones" in app.texts())
    }

    @Test
    fun twoProductsOfTheFamilyAreCompared() {
        // With the comparison empty, the two llCompare taps below add exactly the 128GB phone and
        // then the 64GB phone.
        CompareProductList.resetData()  // a new install's empty comparison
        val app = productPage()
        app.act("scroll=llCompare")
        app.act("click=llCompare")
        app.act("scroll=64GB")
        app.act("click=64GB")
        app.act("scroll=llCompare")
        app.act("click=llCompare")
        // tvCompare opens the comparison once the two products have been added.
        app.act("click=tvCompare")
        assertEquals(ActivityCompareNew::class.java, app.top().javaClass)
        // Both phones' storage and colour values must appear side by side, next to the shared
        // labels.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Storage", "128GB", "64GB", "Colour", "Black", "Blue")))
    }

    @Test
    fun theAccessoriesAndSimilarProductsShowAndAnAccessoryOpensItsPage() {
        // This test uses the drone's page rather than productPage, because the phone's page has no
        // accessory card to check.
        val app = AppDriver().apply {
            loading("action=android.intent.action.SEARCH;query=kestrel k2 camera")
            act("click=kestrel k2 camera drone")
            act("click=Kestrel - K2 Camera Drone")
        }
        app.act("scroll=Kestrel Mini Drone")  // of the drone's category
        assertTrue(app.texts().toString(), "Similar products" in app.texts())
        app.act("scroll=Kestrel K2 Spare Battery")
        assertTrue(app.texts().toString(), "Compatible accessories" in app.texts())
        // Tapping the accessory must open its own page: its description is shown and the drone's
        // title is gone.
        app.act("click=Kestrel K2 Spare Battery")
        app.act("scroll=Flight battery for the Kestrel K2.")
        val texts = app.texts()
        assertTrue(texts.toString(), "Flight battery for the Kestrel K2." in texts && "Kestrel K2 Camera Drone" !in texts)
    }

    @Test
    fun aCustomerWritesAReviewWithACharacteristicAndThenEditsIt() {
        val app = productPage()
        app.act("wait=2")  // the page has loaded all its cards
        app.act("scroll=btnAddReview")
        app.act("click=btnAddReview")
        app.act("wait=2")  // the app asks who the customer is first
        // The Boolean result isn't needed here. If the app asked for a login, the flow continues
        // to the review form afterwards.
        logInIfAsked(app, "reviewer@example.com")
        assertEquals(AddReviewActivity::class.java, app.top().javaClass)
        // The rating is typed as a number, and four stars is what makes the form suggest the title
        // tapped next.
        app.act("type=rbRating:4")
        app.act("click=Good value for money")  // a title that the form suggests for four stars
        // the Camera's stars, under its name
        findAll(app.top().window.decorView, ViewReviewCharacteristicLine::class.java)
            .first { it.binding.tvCharacteristicsName.text == "Camera" }.binding.rbRating.rating = 5f
        app.act("type=etDescription:Sharp screen and a long battery life.")
        // a picture from the gallery, uploaded to the address that the shop gives for it
        app.act("click=tvAddPicture")
        app.act("click=tvGallery")
        // The picture's Uri is registered with the shadow content resolver so the app can open the
        // file. The shadow activity then delivers it as the OK result of the gallery pick it
        // started for a result.
        val picture = Uri.fromFile(File("stubs/shopserver/data/img/phone.png"))
        shadowOf(app.top().contentResolver).registerInputStream(picture, File(picture.path!!).inputStream())
        shadowOf(app.top()).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture)) }
        // The wait lets the picture upload before the review is published.
        app.act("wait=2")
        app.act("click=action_publish")
        assertTrue(app.texts().toString(), "Good value for money" in app.texts())
        // the form again: the review to edit, with the characteristic that it rated and its picture
        app.act("wait=2")  // the page reloads with the review
        app.act("scroll=btnAddReview")
        app.act("click=btnAddReview")
        app.act("wait=2")
        // Only the characteristic that was rated comes back in the edit form; the unrated Screen
        // line does not show.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Good value for money", "Camera")) && "Screen" !in app.texts())
        // The picture adapter of the edit form must hold exactly the one picture uploaded earlier.
        assertEquals(1, (app.top().findViewById<RecyclerView>(R.id.rvReviewPictures).adapter as AdapterAddReviewPictures).data.size)
        // Only the title is changed. The published texts must show the new title and none of the
        // old one.
        app.act("type=etEditTitle:Still good after a month")
        app.act("click=action_publish")
        assertTrue(app.texts().toString(), "Still good after a month" in app.texts() && "Good value for money" !in app.texts())
    }

    @Test
    fun aCustomerVotesForAnAnswer() {
        val app = productPage()
        app.act("scroll=" + app.top().getString(R.string.label_view_all_questions))
        app.act("click=" + app.top().getString(R.string.label_view_all_questions))
        likeTheAnswer(app)
        // If the first tap went to the login screen, the like is tapped again after login.
        // Otherwise that first tap is already the vote.
        if (logInIfAsked(app, "voter@example.com")) likeTheAnswer(app)
        assertTrue(app.texts().toString(), "( 1 )" in app.texts())
    }

    @Test
    fun aGuestWhoLikesAnAnswerOnTheProductPageIsAskedToLogIn() {
        // Logging out right after launch makes the customer a guest, whatever an earlier test left
        // logged in.
        val app = AppDriver().apply { launch(); logOut() }
        app.loading("action=android.intent.action.SEARCH;query=zephyr z10 tablet")
        app.act("click=zephyr z10 tablet 64gb grey")
        app.act("click=Zephyr - Z10 Tablet 64GB Grey")
        // The answer is on the product page itself, so the like is tapped there without opening
        // the questions listing.
        app.act("scroll=Yes, any active stylus.")
        likeTheAnswer(app)
        assertTrue(app.top().toString(), app.top() is LoginActivity)
    }

    /** Taps the like of the answer that shows (a question without answers holds a hidden one). */
    private fun likeTheAnswer(app: AppDriver) {
        // Several views share the ibLike id. Checking isShown skips the hidden ones, and first
        // throws if none is shown. performClick taps the view directly.
        findAll(app.top().window.decorView, View::class.java).first { it.id == R.id.ibLike && it.isShown }.performClick()
        // A one-unit wait lets the vote's request finish before the counter is read.
        app.act("wait=1")
    }

    /** Logs the customer in where the app asks for a login (a test before it in the class may have logged one in already). */
    private fun logInIfAsked(app: AppDriver, email: String): Boolean {
        // Returns false, and does nothing, when no login screen is on top. Returns true after
        // logging in, so the caller knows to repeat the action that the login interrupted.
        if (app.top() !is LoginActivity) return false
        app.act("type=etEmail:$email")
        app.act("type=etPassword:Secret123")
        app.act("click=btnContinue")
        app.act("wait=3")  // the customer's details come after the login
        return true
    }

    @Test
    fun theProductsNotificationShowsOnItsPageUntilTheCustomerDismissesIt() {
        val app = productPage()
        app.act("scroll=Free screen protector")
        assertTrue(app.texts().toString(), "A screen protector comes free with each Nova smartphone this week." in app.texts())
        // the close of the notification's card
        findAll(app.top().window.decorView, View::class.java).first {
            // The close button is picked by the title of its own card, so other shown ivClose
            // views on the page aren't tapped. This assumes the button's parent holds that title.
            it.id == R.id.ivClose && it.isShown && (it.parent as View).findViewById<android.widget.TextView>(R.id.tvTitle)?.text == "Free screen protector"
        }.performClick()
        // After the wait, the card's title must be gone from the page's texts.
        app.act("wait=1")
        assertTrue(app.texts().toString(), "Free screen protector" !in app.texts())
        // the page seen again keeps it dismissed
        app.act("back")
        app.act("click=Nova - X1 Smartphone 128GB Black")
        app.act("wait=2")
        assertTrue(app.texts().toString(), "Nova X1 Smartphone 128GB Black" in app.texts() && "Free screen protector" !in app.texts())
    }

    @Test
    fun aCustomerWhoAddsAFavouriteIsAskedToTurnOnItsNotificationsAndDoes() {
        // The popup title and notification title configured here are the texts that the told check
        // below looks for.
        ShopServer.setRemoteConfig("notifications_popup_custom_view", """{"product_details":{"favorites_add_count":1,
            "title":"Turn on notifications","notifications":[{"title":"Price alert","subtitle":"Your favourite is 20% off"}],
            "category_ids_to_activate":[3]}}""")
        try {
            // alerts@example.com turned off the notifications of its favourites
            val app = AppDriver().apply { launch(); logOut(); logIn("alerts@example.com") }
            // The already logged-in driver is passed in, so productPage opens the phone's page for
            // that customer rather than for a guest.
            productPage(app)
            app.act("scroll=llAddToFavourites")
            app.act("click=llAddToFavourites")
            assertTrue(app.told().toString(), app.told().any { "Turn on notifications" in it && "Price alert" in it })
            app.act("click=btnActivateNotifications")
            // server.served lists the requests the stub received. Turning notifications on must
            // send a PUT to the notifications endpoint.
            assertTrue(server.served.toString(), "PUT v2.0/notifications" in server.served)
        } finally {
            ShopServer.clearRemoteConfig()
        }
    }

    @Test
    fun aWalletCustomerAddsTheProductToTheCartToPayInWalletInstalments() {
        ShopServer.setRemoteConfig("is_wallet_installments_product_enabled", "true")
        try {
            val app = tabletPageOfTheWalletCustomer()
            app.act("wait=2")  // the customer's Wallet comes after the page
            // the offer's Wallet instalments that the customer's credit covers: 4 without interest, and 12 a month
            app.act("scroll=12 monthly instalments with Wallet")
            assertTrue(app.texts().toString(), "4 interest-free instalments with Wallet" in app.texts())
            app.act("click=12 monthly instalments with Wallet")
            app.act("wait=2")  // the cart's answer
            val told = app.told()
            // Toasts appear in told with a "toast: " prefix, and here the whole entry must match
            // exactly.
            assertTrue(told.toString(), "toast: " + app.top().getString(R.string.product_add_success) in told)
            app.logOut()  // a later test reads a guest's cart
        } finally {
            ShopServer.clearRemoteConfig()
        }
    }

    @Test
    fun theCustomersOwnVoteForTheFirstAnswerShowsWhenThePageOpensAgain() {
        // The vote is cast by a logged-in customer, so the server can store it and show it when
        // the page opens again.
        val app = tabletPageOfTheWalletCustomer()
        app.act("scroll=Yes, any active stylus.")
        likeTheAnswer(app)
        assertTrue(app.texts().toString(), "( 1 )" in app.texts())
        // The test goes back and opens the tablet's page again, so the vote state is loaded anew
        // rather than kept from the screen.
        app.act("back")
        app.act("scroll=Zephyr - Z10 Tablet 64GB Grey")
        app.act("click=Zephyr - Z10 Tablet 64GB Grey")
        app.act("wait=2")
        app.act("scroll=Yes, any active stylus.")
        // the like shows the customer's vote, and a second tap takes it back
        assertTrue(findAll(app.top().window.decorView, View::class.java).first { it.id == R.id.ibLike && it.isShown }.isSelected)
        likeTheAnswer(app)
        // A second tap withdraws the vote, and the counter returns from one to zero.
        assertTrue(app.texts().toString(), "( 0 )" in app.texts())
        // Logging out leaves the customer a guest for the tests that follow.
        app.logOut()
    }

    @Test
    fun aJacketsPageShowsItsFlashDealFashionReferenceAndVouchersAndTheCustomerSavesOne() {
        // Two flags are set for this test: the badges shown are limited to "offer", and vouchers
        // on the product page are turned on. Both are cleared in the finally block.
        ShopServer.setRemoteConfig("display_badges", """["offer"]""")
        ShopServer.setRemoteConfig("is_voucher_pd_enabled", "true")
        try {
            val app = AppDriver().apply {
                launch()
                logOut()
                // The customer logs in without an email argument, after any earlier customer has
                // been logged out.
                logIn()
                act("wait=2")
                loading("action=android.intent.action.SEARCH;query=vela rain jacket")
                act("click=vela rain jacket navy m")
                act("click=Vela - Rain Jacket Navy M")
                act("wait=2")  // the offer's voucher campaign comes after the page
            }
            // the offer's flash deal with its countdown, and what the model wears
            app.act("scroll=tvFlashdealsTimer")
            val texts = app.texts()
            // The regex accepts any countdown from 05:00:00 to 06:59:59, so the check holds
            // whatever the exact time left is when the texts are read.
            assertTrue(texts.toString(), "Autumn Flash Deals" in texts && texts.any { it.matches(Regex("0[56]:\\d\\d:\\d\\d")) })
            app.act("scroll=The model wears size M Model height 182 cm")
            assertTrue(app.texts().toString(), "The model wears size M Model height 182 cm" in app.texts())
            // the campaign's two vouchers; the first is saved to the customer's vouchers
            app.act("scroll=10% off any order")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("50 Lei off orders over 500 Lei", "10% off any order")))
            app.act("click=Save voucher")
            app.act("wait=1")
            val told = app.told()
            // The saved voucher is confirmed by a toast carrying the app's own saved-voucher
            // string.
            assertTrue(told.toString(), "toast: " + app.top().getString(R.string.voucher_saved) in told)
            // Logging out returns the customer to a guest before the config is cleared.
            app.logOut()
        } finally {
            ShopServer.clearRemoteConfig()
        }
    }

    /** The tablet's page, opened by the customer with a Wallet (logged in after whom an earlier test logged in is logged out). */
    private fun tabletPageOfTheWalletCustomer() = AppDriver().apply {
        // The app launches and any earlier customer is logged out before this customer logs in.
        // The wait lets the customer's details arrive before the search.
        launch()
        logOut()
        logIn("wallet@example.com")
        act("wait=2")
        loading("action=android.intent.action.SEARCH;query=zephyr z10 tablet")
        act("click=zephyr z10 tablet 64gb grey")
        act("click=Zephyr - Z10 Tablet 64GB Grey")
    }

    @Test
    fun theFamilysPageAsksForItsOpenOptionBeforeAFavouriteAndShowsTheChosenPhone() {
        val app = AppDriver().apply {
            loading("action=android.intent.action.SEARCH;query=vega v9 smartphone 512gb")
            act("click=vega v9 smartphone 512gb black")
            act("click=Vega - V9 Smartphone 512GB Black")
        }
        // Gold is a 128GB and a 256GB phone: the family's page, with its storage not chosen yet
        app.act("scroll=Gold")
        app.act("click=Gold")
        // The size of the served list is noted before the favourite tap, so the check below reads
        // only requests made after it.
        val served = server.served.size
        app.act("scroll=llAddToFavourites")
        app.act("click=llAddToFavourites")
        // The options dialog must be among the shown fragments: the family page asks for its open
        // option first.
        assertTrue(app.fragments().toString(), app.fragments().any { it is ProductFamilyOptionsDialog })
        // No favourite-list POST may be sent while the option is still unchosen.
        assertTrue(server.served.toString(), server.served.drop(served).none { it.startsWith("POST") && "favorite-lists" in it })
        // Choosing 128GB and confirming in the dialog opens the chosen phone's page.
        app.act("click=128GB")
        app.act("click=clDialogFamilyAction")
        assertTrue(app.texts().toString(), "Vega V9 Smartphone 128GB Gold" in app.texts())
    }

    @Test
    fun aJacketsCollapsedSpecificationsOpenItsCharacteristics() {
        // The flag turns on the collapsed specifications card and is cleared in the finally block.
        ShopServer.setRemoteConfig("is_collapsed_specifications_enabled", "true")
        try {
            val app = AppDriver()
            app.loading("action=android.intent.action.SEARCH;query=vela rain jacket")
            app.act("click=vela rain jacket navy m")
            app.act("click=Vela - Rain Jacket Navy M")
            app.act("scroll=tvCollapsedSpecsTitle")
            // the card itself, whose title reads as the section tabs' Specifications
            (app.top().findViewById<View>(R.id.tvCollapsedSpecsTitle).parent as View).performClick()
            // The wait lets the characteristics activity open and load before it is checked.
            app.act("wait=2")
            assertEquals(ActivityProductDetailsCharacteristics::class.java, app.top().javaClass)
            // The texts are trimmed before checking for the jacket's colour label and value.
            assertTrue(app.texts().toString(), app.texts().map { it.trim() }.containsAll(listOf("Colour", "Navy")))
        } finally {
            ShopServer.clearRemoteConfig()
        }
    }

    @Test
    fun aPhonesPageShowsItsSectionTabsAndTheReviewsTabBringsTheReviewsCardOnScreen() {
        val app = productPage()
        // Both strings come from resources, so the test matches the app's own labels.
        val seeAllReviews = app.top().getString(R.string.see_all_reviews_label)
        val reviewsTab = app.top().getString(R.string.product_details_section_tab_reviews)
        app.act("scroll=$reviewsTab")  // below the product's picture
        // one row of section tabs: the page's own, the floating ones waiting until the page scrolls past it
        assertEquals(app.texts().toString(), 1, app.texts().count { it == reviewsTab })
        // Before the tab is tapped, the reviews card's button is not yet on screen.
        assertTrue(app.texts().toString(), seeAllReviews !in app.texts())
        app.act("click=$reviewsTab")
        // After the tap, the reviews card's button is on screen and the section tabs are still
        // shown.
        assertTrue(app.texts().toString(), seeAllReviews in app.texts() && app.top().findViewById<View>(R.id.customSectionTabs).isShown)
    }

    @Test
    fun aPhonesPageShowsTheIncentiveOfItsAvailability() {
        val app = AppDriver().apply {
            loading("action=android.intent.action.SEARCH;query=orbit s5 smartphone")
            act("click=orbit s5 smartphone 256gb silver")
            act("click=Orbit - S5 Smartphone 256GB Silver")
        }
        // The incentive is checked as one exact text, including its count and its advice on
        // favourites.
        val incentive = "Only 5 left - Add it to your favourites to hear when it is back"
        app.act("scroll=$incentive")
        assertTrue(app.texts().toString(), incentive in app.texts())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
