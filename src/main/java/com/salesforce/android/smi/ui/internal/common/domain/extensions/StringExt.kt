package com.salesforce.android.smi.ui.internal.common.domain.extensions

/** The empty string. */
val String.Companion.EMPTY_STRING: String get() = ""

/** A single space. */
val String.Companion.SPACE: String get() = " "

/** [value], or [default] when [value] is negative. */
internal fun ifNegative(value: Int, default: Int): Int = if (value < 0) default else value
