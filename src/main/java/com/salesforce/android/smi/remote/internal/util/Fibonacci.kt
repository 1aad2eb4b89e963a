/*
 * Returns the nth Fibonacci number by passing along pairs: n=3 goes (0,1), (1,1), (1,2) and
 * returns 2.
 */
package com.salesforce.android.smi.remote.internal.util

@JvmOverloads
internal tailrec fun fibonacci(
    n: Int,
    a: Int = 0,
    b: Int = 1
): Int {
    when (n) {
        0 -> return a
        1 -> return b
        else -> return fibonacci(n - 1, b, a + b)
    }
}
