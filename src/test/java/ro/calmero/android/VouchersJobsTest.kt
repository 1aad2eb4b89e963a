package ro.calmero.android

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The vouchers job: a logged-in user saves a voucher code from the account's vouchers, which then lists it and shows its details. */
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
        // its details: the title above, the condition below it
        app.act("click=50 off orders over 500")
        val details = ShadowDialog.getLatestDialog()
        assertEquals("50 off orders over 500", details.findViewById<TextView>(R.id.voucherTitle).text.toString())
        assertEquals("For orders over 500 RON", details.findViewById<TextView>(R.id.voucherInfo).text.toString())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
