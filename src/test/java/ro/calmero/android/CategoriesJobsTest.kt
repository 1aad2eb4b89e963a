/*
 * Checks category browsing under Robolectric. The categories tab and a product page's category
 * link each open a product listing, which is checked through its fragment and the texts shown. In
 * the second test a brand filter then narrows the listing. Both tests share the class's one
 * ShopServerRule.
 */
package ro.calmero.android

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.calmero.android.cleancode.product.presentation.listing_v2.FragmentProductListingV2

/** The categories jobs: the categories tab lists the shop's departments, and one opens its listing; a product's category lists that category's products, which the listing's filters narrow. */
@RunWith(RobolectricTestRunner::class)
class CategoriesJobsTest {

    @Test
    fun categoriesTabListsTheDepartmentsAndADepartmentOpensItsListing() {
        val app = AppDriver().apply { launch() }
        app.act("click=nav_graph_main_categories")
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Phones", "Laptops", "Headphones")))
        app.act("click=Phones")
        assertTrue(app.fragments().any { it is FragmentProductListingV2 })
        assertTrue(app.texts().toString(), "Orbit - S5 Smartphone 256GB Silver" in app.texts())
        // No laptop text means the listing holds only the chosen department's products.
        assertFalse(app.texts().toString(), app.texts().any { it.contains("Laptop") })
    }

    @Test
    fun aProductsCategoryListsTheProductsOfThatCategoryWhichABrandFilterNarrows() {
        val app = AppDriver().apply { loading("action=android.intent.action.SEARCH;query=smartphone") }
        app.act("click=nova x1 smartphone 128gb black")
        app.act("click=Nova - X1 Smartphone 128GB Black")
        // The category link sits below the product page's first screen, so it is scrolled to
        // before the click.
        app.act("scroll=Search in Phones")
        app.act("click=Search in Phones")
        assertTrue(app.fragments().any { it is FragmentProductListingV2 })
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Nova - X1 Smartphone 128GB Black", "Orbit - S5 Smartphone 256GB Silver")))
        assertFalse(texts.toString(), texts.any { it.contains("Laptop") })
        // the listing's filters: one brand only
        app.act("click=Filter")
        app.act("click=Brand")
        app.act("click=Orbit")
        app.act("click=btnApplyFilters")
        assertTrue(app.texts().toString(), "Orbit - S5 Smartphone 256GB Silver" in app.texts())
        // Once the filter is applied, the other brand's phone must be gone while the chosen
        // brand's phone stays.
        assertFalse(app.texts().toString(), "Nova - X1 Smartphone 128GB Black" in app.texts())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
