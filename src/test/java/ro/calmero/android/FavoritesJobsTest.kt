package ro.calmero.android

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourites job: a product added from its page is in the favourites tab. */
@RunWith(RobolectricTestRunner::class)
class FavoritesJobsTest {

    @Test
    fun productAddedFromItsPageIsInTheFavouritesTab() {
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        app.act("click=nova x1 smartphone 128gb black")
        app.act("click=Nova - X1 Smartphone 128GB Black")
        app.act("click=llAddToFavourites")
        app.act("click=nav_graph_main_favorites")
        val texts = app.texts()
        assertTrue(texts.toString(), "Favourites(1)" in texts && "Nova - X1 Smartphone 128GB Black" in texts)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
