package com.salesforce.android.smi.ui.internal.common.domain.extensions

/**
 * Holds a primary text and an optional secondary text.
 *
 * @param primaryText The main text.
 * @param secondaryText Optional additional text.
 */
internal data class SMIStringResource(val primaryText: String, val secondaryText: String? = null) {
    companion object {
        /**
         * Wraps a plain string as primary text with no secondary text, e.g. "Hi".toStringResource
         * equals SMIStringResource("Hi", null).
         */
        val String.toStringResource get() = SMIStringResource(this)
    }
}
