/*
 * Suspending hook that takes a templated web view and returns one.
 */
package com.salesforce.android.smi.core

import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView

interface TemplatedUrlValuesProvider {
  suspend fun setValues(input: TemplatedWebView): TemplatedWebView
}
