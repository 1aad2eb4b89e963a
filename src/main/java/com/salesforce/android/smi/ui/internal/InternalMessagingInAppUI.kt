/*
 * Hosts the in-app messaging UI in Compose. It takes a global state built from the client and exit
 * callback, then applies the theme with that state's color and icon overrides. Inside the theme,
 * it supplies a custom URI handler, the state as navigation and its view components through
 * composition locals, then starts the navigation host from the state. The preview builds a client
 * from a configuration file and a random UUID and renders the public entry point.
 */
package com.salesforce.android.smi.ui.internal

import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler

import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.MessagingInAppUI
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.navigation.InternalUriHandler
import com.salesforce.android.smi.ui.internal.navigation.NavigationHost
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.navigation.LocalSMINavigation

import java.net.URL
import java.util.UUID

@Composable
internal fun InternalMessagingInAppUI(
    uiClient: UIClient,
    onExit: () -> Unit,
    globalState: SMIGlobalState = SMIGlobalState.rememberGlobalState(LocalContext.current, uiClient, onExit),
) {
    SMITheme(colorsOverride = globalState.colorsOverride, iconsOverride = globalState.iconsOverride) {

        val context = LocalContext.current
        // Read before the provider below replaces it, so the custom handler gets the platform
        // handler rather than itself.
        val platformUriHandler = LocalUriHandler.current
        // The lambda that opens a URL with an ACTION_VIEW intent is remembered per context, so
        // recompositions reuse it until the context changes.
        val uiUriHandler = InternalUriHandler(
            globalState.uiConfiguration.urlDisplayMode,
            platformUriHandler,
            remember(context) {
                { url: URL -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))) }
            }
        )

        // The providers nest so every composable under the navigation host sees all three values
        // together.
        CompositionLocalProvider(
            LocalUriHandler provides uiUriHandler
        ) {
            CompositionLocalProvider(
                LocalSMINavigation provides globalState
            ) {
                CompositionLocalProvider(
                    LocalViewComponents provides globalState.viewComponents
                ) {
                    NavigationHost(globalState)
                }
            }
        }
    }
}

/**
 * Preview only, excluded from coverage reports; it needs a configuration file readable from the
 * preview context.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun MessagingInAppUIPreview() {
    val context = LocalContext.current
    MessagingInAppUI(
        uiClient = UIClient.factory.create(
            UIConfiguration(
                smiConfiguration = CoreConfiguration.fromFile(context),
                UUID.randomUUID()
            )
        ),
        onExit = {}
    )
}
