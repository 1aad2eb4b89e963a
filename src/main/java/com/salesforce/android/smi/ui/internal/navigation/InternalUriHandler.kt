/*
 * Routes link clicks by display mode. Unparsable links and external mode go to the platform
 * handler, while inline mode turns the link into a URL for openCustomTab. Exceptions raised while
 * opening are logged, and inline mode then retries once with the platform handler.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.ui.platform.UriHandler

import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.ui.UrlDisplayMode

import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Opens links according to [urlDisplayMode], falling back to [defaultUriHandler]
 * when the link can't be parsed or opened inline.
 */
internal class InternalUriHandler(
    private val urlDisplayMode: UrlDisplayMode,
    private val defaultUriHandler: UriHandler,
    private val openCustomTab: (URL) -> Unit,
) : UriHandler {

    /**
     * Shares its name with the property. Calls with a String resolve here because UriHandler
     * itself isn't invocable.
     */
    private fun defaultUriHandler(uri: String) {
        logger.log(Level.INFO, "Opening link using default handler")
        defaultUriHandler.openUri(uri)
    }

    override fun openUri(uri: String) {
        val parsedUri = with(URLUtils) { uri.toUriOrNull } ?: run {
            defaultUriHandler(uri)
            return
        }

        try {
            logger.log(Level.INFO, "Opening link [${urlDisplayMode.name}]: $uri")
            when (urlDisplayMode) {
                UrlDisplayMode.ExternalBrowser -> {
                    defaultUriHandler(parsedUri.toString())
                }
                UrlDisplayMode.InlineBrowser -> {
                    // A URI that converts to no URL falls back to the default handler instead.
                    with(URLUtils) { parsedUri.toUrlOrNull }?.also { url ->
                        logger.log(Level.INFO, "Opening link using inline browser")
                        openCustomTab.invoke(url)
                    } ?: run {
                        defaultUriHandler(parsedUri.toString())
                    }
                }
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to open link: ${e.message}")
            // External mode isn't retried, since it already used the default handler. runCatching
            // swallows a second failure.
            if (urlDisplayMode == UrlDisplayMode.InlineBrowser) {
                runCatching { defaultUriHandler(parsedUri.toString()) }
            }
        }
    }

    companion object {
        private const val TAG = "InternalUriHandler"
    }

    private val logger = Logger.getLogger(TAG)
}
