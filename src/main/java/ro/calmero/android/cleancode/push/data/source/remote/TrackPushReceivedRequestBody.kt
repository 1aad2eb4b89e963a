/*
 * Request body that names the installation, the received push and when it arrived.
 */
package ro.calmero.android.cleancode.push.data.source.remote

data class TrackPushReceivedRequestBody(
    val installationId: String,
    val pushId: String,
    val timestamp: Long
)
