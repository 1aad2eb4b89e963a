package com.salesforce.android.smi.network.internal.util

/**
 * Utility function for a Fibonacci sequence function based on the given [n].
 */
@JvmOverloads
internal tailrec fun fibonacci(n: Int, a: Int = 0, b: Int = 1): Int =
    when (n) {
        // With the defaults, fibonacci(5) steps (0,1),(1,1),(1,2),(2,3) and returns 5.
        0 -> a
        // Int sums wrap past fibonacci(46), so larger n returns wrapped values.
        1 -> b
        else -> fibonacci(n = n - 1, a = b, b = a + b)
    }
