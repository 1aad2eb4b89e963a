/*
 * Converts the remote installation entity to its domain form, replacing a null objectId or
 * createdAt with an empty string.
 */
package ro.calmero.android.data_sdk.notification.push.domain

import ro.calmero.android.data_sdk.notification.push.remote.data.InstallPushApplicationDataRemoteEntity

internal fun InstallPushApplicationDataRemoteEntity.toDomain() = InstallPushApplicationData(
	objectId = objectId ?: "",
	createdAt = createdAt ?: ""
)
