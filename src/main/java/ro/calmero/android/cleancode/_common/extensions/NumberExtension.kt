/*
 * Small Double helpers for null-safe comparison, null-to-zero defaulting, sign checks and decimal
 * formatting, plus a Float-to-0..255 color channel scale.
 */
package ro.calmero.android.cleancode._common.extensions

/**
 * A null receiver is replaced by other, so the comparison becomes other > other and is always
 * false; for example null greaterThan 3.0 is false.
 */
infix fun Double?.greaterThan(other: Double): Boolean = (this ?: other) > other

infix fun Double.formatWithDecimals(noOfDecimals: Int): String = "%.${noOfDecimals}f".format(this)

fun Double?.nullCheck(): Double = this ?: 0.0

fun Double.isStrictlyNegative(): Boolean {
    return this < 0.0
}

fun Double.isStrictlyPositive(): Boolean {
    return this > 0.0
}

fun Float.toColorSpaceRange(): Int = (this * 255).toInt()
