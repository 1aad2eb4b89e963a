package ro.calmero.android

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** The support chat jobs: from the account tab's chat card, against the chat server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    @Before
    fun chatSwitchedOn() = ShopServer.setRemoteConfig("is_miaw_chat_enabled", "true")

    @After
    fun chatSwitchedOff() = ShopServer.clearRemoteConfig()

    private fun openChat(): AppDriver = AppDriver().apply {
        launch()
        logIn()
        act("click=cvLiveChat")
        settle(5)
    }

    @Test
    fun typedMessagesAreSentAndShowAsDelivered() {
        val app = openChat()
        app.act("type=input:Hello, I need help with my order")
        app.act("click=" + app.top().getString(R.string.smi_feed_input_button))
        app.settle(5)
        assertTrue(app.texts().toString(), "Hello, I need help with my order" in app.texts())
        assertTrue(app.texts().toString(), app.top().getString(R.string.smi_delivery_status_delivered) in app.texts().joinToString(" "))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
