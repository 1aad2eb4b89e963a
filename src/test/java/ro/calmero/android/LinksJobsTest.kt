package ro.calmero.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links, push, background work and the start's other pages, each from the start. */
@RunWith(RobolectricTestRunner::class)
class LinksJobsTest {

    private fun AppDriver.open(link: String) = loading("action=android.intent.action.VIEW;data=$link")

    private fun AppDriver.fragment() = fragments().last().javaClass.simpleName

    @Test
    fun aProductUrlOpensTheProductPage() {
        val app = AppDriver().apply { open("https://www.shop.test/nova-x1/pd/PH101AAA/") }
        assertEquals("FragmentProductDetails", app.fragment())
        assertTrue(app.texts().toString(), "Nova X1 Smartphone 128GB Black" in app.texts())
    }

    @Test
    fun aListingUrlOpensTheCategorysListing() {
        val app = AppDriver().apply { open("https://www.shop.test/phones/c") }
        assertEquals("FragmentProductListingV2", app.fragment())
        assertTrue(app.texts().toString(), "Orbit - S5 Smartphone 256GB Silver" in app.texts())
        assertFalse(app.texts().toString(), app.texts().any { "Laptop" in it })
    }

    @Test
    fun theCartAndLoginLinksOpenTheirScreens() {
        val app = AppDriver().apply { open("https://www.shop.test/cart/products") }
        assertTrue(app.fragments().toString(), app.fragments().any { it.javaClass.simpleName == "FragmentCartContainer" })
        app.open("https://www.shop.test/user/login")
        assertEquals("LoginActivity", app.top().javaClass.simpleName)
    }

    @Test
    fun voucherLinksAddACodeAndShowTheVouchers() {
        val app = AppDriver().apply { launch(); logIn() }
        app.open("https://www.shop.test/user/voucher/add/SAVE50")
        assertTrue(app.texts().toString(), "50 off orders over 500" in app.texts())
        app.open("emag-hu://voucher?id=1")
        assertEquals("VoucherDetailsBottomSheetDialog", app.fragment())
        app.open("https://www.shop.test/user/vouchers")
        assertEquals("FragmentVouchersV2", app.fragment())
        assertTrue(app.texts().toString(), "50 off orders over 500" in app.texts())
    }

    @Test
    fun aLandingUrlOpensItsCategory() {
        val app = AppDriver().apply { open("https://www.shop.test/phones/l") }
        assertEquals("FragmentCategoriesNavigationParent", app.fragments()[1].javaClass.simpleName)
        assertTrue(app.texts().toString(), "Phones" in app.texts())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
