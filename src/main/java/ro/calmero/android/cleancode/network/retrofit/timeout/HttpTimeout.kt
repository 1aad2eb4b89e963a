/*
 * Pairs a timeout amount with its unit, for example 5 and SECONDS.
 */
package ro.calmero.android.cleancode.network.retrofit.timeout

import java.util.concurrent.TimeUnit

data class HttpTimeout(val timeout: Long, val unit: TimeUnit)
