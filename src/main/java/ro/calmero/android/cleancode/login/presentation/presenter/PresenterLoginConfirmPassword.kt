/*
 * Confirms a password for a social login and then loads the user. confirmPassword runs the login
 * task with the SocialArgs fields and the password. A 409 response starts the MFA flow, and any
 * other successful response chains into getUser, which fetches the user and passes it to the view.
 * Both tasks are registered at construction and disposed in onDestroy, and every view call checks
 * first that the view is active.
 */
package ro.calmero.android.cleancode.login.presentation.presenter

import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.login.domain.model.MFAData
import ro.calmero.android.cleancode.login.presentation.contract.ContractLoginConfirmPassword
import ro.calmero.android.cleancode.login.presentation.view.SocialArgs
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.LoginSocialTask

class PresenterLoginConfirmPassword(
    private val view: ContractLoginConfirmPassword.View,
    private val socialArgs: SocialArgs,
    private val loginSocialTask: LoginSocialTask,
    private val getUserTaskRX: GetUserTaskRX
): DisposablePresenter(), ContractLoginConfirmPassword.Presenter {

    init {
        view.setPresenter(this)
        addDisposables(loginSocialTask, getUserTaskRX)
    }

    override fun start() = Unit

    override fun onDestroy() {
        dispose()
    }

    override fun confirmPassword(password: String) {
        if (view.isActive)
            view.showLoadingView(true)
        // Example: args built by PresenterLoginCheckEmail carry hasManuallyCheckedForEmail true,
        // so loginType is email_and_password; otherwise it is password.
        val loginType = if (socialArgs.hasManuallyCheckedForEmail) "email_and_password" else "password"
        loginSocialTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (view.isActive) view.showLoadingView(false)
                    // 409 means the login has to be confirmed through the MFA flow
                    if (it.data.code == 409) {
                        // If MFAData.create returns null, the let body is skipped, so the view
                        // gets only the earlier showLoadingView(false) and no navigation.
                        MFAData.create(it.data.data?.mfaData)?.let { mfaData ->
                            if (view.isActive) view.startMFAFlow(mfaData, socialArgs)
                        }
                    } else {
                        // A response that is neither 409 nor successful ends here, with loading
                        // already hidden and no further call.
                        if (it.data.isRequestSuccessful())
                            getUser()
                    }
                },
                onError = {
                    if (view.isActive) view.showLoadingView(false)
                }
            ),
            LoginSocialTask.Params(socialArgs.socialProvider, socialArgs.authToken, socialArgs.email.orEmpty(), password, null, null, null, socialArgs.ref, loginType)
        )
    }

    private fun getUser() {
        if (view.isActive())
            // The login success handler hid loading just before this call, so it is switched back
            // on for the second request.
            view.showLoadingView(true)
        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (view.isActive()) {
                        // A successful response with null data still hides loading but never
                        // reaches onConfirmPasswordSuccess.
                        if (it.isRequestSuccessful() && it.data != null) {
                            view.onConfirmPasswordSuccess(it.data)
                        }
                        view.showLoadingView(false)
                    }
                },
                onError = {
                    if (view.isActive())
                        view.showLoadingView(false)
                }
            ),
            GetUserTaskRX.Params(true)
        )
    }
}
