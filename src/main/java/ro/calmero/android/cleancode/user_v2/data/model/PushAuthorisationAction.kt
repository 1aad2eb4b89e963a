package ro.calmero.android.cleancode.user_v2.data.model

/**
 * The answer to a sign-in approval push; actionName is what the request body sends.
 */
enum class PushAuthorisationAction(val actionName: String) {
    CONFIRM("confirm"),
    DENY("deny")
}
