/*
 * Helpers for strings and spans: accent-insensitive matching, colored, styled, linked and
 * rounded-background spans, null and empty handling, capitalization, UUID parsing and Base64
 * encoding. The span builders either wrap a String in a new SpannableString or mutate and return
 * an existing one. Colors come in as color ints, except in annotateWithTextColor, which maps
 * annotation values to color resources.
 */
package ro.calmero.android.cleancode._common.extensions

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Base64
import androidx.annotation.ColorInt
import java.text.Normalizer
import java.util.Locale
import java.util.UUID
import org.apache.commons.lang3.StringUtils
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.product.util.RoundedBackgroundSpan

private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

internal fun CharSequence.unaccent(): String {
    // NFD splits accented letters into a base letter plus combining marks, which the regex then
    // removes; for example, "é" becomes "e" followed by U+0301, which leaves "e".
    val decomposed = Normalizer.normalize(this, Normalizer.Form.NFD)
    return REGEX_UNACCENT.replace(decomposed, "")
}

fun String.startsWithIgnoringAccents(prefix: String, ignoreCase: Boolean = false): Boolean {
    val text = StringUtils.stripAccents(this)
    val prefixWithoutAccents = StringUtils.stripAccents(prefix)
    // Both sides are stripped, so "Éco".startsWithIgnoringAccents("ec", true) is true.
    return text.startsWith(prefixWithoutAccents, ignoreCase = ignoreCase)
}

fun String.getColored(
    color: Int,
    start: Int = 0,
    end: Int = length
) = SpannableString(this).apply {
    setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Mutates the receiver and returns it, so calls can be chained on one instance.
 */
fun SpannableString.getColored(
    color: Int,
    start: Int = 0,
    end: Int = length
) = apply {
    setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun String.getBackgroundCorner(@ColorInt backgroundColor: Int, @ColorInt textColor: Int, start: Int, end: Int) =
    SpannableString(this).also {
        it.setSpan(
            RoundedBackgroundSpan(backgroundColor, textColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

fun CharSequence.annotateWithTextColor(overrideColor: Int? = null): CharSequence {
    val spanned = SpannedString.valueOf(this)
    // Only Annotation spans are read; other spans are carried into the copy unchanged.
    val spans = spanned.getSpans(0, spanned.length, Annotation::class.java)

    return SpannableString(spanned).also { ss ->
        spans.forEach { annotation ->
            if (annotation.key == "color") {
                when (annotation.value) {
                    "misc_green" -> R.color.misc_green
                    "red" -> R.color.misc_red
                    "yellow" -> R.color.misc_yellow
                    else -> overrideColor
                }?.let {
                    ss.setSpan(
                        ForegroundColorSpan(Pocket.getColor(it)),
                        spanned.getSpanStart(annotation),
                        spanned.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
    }
}

/**
 * Both null and "" give null.
 */
fun String?.nullIfEmpty(): String? = takeIf { !it.isNullOrEmpty() }

fun String.getStyled(
    typeface: Int,
    start: Int = 0,
    end: Int = length
) = SpannableString(this).apply {
    setSpan(StyleSpan(typeface), start, end, 0)
}

fun SpannableString.getStyled(
    typeface: Int,
    start: Int = 0,
    end: Int = length
) = apply {
    setSpan(StyleSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun String?.isDownloadable(extension: String = "PDF") = this?.endsWith(extension, true).normalize()

fun SpannableString?.orEmpty() = this ?: SpannableString("")

/**
 * Only the space character is removed; tabs and newlines stay.
 */
fun String?.removeAllSpaces() = this?.replace(" ", "")

/**
 * A string shorter than limit is returned whole.
 */
fun String?.shorten(limit: Int = 100) = this?.take(limit)

/**
 * "a/b/c" split on "/" gives "c"; without the delimiter the whole string is returned, and null
 * gives "".
 */
fun String?.takeLastSplitValue(splitDelimiter: String) = this?.split(splitDelimiter)?.lastOrNull() ?: ""

internal fun String.capitalize(locale: Locale): String {
    if (isNotEmpty()) {
        val firstChar = this[0]
        // Only a lowercase first character is changed; anything else returns the string as is.
        if (Character.isLowerCase(firstChar)) {
            return buildString {
                val titleChar = Character.toTitleCase(firstChar)
                // Title case differs from upper case for digraphs such as "ǆ", giving "ǅ" rather
                // than "Ǆ"; other characters use the locale's upper case, so "i" becomes "İ" in
                // Turkish.
                if (titleChar != Character.toUpperCase(firstChar)) {
                    append(titleChar)
                } else {
                    append(this@capitalize.substring(0, 1).uppercase(locale))
                }
                append(this@capitalize.substring(1))
            }
        }
    }
    return this
}

fun StringBuilder.appendWithSuffix(string: CharSequence?, suffix: String = " "): StringBuilder {
    // Null or empty text appends neither the text nor the suffix.
    if (string?.isNotEmpty().normalize()) {
        append(string)
        append(suffix)
    }
    return this
}

fun SpannableStringBuilder.setUrlSpan(url: String?, linkText: String) {
    url?.let {
        // Links the first occurrence of linkText, which must be present, because -1 from indexOf
        // is not a valid span start; a null url leaves the builder unchanged.
        setSpan(URLSpan(it), indexOf(linkText), indexOf(linkText) + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun SpannableString.setNewColorSpan(
    color: Int,
    start: Int = 0,
    end: Int = length
) {
    setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

internal fun String?.toUUID(): UUID? = try {
    // A malformed string gives null instead of throwing.
    UUID.fromString(this)
} catch (ex: IllegalArgumentException) {
    null
}

/**
 * Null and "" both fall back to other.
 */
infix fun String?.or(other: String) = if (this?.isNotEmpty() == true) this else other

internal fun String?.encodeBase64(): String = this?.toByteArray()?.let {
    // Kotlin's toByteArray uses UTF-8, and NO_WRAP keeps the output on one line; a null receiver
    // gives "".
    Base64.encodeToString(it, Base64.NO_WRAP)
}.orEmpty()
