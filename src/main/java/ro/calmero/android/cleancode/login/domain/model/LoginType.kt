/*
 * Enumerates five login flow kinds; being Serializable lets a value travel through Java
 * serialization.
 */
package ro.calmero.android.cleancode.login.domain.model

import java.io.Serializable

enum class LoginType: Serializable {
    Regular,
    SocialLogin,
    SocialRegister,
    OptIn,
    PhoneValidation
}
