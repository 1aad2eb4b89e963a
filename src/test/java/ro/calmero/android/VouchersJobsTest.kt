package ro.calmero.android

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vouchers job: a logged-in user saves a voucher code from the account's vouchers, which then lists it. */
@RunWith(RobolectricTestRunner::class)
class VouchersJobsTest {

    @Test
    fun aSavedVoucherCodeJoinsTheUsersVouchers() {
        val app = AppDriver().apply { launch(); logIn() }
        app.act("click=" + app.top().getString(R.string.vouchers))
        assertFalse(app.texts().toString(), "50 off orders over 500" in app.texts())
        app.act("type=voucherCodeEditText:SAVE50")
        app.act("click=saveVoucherBtn")
        assertTrue(app.texts().toString(), "50 off orders over 500" in app.texts())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
