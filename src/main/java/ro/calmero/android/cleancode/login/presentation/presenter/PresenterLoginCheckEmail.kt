/*
 * Runs the email uniqueness check for a social login screen and reports the result to its view.
 * checkUniqueEmail shows loading and runs the task with the email; on a successful request the
 * view gets the uniqueness flag and a copy of the incoming SocialArgs carrying that email. Loading
 * is hidden on every success and error path, and each view call is skipped while the view is not
 * active.
 */
package ro.calmero.android.cleancode.login.presentation.presenter

import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.login.presentation.contract.ContractLoginCheckEmail
import ro.calmero.android.cleancode.login.presentation.view.SocialArgs
import ro.calmero.android.cleancode.user.domain.usecase.UserUniqueEmailTask

class PresenterLoginCheckEmail(
    private val view: ContractLoginCheckEmail.View,
    private val safeArgs: SocialArgs,
    private val checkUniqueEmailTask: UserUniqueEmailTask
) : DisposablePresenter(), ContractLoginCheckEmail.Presenter {

    init {
        view.setPresenter(this)
        // The task is registered through addDisposable at construction, before any execute call,
        // and onDestroy calls dispose.
        addDisposable(checkUniqueEmailTask)
    }

    override fun start() = Unit

    override fun onDestroy() {
        dispose()
    }

    override fun checkUniqueEmail(email: String) {
        if (view.isActive)
            view.showLoading(true)
        checkUniqueEmailTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.data.isRequestSuccessful()) {
                        // Setting hasManuallyCheckedForEmail to true makes
                        // PresenterLoginConfirmPassword send the login type email_and_password
                        // instead of password.
                        val args = safeArgs.copy(email = email, hasManuallyCheckedForEmail = true)
                        if (view.isActive) {
                            view.onSuccess(it.data.data?.isUniqueEmail.normalize(), args)
                        }
                    }
                    if (view.isActive) view.showLoading(false)
                },
                onError = {
                    if (view.isActive) view.showLoading(false)
                }
            ),
            UserUniqueEmailTask.Params(email)
        )
    }
}
