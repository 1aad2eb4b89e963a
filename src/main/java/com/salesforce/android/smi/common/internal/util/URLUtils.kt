package com.salesforce.android.smi.common.internal.util

import android.net.Uri
import java.net.URL

/**
 * Lenient conversions between strings, [Uri] and [URL]; each gives null for a value that does not parse.
 */
object URLUtils {
    val String?.toUriOrNull: Uri?
        get() = this?.takeIf { it.isNotBlank() }?.let {
            try {
                Uri.parse(it)
            } catch (e: Exception) {
                null
            }
        }

    val Uri?.toUrlOrNull: URL?
        get() = this?.let {
            try {
                URL(it.toString())
            } catch (e: Exception) {
                null
            }
        }
}
