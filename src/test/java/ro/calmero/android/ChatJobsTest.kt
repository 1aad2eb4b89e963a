package ro.calmero.android

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import chatserver.ChatServer
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.internal.screens.prechat.util.validate
import java.io.File
import java.time.Duration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import ro.calmero.android.cleancode.account.util.LiveChat
import ro.calmero.android.cleancode.push.domain.service.EmagFirebaseMessagingService
import shopserver.ShopServer

/** The support chat jobs: from the account tab's chat card, against the chat server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    @Before
    fun chatSwitchedOn() = ShopServer.setRemoteConfig("is_miaw_chat_enabled", "true")

    private var app: AppDriver? = null

    @After
    fun chatSwitchedOff() {
        app?.close()
        // the app keeps the chat's conversation id in static state: the next test starts a new one
        LiveChat.endSession()
        ShopServer.clearRemoteConfig()
    }

    private fun openChat(): AppDriver = AppDriver().also { app = it }.apply {
        launch()
        // the app keeps the logged-in user in static state from one test to the next
        act("click=nav_graph_main_account")
        if (top().getString(R.string.label_allscreens_login) in texts()) logIn()
        act("click=cvLiveChat")
        settle(3)
    }

    private fun AppDriver.send(message: String) {
        act("type=input:$message")
        act("click=" + top().getString(R.string.smi_feed_input_button))
        settle(3)
    }

    private fun AppDriver.string(id: Int) = top().getString(id)

    @Test
    fun typedMessagesAreSentAndShowAsDelivered() {
        val app = openChat()
        app.send("Hello, I need help with my order")
        // the server ends the event stream after a while, and the app opens it again
        app.act("wait=16")
        app.send("It has not arrived yet")
        val texts = app.texts()
        assertTrue(texts.toString(), "Hello, I need help with my order" in texts && "It has not arrived yet" in texts)
        // the later message's status, which follows it
        val status = texts.getOrNull(texts.indexOf("It has not arrived yet") + 1).orEmpty()
        assertTrue(texts.toString(), status.startsWith(app.string(R.string.smi_delivery_status_delivered)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the device decodes the picture (Robolectric's legacy graphics has no ImageDecoder)
    fun aPicturePickedFromTheDeviceIsSentAndOpensInTheViewer() {
        val app = openChat()
        // the feed's popup looks for its place on each frame, without end: the frames follow the clock, as on a device
        ShadowChoreographer.setPaused(true)
        app.act("click=" + app.string(R.string.smi_chat_add_button))
        app.act("click=" + app.string(R.string.smi_attachment_menu_photo))
        // the system's photo picker hands back the picture that the user picks: a pair of headphones
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1")
        Robolectric.setupContentProvider(PickedPictures::class.java, "media")
        shadowOf(app.top().contentResolver).registerInputStreamSupplier(picked) { File("stubs/shopserver/data/img/headphones.png").inputStream() }
        shadowOf(app.top()).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked)) }
        app.settle(3)
        app.act("click=" + app.string(R.string.smi_feed_input_button))
        app.settle(3)
        val texts = app.texts()
        // the picture shows under its file's name, with its status
        val picture = texts.last { it.endsWith(".png") }
        val status = texts.getOrNull(texts.indexOf(picture) + 1).orEmpty()
        assertTrue(texts.toString(), status.startsWith(app.string(R.string.smi_delivery_status_delivered)))
        // the picture draws in the feed, and in the viewer that it opens
        val colour = BitmapFactory.decodeFile("stubs/shopserver/data/img/headphones.png").getPixel(32, 32)
        assertEquals(colour, app.colourOf(picture))
        app.act("click=$picture")
        assertEquals(colour, app.colourOf("image/png 0"))
    }

    @Test
    fun reopeningTheChatShowsTheConversationSoFar() {
        val app = openChat()
        app.send("First question")
        app.send("Second question")
        app.act("back")
        app.act("click=cvLiveChat")
        app.settle(3)
        assertEquals(MessagingInappActivity::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), "First question" in app.texts() && "Second question" in app.texts())
    }

    @Test
    fun endingTheConversationClosesIt() {
        val app = openChat()
        app.send("Thanks, that is all")
        app.act("click=" + app.string(R.string.smi_chat_feed_settings_button_content_description))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the screen's transition
        app.act("click=" + app.string(R.string.smi_end_chat_menu_button))
        app.act("click=" + app.string(R.string.smi_end_chat_confirmation_button))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // back to the feed
        app.settle(3)
        assertTrue(app.texts().toString(), app.texts().any { it.contains(app.string(R.string.smi_conversation_closed)) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the page is seen drawn
    fun theTranscriptIsRequestedFromTheOptionsAndShows() {
        val app = openChat()
        app.send("Where is my parcel?")
        app.act("click=" + app.string(R.string.smi_chat_feed_settings_button_content_description))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the screen's transition
        app.act("click=" + app.string(R.string.smi_transcript_request_button))
        app.settle(3)
        // the stand-in's transcript opens under its title, its page drawn (white: this host has no PDF rasteriser)
        val title = app.string(R.string.smi_transcript_title)
        assertTrue(app.texts().toString(), title in app.texts() && "$title - 0" in app.texts())
        assertEquals(Color.WHITE, app.colourOf("$title - 0"))
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val app = openChat()
        app.act("click=" + app.string(R.string.smi_feed_input_button))
        app.settle(3)
        assertFalse(app.texts().toString(), app.texts().any { it.contains(app.string(R.string.smi_delivery_status_delivered)) })
    }

    @Test
    fun aRequiredPreChatCheckboxThatIsUncheckedIsAnError() {
        // the pre-chat form's checkbox puts "false" in the field's input when the user unchecks it, then validates it
        val field = PreChatField("Terms", 1, "Checkbox", true, 0, PreChatField.Labels("Terms"), userInput = "false")
        assertEquals(PreChatErrorType.RequiredField, field.validate())
    }

    @Test
    fun aChatPushOpensItsConversation() {
        val app = openChat()
        app.send("Where is my parcel?")
        val conversationId = UIClient.factory.instance().configuration.conversationId
        app.act("back")
        // the chat's push for the conversation, handed to the app's messaging service (not created: this host has no
        // Firebase Messaging component to start it); the user taps its notification
        val push = Bundle().apply { putString("conversation_id", conversationId.toString()) }
        Robolectric.buildService(EmagFirebaseMessagingService::class.java).get().onMessageReceived(RemoteMessage(push))
        app.act("notification")
        app.settle(3)
        assertEquals(MessagingInappActivity::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), "Where is my parcel?" in app.texts())
        // a push for another conversation follows: the first notification still opens its own one
        val other = Bundle().apply { putString("conversation_id", UUID.randomUUID().toString()) }
        Robolectric.buildService(EmagFirebaseMessagingService::class.java).get().onMessageReceived(RemoteMessage(other))
        val ids = shadowOf(app.top().getSystemService(NotificationManager::class.java)).allNotifications
            .map { shadowOf(it.contentIntent).savedIntent.getStringExtra("conversation_id") }
        assertTrue(ids.toString(), conversationId.toString() in ids)
    }

    @Test
    fun theDevicesPushTokenIsRegisteredForTheChat() {
        val app = openChat()
        // Firebase hands the app a new push token (as above, to the service that this host does not create); the
        // topic subscription that follows the chat's part fails here, without Firebase Messaging's component
        runCatching { Robolectric.buildService(EmagFirebaseMessagingService::class.java).get().onNewToken("chat-device-token") }
        app.settle(3)
        assertTrue(ChatServer.devices.toString(), "chat-device-token" in ChatServer.devices)
    }

    /** The provider of the device's photo picker: a picked picture is a PNG. */
    class PickedPictures : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
