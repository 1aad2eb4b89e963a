package ro.calmero.android

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.calmero.android.cleancode.product.presentation.listing_v2.FragmentProductListingV2

/** The home and browsing jobs: search with its suggestions, history and empty state. */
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
        app.act("back")
        app.act("click=viewHomeSearch")
        assertTrue(app.texts().toString(), "orbit s5 smartphone 256gb silver" in app.texts())
        app.act("type=etSearchQuery:zzzqq")
        app.top().findViewById<EditText>(R.id.etSearchQuery).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.settle(3)
        assertTrue(app.fragments().any { it is FragmentProductListingV2 })
        assertTrue(app.texts().toString(), "No products found for \"zzzqq\"" in app.texts())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
