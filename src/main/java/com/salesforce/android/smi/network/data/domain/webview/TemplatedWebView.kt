package com.salesforce.android.smi.network.data.domain.webview

import android.net.Uri

/**
 * A web page whose address is [baseUrl] filled with the values of [parameters]; [formattedUri] is
 * the address once filled.
 */
interface TemplatedWebView {
    val baseUrl: String
    val parameters: Map<String, String>
    val formattedUri: Uri?
}
