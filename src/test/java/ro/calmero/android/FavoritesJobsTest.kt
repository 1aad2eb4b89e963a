package ro.calmero.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The favourites jobs: a product added from its page is in the favourites tab; a list's options, moves and shared link. */
@RunWith(RobolectricTestRunner::class)
class FavoritesJobsTest {

    @Test
    fun productAddedFromItsPageIsInTheFavouritesTab() {
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        app.act("click=nova x1 smartphone 128gb black")
        app.act("click=Nova - X1 Smartphone 128GB Black")
        app.act("scroll=llAddToFavourites")  // below the product's picture
        app.act("click=llAddToFavourites")
        app.act("click=nav_graph_main_favorites")
        val texts = app.texts()
        assertTrue(texts.toString(), "Favourites(1)" in texts && "Nova - X1 Smartphone 128GB Black" in texts)
    }

    /**
     * A logged-in customer makes a private list, moves a product into it from the all products tab, renames it, shares it (made
     * public first), opens the shared link, and deletes the list.
     */
    @Test
    fun aPrivateListTakesAMovedProductIsRenamedSharedOpenedFromItsLinkAndDeleted() {
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        app.act("click=orbit s5 smartphone 256gb silver")
        app.act("click=Orbit - S5 Smartphone 256GB Silver")
        app.act("scroll=llAddToFavourites")  // below the product's picture
        app.act("click=llAddToFavourites")
        app.act("click=nav_graph_main_account")
        if (app.top().getString(R.string.label_allscreens_login) in app.texts()) app.logIn()  // unless another test logged in
        app.act("click=nav_graph_main_favorites")
        val options = "click=" + app.top().getString(R.string.label_edit_fav_list)
        app.act(options)
        app.act("click=tvCreateNewList")
        app.act("type=tvFavListTitle:Gifts")
        app.act("click=radioPrivate")
        save(app)
        // the product's row in the all products tab: its menu, Move, the new list
        findAll(app.top().window.decorView, RecyclerView::class.java).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { row -> row.isShown && findAll(row, TextView::class.java).any { "Orbit - S5" in it.text.toString() } }
            .findViewById<View>(R.id.ivContextualMenu).performClick()
        app.act("click=Move")
        app.act("click=Gifts")
        assertTrue(app.texts().toString(), "Gifts(1)" in app.texts() && "In Gifts" in app.texts())
        app.act("click=Gifts(1)")
        app.act(options)
        // with no network the list's own details fill the form, so a save can't blank its name
        app.act("offline")
        app.act("click=tvEditList")
        assertEquals("Gifts", app.top().findViewById<TextView>(R.id.tvFavListTitle).text.toString())
        app.act("online")
        app.act("type=tvFavListTitle:Birthday")
        save(app)
        app.act(options)
        app.act("click=tvShareFavList")
        assertTrue(app.told().toString(), app.told().any { app.top().getString(R.string.dialog_private_fav_list_title) in it })
        // made public, the list's link goes to the share chooser, which is not in this process: its intent is read before the driver follows it
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnUpdateList).performClick()
        var chooser: Intent? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            chooser = shadowOf(app.top().application).peekNextStartedActivity() ?: run { Thread.sleep(100); null }
            if (chooser != null) break
        }
        val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        app.loading("action=android.intent.action.VIEW;data=$link")
        assertTrue(app.texts().toString(), "Birthday(1)" in app.texts() && "Orbit - S5 Smartphone 256GB Silver" in app.texts())
        assertFalse(app.texts().toString(), app.texts().any { it.startsWith("Favourites(") })
        // the app started again shows the customer's own lists, where the list is deleted
        app.close()
        val again = AppDriver().apply { launch() }
        again.act("click=nav_graph_main_favorites")
        again.act("click=Birthday(1)")
        again.act(options)
        again.act("click=tvDeleteList")
        again.act("click=" + again.top().getString(R.string.option_delete))
        assertTrue(again.texts().toString(), again.texts().any { it.startsWith("Favourites(") } && again.texts().none { it.startsWith("Birthday") })
    }

    /** The list's screen saves once its throttle's second has passed (Robolectric's clock moves only when told). */
    private fun save(app: AppDriver) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(app.top()).clickMenuItem(R.id.action_save)
        app.act("wait=3")
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
