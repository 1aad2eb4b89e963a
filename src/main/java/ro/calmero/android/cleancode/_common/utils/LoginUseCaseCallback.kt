/*
 * Routes the notifications of a successful email login before the subclass sees the result. A
 * forced password reset with a usable generic error message goes to forceToResetPassWithMessage;
 * otherwise notifications are checked unless the code is 409. Critical notifications are checked
 * afterwards whether or not notifications exist, and onSuccessCalled always runs last.
 */
package ro.calmero.android.cleancode._common.utils

import android.content.Context

import ro.calmero.android.cleancode.user.domain.usecase.LoginWithEmailTask

abstract class LoginUseCaseCallback : EmagUseCaseCallback<LoginWithEmailTask.ResponseValue> {

    constructor(context: Context) : super(context)

    constructor(checkNotificationsCallback: CheckNotificationsCallback, networkErrorsCallback: NetworkErrorsCallback) :
            super(checkNotificationsCallback, networkErrorsCallback)

    override fun onSuccess(response: LoginWithEmailTask.ResponseValue) {
        val loginResponse = response.response

        loginResponse.notifications?.let {
            // Only the first error of type generic counts, and only with a non-null, non-empty
            // message; otherwise a forced reset falls through to the 409 check.
            val genericErrorsMessage = it.error?.firstOrNull { message ->
                message.type == "generic"
            }?.message.takeIf { s ->
                s != null && s.isNotEmpty()
            }

            when {
                // Special case where instead of regular notification (dialog message) we send this flag
                // that seems to have only 1 purpose: display a message and redirect to reset the password
                loginResponse.data.shouldForceResetPassword() && genericErrorsMessage != null ->
                    forceToResetPassWithMessage(genericErrorsMessage)

                loginResponse.code != 409/*special dialog result*/ ->
                    checkForNotifications(loginResponse.notifications)
            }
        }
        checkForCriticalNotifications(loginResponse)
        onSuccessCalled(response)
    }

    protected abstract override fun onSuccessCalled(response: LoginWithEmailTask.ResponseValue)
    protected abstract override fun onErrorCalled(failReason: Throwable)

    abstract fun forceToResetPassWithMessage(message: String)
}
