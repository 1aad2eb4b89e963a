package ro.calmero.android.cleancode.webview

import android.net.Uri
import ro.calmero.android.cleancode.network.NetworkInjectionHelper

/**
 * Tells the shop's own web pages apart from other sites: a link is supported when its host is the
 * host of the configured site url or a subdomain of it.
 */
object EmagSupportedWebLinks {

    fun isSupportedLink(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        val siteDomain = Uri.parse(NetworkInjectionHelper.getGeneralUrl()).host?.removePrefix("www.") ?: return false
        return host.equals(siteDomain, ignoreCase = true) || host.endsWith(".$siteDomain", ignoreCase = true)
    }
}
