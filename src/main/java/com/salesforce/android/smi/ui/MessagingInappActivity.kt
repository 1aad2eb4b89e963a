package com.salesforce.android.smi.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The activity that shows the chat screens of the [UIClient] the factory holds; it closes when the
 * end user leaves them, or at once when no client was created.
 */
class MessagingInappActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uiClient = try {
            UIClient.factory.instance()
        } catch (e: IllegalStateException) {
            logger.log(Level.WARNING, "No UIClient to show: ${e.message}")
            finish()
            return
        }
        setContent {
            MessagingInAppUI(uiClient = uiClient, onExit = { finish() })
        }
    }

    private companion object {
        val logger: Logger = Logger.getLogger(MessagingInappActivity::class.java.name)
    }
}
