/*
 * Navigation helpers that open a URL in a Custom Tab and fall back to a plain view intent. They
 * also find the hosting ComponentActivity by unwrapping context wrappers, and scope ViewModels to
 * the back stack entry of the parent navigation graph.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.salesforce.android.smi.ui.R
import java.net.URL
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("CustomTab")

internal fun Context.openCustomTab(url: URL) = try {
    logger.log(Level.INFO, "Launching url in custom tab: ${url.toUri}")

    // Passing an empty package list lets the library pick a Custom Tabs provider; a null result
    // means none is available, and the plain view intent is used instead.
    val packageName = CustomTabsClient.getPackageName(this, Collections.emptyList<String>())
    val customTabsIntent = CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setUrlBarHidingEnabled(false)
        .setInstantAppsEnabled(true)
        .setStartAnimations(this, R.anim.smi_enter_anim, 0)
        .setExitAnimations(this, 0, R.anim.smi_exit_anim)
        .build()

    packageName?.let {
        customTabsIntent.intent.setPackage(it)
        customTabsIntent.launchUrl(this, Uri.parse(url.toString()))
    } ?: openDefault(url.toUri)
} catch (e: Exception) {
    // Any exception while building or launching the tab also falls back to the default opener,
    // which catches and logs its own failures.
    logger.log(Level.WARNING, "Failed to launch customTab: ${e.message}")
    openDefault(url.toUri)
}

/**
 * The view intent is started only when this context is itself an Activity; otherwise nothing is
 * launched.
 */
private fun Context.openDefault(url: Uri) = try {
    logger.log(Level.INFO, "CustomTab not supported. Opening using default method")
    (this as? Activity)?.startActivity(Intent(Intent.ACTION_VIEW, url))
} catch (e: Exception) {
    logger.log(Level.WARNING, "Failed to launch default url activity: ${e.message}")
}

private val URL.toUri
    get() = Uri.parse("$this")

/**
 * Follows baseContext links recursively, returning the first ComponentActivity found, or null once
 * the chain reaches a context that is neither a ComponentActivity nor a wrapper.
 */
internal fun Context.getActivity(): ComponentActivity? {
    if (this is ComponentActivity) {
        return this
    }
    if (this is ContextWrapper) {
        return this.baseContext.getActivity()
    }
    return null
}

/**
 * @see androidx.lifecycle.viewmodel.compose.viewModel
 */
@Composable
internal inline fun <reified T : ViewModel> NavBackStackEntry.viewModel(
    navController: NavHostController,
    factory: ViewModelProvider.Factory? = null
): T = androidx.lifecycle.viewmodel.compose.viewModel<T>(
    rememberParentEntry(navController),
    factory = factory
)

/**
 * The destination must belong to a nested graph, because parent!! throws otherwise; keying
 * remember on this entry keeps the parent lookup stable across recompositions, so ViewModels from
 * the inline viewModel helper are scoped to that graph's entry.
 */
@Composable
internal fun NavBackStackEntry.rememberParentEntry(navController: NavHostController): NavBackStackEntry {
    val parentId = destination.parent!!.id
    return remember(this) { navController.getBackStackEntry(parentId) }
}
