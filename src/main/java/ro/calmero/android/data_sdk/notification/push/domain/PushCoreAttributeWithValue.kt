/*
 * Pairs an attribute with a value of any non-null type for writing.
 */
package ro.calmero.android.data_sdk.notification.push.domain

data class PushCoreAttributeWithValue(
	val attribute: PushCoreAttribute,
	val value: Any
)
