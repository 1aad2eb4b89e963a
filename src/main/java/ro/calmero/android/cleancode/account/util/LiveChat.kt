/*
 * Opens in-app messaging conversations with the Salesforce SDK for a signed-in user and fills
 * hidden pre-chat fields from that user's account data. Both entry points build a UIConfiguration
 * from the bundled config file with the service address rewritten, register the pre-chat provider
 * on a core client made from that configuration, and then either open the conversation screen or
 * return an intent for it. The conversation id comes from a shared task and is reused across calls
 * until endSession clears it.
 */
package ro.calmero.android.cleancode.account.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration

import java.net.URL
import java.util.UUID

import ro.calmero.android.cleancode._common.di.provideConversationIdTask
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode.network.NetworkInjection
import ro.calmero.android.holders.DeviceInformation
import ro.calmero.android.holders.User

object LiveChat {
    const val CHAT_CONFIG_NAME = "sales-force-chat-config.json"

    /** The chat server's path under the shop server's address. */
    private const val CHAT_PATH = "chat/"

    private const val ANDROID_PLATFORM = "Android"

    /**
     * Created once, when the object is first used, and shared by startSession and endSession, so
     * both work on the same stored id.
     */
    private val provideChatConversationIdTask = provideConversationIdTask()

    internal val deviceInformation: DeviceInformation = DeviceInformation.instance()

    @JvmStatic
    @JvmOverloads
    fun startSession(user: User, activity: Activity, overrideUUID: UUID? = null) {
        // An override bypasses the task completely, so it is neither saved nor able to replace the
        // stored id.
        val conversationId = overrideUUID ?: provideChatConversationIdTask.execute()

        val config =
                createChatUIConfiguration(activity, conversationId)

        // The provider is registered before the screen opens, so it is already in place when the
        // conversation asks for hidden fields.
        setHiddenPreChatValues(activity, config, user)
        openChatConversationActivity(activity, config)
    }

    /**
     * Same as [openChatConversationActivity] but returns an Intent.
     */
    fun createConversationIntent(context: Context, conversationId: UUID, user: User): Intent {
        // The caller supplies the id here and the task is never consulted, so endSession has no
        // effect on intents built this way.
        val config = createChatUIConfiguration(context, conversationId)
        setHiddenPreChatValues(context, config, user)
        return UIClient.getFactory().create(config).createOpenConversationIntent(context)
    }

    private fun openChatConversationActivity(activity: Activity, config: UIConfiguration) {
        UIClient.getFactory().create(config).openConversationActivity(activity)
    }

    private fun createChatUIConfiguration(context: Context, conversationId: UUID): UIConfiguration {
        // Reads the messaging configuration from the bundled file named CHAT_CONFIG_NAME; the chat
        // server's address follows the shop server's, as every other base URL does.
        val configuration = CoreConfiguration.fromFile(context, CHAT_CONFIG_NAME)
            .copy(serviceAPI = URL(NetworkInjection.provideServerUrl() + CHAT_PATH))

        return UIConfiguration(configuration, conversationId)
    }

    private fun setHiddenPreChatValues(context: Context, config: UIConfiguration, user: User) {
        // This builds its own CoreClient from the same configuration, separate from the UIClient
        // that opens the screen.
        CoreClient.getFactory().create(context, config)
                .registerHiddenPreChatValuesProvider(object : PreChatValuesProvider {
                    // Each field is updated in place, and the same list is returned. Names must
                    // match exactly. A field with an unrecognised name keeps whatever userInput it
                    // already had.
                    override suspend fun setValues(input: List<PreChatField>): List<PreChatField> {
                        for (i in input) {
                            when (i.name) {
                                // Contact related
                                "Contact_Email" -> i.userInput = user.email.orEmpty()
                                "Has_Genius_Subscription" -> i.userInput = user.isGeniusMember.toString()
                                "Country_Code" -> i.userInput = "hu"

                                // Genius related
                                "Genius_Expiration_Date" -> {
                                    // If there is no subscription info, this sends an empty
                                    // string. The end date is passed on as stored, with no
                                    // reformatting.
                                    i.userInput = user.subscription.info?.endDate.orEmpty()
                                }
                                "Genius_Subscription_Name" -> {
                                    i.userInput = user.subscription.info?.membershipType?.code.orEmpty()
                                }

                                // EOS
                                "Customer_Id_EOS" -> i.userInput = user.id.toString()

                                // EIS
                                "Customer_ID_EIS_EOS_SHA" -> i.userInput = user.checksumHash.orEmpty()
                                "Customer_Id_EIS" -> i.userInput = user.sapId.orEmpty()

                                // Device related
                                "MessagingPlatform" -> i.userInput = ANDROID_PLATFORM
                                "Device_Details" -> {
                                    i.userInput = deviceInformation.userAgentValue
                                }
                            }
                        }

                        return input
                    }
                })
    }

    fun endSession() {
        // This removes the stored id, so the next startSession without an override starts with a
        // new conversation id.
        provideChatConversationIdTask.invalidate()
    }
}
