/*
 * Write request for the installation step, carrying headers and attribute values but no objectId.
 */
package ro.calmero.android.data_sdk.notification.push.domain

class InstallApplicationRequest(
	headers: List<PushCoreHeader>,
	attributes: List<PushCoreAttributeWithValue>
) : PushWriteRequest(headers, attributes)
