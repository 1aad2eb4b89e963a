/*
 * Validation states with their string codes; EXPIRED's code is error and DENIED's is rejected.
 */
package ro.calmero.android.cleancode.user_v2.data.model

enum class AwaitValidationState(val stateString: String) {
	PENDING("pending"),
	CONFIRMED("confirmed"),
	EXPIRED("error"),
	DENIED("rejected")
}
