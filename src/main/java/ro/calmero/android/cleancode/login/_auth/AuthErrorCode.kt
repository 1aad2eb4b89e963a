/*
 * Integer error codes that ActivityExternalAuth puts under error_code when it finishes with a
 * cancelled result.
 */
package ro.calmero.android.cleancode.login._auth

import androidx.annotation.IntDef

/**
 * IntDef lets lint flag Int values outside this set wherever the annotation is applied; the
 * constants themselves stay plain Ints.
 */
@IntDef(
    AuthErrorCode.InternalError,
    AuthErrorCode.InvalidInputData,
    AuthErrorCode.UserCancelled,
    AuthErrorCode.UserDeclined,
    AuthErrorCode.InternalServerError,
    AuthErrorCode.UnknownError,
    AuthErrorCode.BlackoutError,
    AuthErrorCode.NotValidatedPhoneNumber
)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class AuthErrorCode {
    companion object {

        const val InvalidInputData = 100

        const val UserCancelled = 200

        const val UserDeclined = 201

        const val InternalError = 500

        const val InternalServerError = 501

        const val UnknownError = 502

        const val BlackoutError = 599

        const val NotValidatedPhoneNumber = 503
    }
}
