/*
 * Returns capacity random decimal digits, 16 by default; zero or less yields an empty string.
 */
package ro.calmero.android.cleancode.dfp

import kotlin.random.Random

fun getRandomStringOfDigits(capacity: Int = 16): String {
    val sb = StringBuilder()
    val source = "0123456789".toCharArray()

    for (i in 0 until capacity) {
        sb.append(source[Random.nextInt(source.size)])
    }

    return sb.toString()
}
