package com.salesforce.android.smi.ui

/** How links in the chat open: in the browser app, or in a browser tab over the chat. */
enum class UrlDisplayMode {
    ExternalBrowser,
    InlineBrowser,
}
