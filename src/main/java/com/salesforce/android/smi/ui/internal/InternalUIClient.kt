/*
 * Implements the UIClient that the messaging UI is driven from: it launches the in-app messaging
 * activity with custom enter and exit animations, and builds the core and conversation clients
 * from one UIConfiguration. The constructor is private, so instances come only from the companion
 * create method, which logs the configuration it is given. View components, the pre-chat value
 * provider, icons and colour overrides are held as state on the instance beside the fixed
 * configuration.
 */
package com.salesforce.android.smi.ui.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import com.salesforce.android.smi.ui.internal.theme.defaultIcons
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The configuration is fixed for the life of the instance, and every client this object creates is
 * derived from it.
 */
internal class InternalUIClient private constructor(
    override val configuration: UIConfiguration
) : UIClient {

    override var viewComponents: ViewComponents = ViewComponents.default
    /**
     * Receives the list of pre-chat fields and returns a list of fields that may hold nulls; it
     * stays null until a caller assigns a provider.
     */
    override var preChatFieldValueProvider: (
        (
        List<PreChatField>
    ) -> List<PreChatField?>
    )? =
        null
    val iconsOverride: SMIIcons = defaultIcons()
    /**
     * Readable from outside but assignable only inside this class, and null until then.
     */
    var colorsOverride: SMIColorSchemes? = null
        private set

    override fun openConversationActivity(context: Context) {
        // Built by the same method callers can use themselves, so both paths open the same
        // activity.
        val intent = createOpenConversationIntent(context)

        // The transition override below has to follow startActivity, because pending transitions
        // apply to the activity start that was just made.
        context.startActivity(intent)

        // The enter/exit transition can only be applied when the context is an Activity.
        val activity = context as? Activity ?: return

        // Use overrideActivityTransition on Android 14 and above,
        // otherwise fall back to the deprecated method
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On Android 14 and above, the open and close transitions both get the same animation
            // pair, so returning from the conversation is animated too.
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.smi_enter_anim,
                R.anim.smi_exit_static_fade
            )
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.smi_enter_anim,
                R.anim.smi_exit_static_fade
            )
        } else {
            // Older versions set only the transition for this one launch.
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(
                R.anim.smi_enter_anim,
                R.anim.smi_exit_static_fade
            )
        }
    }

    override fun createOpenConversationIntent(context: Context): Intent {
        // An explicit intent for the messaging activity, with no flags or extras added.
        return Intent(context, MessagingInappActivity::class.java)
    }

    @Composable
    override fun MessagingInAppUI(
        conversationClosedCallback: () -> Unit
    ) {
        // Delegates straight to the interface's default composable.
        super.MessagingInAppUI(conversationClosedCallback)
    }

    override fun coreClient(context: Context): CoreClient {
        // Goes through CoreClient.factory on every call, passing this client's configuration.
        return CoreClient.factory.create(context, configuration)
    }

    override fun conversationClient(context: Context): ConversationClient {
        // Reaches the conversation through a core client, which selects it by the configuration's
        // conversationId.
        return coreClient(context).conversationClient(
            conversationId = configuration.conversationId
        )
    }

    companion object {
        private val TAG = InternalUIClient::class.java.name
        private val logger = Logger.getLogger(TAG)

        /**
         * Creates and returns a new instance of the [UIClient] implementation.
         *
         * @param configuration The configuration for the client.
         * @return A new instance of [UIClient].
         */
        fun create(configuration: UIConfiguration): UIClient {
            // The configuration is written into the INFO log through its string form.
            logger.log(Level.INFO, "Creating new UIClient instance\n$configuration")
            return InternalUIClient(configuration)
        }
    }
}
