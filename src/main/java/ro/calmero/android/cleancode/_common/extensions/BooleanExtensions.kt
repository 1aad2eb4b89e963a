/*
 * Converts a Boolean to fixed strings or to 1 and 0; toNullableString maps false to null rather
 * than to "false".
 */
package ro.calmero.android.cleancode._common.extensions

fun Boolean.toApiString() = if (this) "true" else "false"

fun Boolean.toNullableString() = if (this) "true" else null

fun Boolean.toEnglishString() = if (this) "yes" else "no"

fun Boolean.toInt() = if (this) 1 else 0
