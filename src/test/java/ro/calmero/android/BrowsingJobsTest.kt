/*
 * Drives the app through its browsing screens under Robolectric. Each test starts an AppDriver,
 * either by launch or by passing an intent description to loading. It then acts on the app with
 * strings such as click=, type=, scroll=, back and wait=. Finally it checks the texts on screen,
 * the top activity and the fragments that activity holds. Tests that need a feature flag call
 * withRemoteConfig first, so that the flag is already active when the app launches. The class's
 * one ShopServerRule serves every test, so server state set by one test can still be there for the
 * next.
 */
package ro.calmero.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.EditorInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.calmero.android.cleancode.account.presentation.view.FragmentAccount
import ro.calmero.android.cleancode.customerinbox.presentation.FragmentCustomerInbox
import ro.calmero.android.cleancode.history.presentation.FragmentHistoryProducts
import ro.calmero.android.cleancode.microsite._labelcampaign.FragmentLabelCampaign
import ro.calmero.android.cleancode.microsite._labelcampaign.data.LabelCampaignSection
import ro.calmero.android.cleancode.microsite._livefeed.view.LiveFeedFragment
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.presentation.categories.view.FragmentMicrositeCategories
import ro.calmero.android.cleancode.microsite.presentation.sections.view.FragmentMicrositeSections
import ro.calmero.android.cleancode.microsite.presentation.sections.view.component.MicrositeSectionGridView
import ro.calmero.android.cleancode.product.presentation.listing_v2.FragmentProductListingV2
import ro.calmero.android.cleancode.recommendations_v2.presentation.listing.FragmentRecProductsListing
import ro.calmero.android.cleancode.recommendations_v2.presentation.tgt.FragmentTgtRecommendations
import ro.calmero.android.cleancode.stories.presentation.StoriesActivity
import shopserver.ShopServer
import java.io.File

/** The home and browsing jobs: search with its suggestions, history and empty state; recently viewed products, stories, a label campaign, a campaign's microsite, the live feed, a search by a picture, recommendations, the customer inbox. */
@RunWith(RobolectricTestRunner::class)
class BrowsingJobsTest {

