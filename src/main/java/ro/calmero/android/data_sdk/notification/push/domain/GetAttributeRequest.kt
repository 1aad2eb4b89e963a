/*
 * Asks the push layer to read one attribute; data class, so requests for the same attribute are
 * equal.
 */
package ro.calmero.android.data_sdk.notification.push.domain

data class GetAttributeRequest(
	val attribute: PushCoreAttribute
) : PushRequest()
