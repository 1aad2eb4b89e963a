/*
 * Lists the multi-factor flows; only Challenge and PushValidation count as login flows, and
 * Challenge is the default.
 */
package ro.calmero.android.cleancode.login.domain.model

enum class MFAFlow {
    Challenge,
    OptIn,
    Recommend,
    PushValidation,
    PhoneValidation,
    PhoneValidationExternalLogin,
    RegisterPhoneValidation;

    fun isLoginType() = this == Challenge || this == PushValidation

    companion object {
        @JvmStatic
        val default: MFAFlow
            get() = Challenge
    }
}
