package ro.calmero.android.cleancode._common.utils

import android.text.Html
import android.text.Spanned

/**
 * Parses an HTML string using the legacy mode flags.
 */
fun fromHtml(source: String): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)

@JvmName("fromHtmlOf")
fun String.fromHtml(): Spanned = fromHtml(this)