    @Test
    fun searchSuggestsKeepsItsHistoryAndShowsTheEmptyStateOfAQueryWithNoResult() {
        val app = AppDriver().apply { launch() }
        app.act("click=viewHomeSearch")
        app.act("type=etSearchQuery:orbit")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("orbit s5 smartphone 256gb silver", "orbit book 14 laptop 16gb ram")))
        app.act("click=orbit s5 smartphone 256gb silver")
        assertTrue(app.texts().toString(), "Orbit - S5 Smartphone 256GB Silver" in app.texts())
        // the results go back to the search, the search to the home
        app.act("back")
        app.act("back")
        app.act("click=viewHomeSearch")
        assertTrue(app.texts().toString(), "orbit s5 smartphone 256gb silver" in app.texts())
        app.act("type=etSearchQuery:zzzqq")
        // Typing on its own only fills in suggestions. The editor's search action submits the
        // query, as the keyboard's search key would, and settle gives the listing time to load.
        app.top().findViewById<EditText>(R.id.etSearchQuery).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.settle(3)
        assertTrue(app.fragments().any { it is FragmentProductListingV2 })
        assertTrue(app.texts().toString(), "No products found for \"zzzqq\"" in app.texts())
        // the listing's compare bar holds its product list once, the one that has the adapter
        val compareBar = app.fragments().last { it is FragmentProductListingV2 }.requireView().findViewById<ViewGroup>(R.id.compareListView)
        // A count other than one fails the test, whether the list is missing or was added more
        // than once.
        assertEquals(1, compareBar.childCount)
    }

    @Test
    fun aViewedProductShowsInHomesHistoryBandWhoseSeeAllOpensTheHistoryScreen() {
        // The search intent opens the suggestions for "smartphone". Going from a suggestion to the
        // listing and then to the product means three backs are needed to return to the home.
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        app.act("click=nova x1 smartphone 128gb black")
        app.act("click=Nova - X1 Smartphone 128GB Black")
        app.act("back")
        app.act("back")
        app.act("back")
        // the history band is the home's last: it loads when scrolled to, and shows below
        val title = app.top().getString(R.string.title_navigation_history)
        val home = app.top().findViewById<RecyclerView>(R.id.rvHomeContent)
        // Runs at most four rounds, and a round does nothing once the title is among the texts.
        // Each round reads the adapter's item count afresh, since the count can grow as bands
        // load.
        repeat(4) {
            if (title !in app.texts()) {
                home.scrollToPosition(home.adapter!!.itemCount - 1)
                app.settle(3)
            }
        }
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf(title, "Nova X1 Smartphone 128GB Black")))
        (0 until home.childCount).map { home.getChildAt(it) }.first { band -> band.findViewById<TextView>(R.id.tvRecommendationsTitle)?.text == title }
            .findViewById<View>(R.id.btnRecommendationsViewMore).performClick()
        app.settle(3)
        assertTrue(app.fragments().any { it is FragmentHistoryProducts })
        assertTrue(app.texts().toString(), "Nova - X1 Smartphone 128GB Black" in app.texts())
        // Only the viewed product belongs in the history, so the phone this test never opened must
        // not show.
        assertFalse(app.texts().toString(), "Orbit - S5 Smartphone 256GB Silver" in app.texts())
    }

    @Test
    fun homesStoriesRowOpensAStoryWhoseButtonOpensItsListing() {
        // This cards order puts the stories row first and the history band after it, so the row
        // shows without scrolling.
        val app = AppDriver().withRemoteConfig("home_page_cards_order", """{"layout":[{"type":"stories"},{"type":"product_history"}]}""")
        app.launch()
        app.settle(5)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Deals of the week", "Sound")))
        // with the device's animations off a story's chapters change only on a tap (here they would run through at once)
        Settings.Global.putFloat(app.top().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.act("click=Deals of the week")
        // The story opens in its own activity, not as a fragment of the main one.
        assertTrue(app.top() is StoriesActivity)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Phones on sale this week", "See the phones")))
        app.act("click=See the phones")
        // The story's button leads back into a product listing of the main screens.
        assertTrue(app.fragments().any { it is FragmentProductListingV2 })
        assertTrue(app.texts().toString(), "Orbit - S5 Smartphone 256GB Silver" in app.texts())
    }

    @Test
    fun aLabelCampaignsLinkOpensItsPageWhoseSectionListsItsProducts() {
        // Opening the app from a view intent with this data shows the label campaign page straight
        // away, without passing through the home.
        val app = AppDriver().apply { loading("action=android.intent.action.VIEW;data=emag-hu://label-campaign/summer-deals") }
        assertTrue(app.fragments().any { it is FragmentLabelCampaign })
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Phones", "Laptops", "Headphones")))
        // a row reused for a section without pictures hides the picture that it showed; reused again for a
        // section of pictures, its title goes back below them instead of staying centred
        val row = findAll(app.top().window.decorView, MicrositeSectionGridView::class.java).first()
        row.bind(MicrositeSection.createFrom(LabelCampaignSection(title = "Phones")))
        assertFalse(row.findViewById<View>(R.id.cvSingleImage).isShown)
        row.bind(MicrositeSection.createFrom(LabelCampaignSection(title = "Phones", images = listOf("phone.png", "laptop.png"))))
        // topToBottom set to the grid frame's id means the title is constrained below the
        // pictures.
        assertEquals(R.id.flMicrositeGridSections, (row.findViewById<View>(R.id.tvMicrositeSectionsTitle).layoutParams as ConstraintLayout.LayoutParams).topToBottom)
        app.act("click=Laptops")
        assertTrue(app.fragments().any { it is FragmentProductListingV2 })
        // The dash between brand and name is removed from every text, so the name matches
        // whichever form the listing shows.
        assertTrue(app.texts().toString(), "Orbit Book 14 Laptop 16GB RAM" in app.texts().map { it.replace(" - ", " ") })
        // No smartphone text means the listing holds only the chosen section's products.
        assertFalse(app.texts().toString(), app.texts().any { it.contains("Smartphone") })
    }

    @Test
    fun aCampaignsLinkOpensItsMicrositeWhoseSectionListsItsCategoriesProducts() {
        // A view link with this path opens the campaign's microsite, whose sections are shown by
        // FragmentMicrositeSections.
        val app = AppDriver().apply { loading("action=android.intent.action.VIEW;data=emag-hu://bf/12") }
        assertTrue(app.fragments().any { it is FragmentMicrositeSections })
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Study gear", "Stay in touch", "Campaign terms and conditions")))
        app.act("click=Study gear")
        // Tapping a section opens a categories screen, whose products come from that section's
        // categories.
        assertTrue(app.fragments().any { it is FragmentMicrositeCategories })
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Laptops for class", "Orbit - Book 14 Laptop 16GB RAM")))
        assertFalse(app.texts().toString(), app.texts().any { it.contains("Smartphone") })
    }

    @Test
    fun theLiveFeedShowsOnHomeAndOpensWithItsPostsWhoseSeeAllOpensTheCampaign() {
        // The flag's value lists the areas where the feed shows; here it is the home only.
        val app = AppDriver().withRemoteConfig("live_feed_areas", "[\"home\"]").apply { launch() }
        // the home asks for the feed once it has shown
        repeat(5) { if ("New back to school deals every hour" !in app.texts()) app.settle(2) }
        assertTrue(app.texts().toString(), "New back to school deals every hour" in app.texts())
        // the cookies are asked for three seconds after the start where no earlier test answered them
        app.act("wait=3")
        // acceptCookies answers that prompt before the feed's sticky view is tapped.
        app.acceptCookies()
        app.act("click=liveFeedStickyView")
        assertTrue(app.fragments().any { it is LiveFeedFragment })
        // The feed's title and one of its posts must both be in a single entry of told that starts
        // with "dialog:".
        assertTrue(app.told().toString(), app.told().any { it.startsWith("dialog: Back to school live") && "Orbit Book 14 Laptop just went on sale" in it })
        app.act("click=See all the deals")
        assertTrue(app.fragments().any { it is FragmentMicrositeSections })
    }

    @Test
    fun aPictureFromTheGallerySearchesForTheProductsThatLookLikeIt() {
        // The flag turns visual search on; the photo button is then reached from the search
        // screen.
        val app = AppDriver().withRemoteConfig("is_visual_search_enabled", "true").apply { launch() }
        app.act("click=viewHomeSearch")
        app.act("click=btnSelectPhoto")
        // the system's photo picker hands back the picture that the user picks: a pair of headphones
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1")
        // Reading the picked URI through the content resolver returns the bytes of the headphones
        // image file.
        shadowOf(app.top().contentResolver).registerInputStreamSupplier(picked) { File("stubs/shopserver/data/img/headphones.png").inputStream() }
        // The picker's request is taken from the started activities, so that the result can be
        // delivered back for that same request.
        val picker = shadowOf(app.top()).nextStartedActivityForResult
        shadowOf(app.top()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        app.settle(3)
        assertTrue(app.fragments().any { it is FragmentProductListingV2 })
        assertTrue(app.texts().toString(), "Wave - Pro Wireless Headphones" in app.texts())
        // Only headphones match the picture, so no phone or laptop may appear.
        assertFalse(app.texts().toString(), app.texts().any { it.contains("Smartphone") || it.contains("Laptop") })
    }

    @Test
    fun aRecommendationsSeeAllListsItsProductsAndATargetedLinkListsItsOwn() {
        val app = AppDriver().apply { launch() }
        // settle(5) gives the home time to load its recommendation bands before the see-all label
        // is looked for.
        app.settle(5)
        app.act("click=" + app.top().getString(R.string.see_all_products))
        assertTrue(app.fragments().any { it is FragmentRecProductsListing })
        assertTrue(app.texts().toString(), "Most popular" in app.texts())
        // a further row of the list, below the first screen
        app.act("scroll=Nova - Air 13 Laptop 8GB RAM")
        // The targeted link is loaded on the same driver. The asserts below expect one product per
        // id in product_ids, and no phone among them.
        app.loading("action=android.intent.action.VIEW;data=emag-hu://tgt_product_list?product_ids=LP201DDD,HP302GGG&title=Picked for you")
        assertTrue(app.fragments().any { it is FragmentTgtRecommendations })
        // the link's title, with its spaces, titles the list
        assertTrue(app.texts().toString(), "Picked for you" in app.texts())
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Orbit - Book 14 Laptop 16GB RAM", "Wave - Buds Wireless Earphones")))
        assertFalse(app.texts().toString(), app.texts().any { it.contains("Smartphone") })
    }

    @Test
    fun theCustomerInboxOpensFromHomesBellAndFromTheAccountTabsBell() {
        // The inbox and both of its bells need this flag.
        val app = AppDriver().withRemoteConfig("is_customer_inbox_enabled", "true").apply { launch() }
        app.logIn()
        // the app as a logged-in user starts it
        app.launch()
        // The home's bell opens the inbox. With no messages, it shows its title and the
        // empty-state text.
        app.act("click=viewNotificationBell")
        assertTrue(app.fragments().any { it is FragmentCustomerInbox })
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf(app.top().getString(R.string.customer_inbox_title),
            app.top().getString(R.string.customer_inbox_empty_state))))
        app.act("back")
        app.act("click=nav_graph_main_account")
        // The bell is looked up inside the account tab's one FragmentAccount and clicked directly.
        // single throws unless exactly one such fragment exists.
        app.fragments().filterIsInstance<FragmentAccount>().single().requireView().findViewById<View>(R.id.viewNotificationBell).performClick()
        app.settle(3)
        assertTrue(app.fragments().any { it is FragmentCustomerInbox })
    }

    /** Sets a Remote Config value through the stand-in, which the app's Remote Config then fetches and activates. */
    private fun AppDriver.withRemoteConfig(key: String, value: String) = apply {
        // Sets the value on the server, then fetches with a zero minimum interval. It polls every
        // 10 ms until the fetch completes and activates only on success, so a failed fetch leaves
        // the earlier values in force. The loop has no timeout. The call must come before launch
        // for the app to see the value when it starts.
        ShopServer.setRemoteConfig(key, value)
        FirebaseRemoteConfig.getInstance().let { config ->
            val fetch = config.fetch(0)
            while (!fetch.isComplete) Thread.sleep(10)
            if (fetch.isSuccessful) config.activate()
        }
    }

    companion object {
        /**
         * The ClassRule applies once around all the tests of the class. Server state that one test
         * sets, such as a remote config value, stays for the next test unless that test clears it.
         */
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
