/*
 * Asks the push layer to read several attributes at once, in list order.
 */
package ro.calmero.android.data_sdk.notification.push.domain

data class GetAttributesRequest(
	val attributes: List<PushCoreAttribute>
) : PushRequest()
