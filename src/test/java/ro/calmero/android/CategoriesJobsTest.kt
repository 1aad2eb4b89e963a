package ro.calmero.android

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The categories job: the categories tab lists the shop's departments. */
@RunWith(RobolectricTestRunner::class)
class CategoriesJobsTest {

    @Test
    fun categoriesTabListsTheDepartments() {
        val app = AppDriver().apply { launch() }
        app.act("click=nav_graph_main_categories")
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Phones", "Laptops", "Headphones")))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
