package ro.calmero.android

import android.view.MotionEvent
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The addresses job: a logged-in user adds a delivery address, choosing its locality in the location chooser. */
@RunWith(RobolectricTestRunner::class)
class AddressJobsTest {

    @Test
    fun aNewAddressWithItsChosenLocalityJoinsTheAddresses() {
        val app = AppDriver().apply { launch(); logIn() }
        app.act("click=" + app.top().getString(R.string.label_delivery_addresses_screen))
        app.act("click=" + app.top().getString(R.string.title_add_new_address))
        // back on the form returns to the addresses
        app.act("back")
        assertTrue(app.texts().toString(), "Main Street 1, Bucharest, Bucharest" in app.texts())
        app.act("click=" + app.top().getString(R.string.title_add_new_address))
        // the screen made again, as when the phone turns, shows the form again: its view model lives on
        app.top().recreate()
        app.act("wait=1")
        // the form's fields: contact name, phone, street, zip code, locality
        val fields = findAll(app.top().window.decorView, EditText::class.java).filter { it.id == R.id.etFormField }
        assertEquals(5, fields.size)
        fields[2].setText("Second Street 5")
        fields[3].setText("400001")
        // the locality field opens the location chooser when touched
        fields[4].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        app.act("wait=1")
        app.act("click=Cluj")
        app.act("click=Cluj-Napoca")
        assertTrue(app.texts().toString(), "Cluj, Cluj-Napoca" in app.texts())
        shadowOf(app.top()).clickMenuItem(R.id.action_save)
        app.act("wait=2")
        assertTrue(app.texts().toString(), "Second Street 5, Cluj-Napoca, Cluj" in app.texts())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
