/*
 * Names the fixed set of request headers, each subclass binding one constant header key to a
 * caller-supplied value.
 */
package ro.calmero.android.data_sdk.notification.push.domain

/**
 * With a private constructor, no header key can be supplied from outside this class.
 */
sealed class PushCoreHeader private constructor(
	val key: String,
	val value: String
) {
	/**
	 * Plain classes, so two headers with the same value still compare unequal.
	 */
	class ApplicationId(value: String) : PushCoreHeader("x-parse-application-id", value)
	class ClientKey(value: String) : PushCoreHeader("x-parse-client-key", value)
	class AppBuildVersion(value: String) : PushCoreHeader("x-parse-app-build-version", value)
	class AppDisplayVersion(value: String) : PushCoreHeader("x-parse-app-display-version", value)
	class InstallationId(value: String) : PushCoreHeader("x-parse-installation-id", value)
}
