/*
 * Domain result of an installation: its record id and creation time, both held as non-null
 * strings.
 */
package ro.calmero.android.data_sdk.notification.push.domain

data class InstallPushApplicationData(
	val objectId: String,
	val createdAt: String
)
