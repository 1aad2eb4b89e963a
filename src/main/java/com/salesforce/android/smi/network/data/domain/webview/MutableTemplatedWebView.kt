package com.salesforce.android.smi.network.data.domain.webview

import android.net.Uri

/** A [TemplatedWebView] whose parameter values a host may change before [constructUri] fills the address. */
class MutableTemplatedWebView(
    override val baseUrl: String,
    parameters: Map<String, String> = emptyMap(),
) : TemplatedWebView {

    override val parameters: MutableMap<String, String> = parameters.toMutableMap()

    override var formattedUri: Uri? = null
        private set

    /** Fills [baseUrl] with the current parameter values as query parameters, and keeps the result. */
    fun constructUri(): Uri? =
        runCatching {
            Uri.parse(baseUrl).buildUpon().apply {
                parameters.forEach { (name, value) -> appendQueryParameter(name, value) }
            }.build()
        }.getOrNull().also { formattedUri = it }
}
