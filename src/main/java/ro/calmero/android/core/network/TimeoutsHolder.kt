/*
 * Four optional timeout values, where null leaves that timeout unset.
 */
package ro.calmero.android.core.network

data class TimeoutsHolder(
    val writeTimeout: Long? = null,
    val callTimeout: Long? = null,
    val connectTimeout: Long? = null,
    val readTimeout: Long? = null
)
