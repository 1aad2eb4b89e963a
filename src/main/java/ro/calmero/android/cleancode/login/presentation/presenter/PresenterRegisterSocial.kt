/*
 * Drives the password step of a social-provider registration and reports progress and results to
 * the view. register sends the social arguments plus the typed password through
 * registerSocialTask. A 409 answer that carries MFA data hands off to the view's MFA flow. Any
 * other successful answer chains into getUser, which forces a user refresh and hands the user to
 * the view. validatePassword runs a separate validation task whose rules are bound to the view.
 * All three tasks are registered as disposables at construction and released together in
 * onDestroy.
 */
package ro.calmero.android.cleancode.login.presentation.presenter

import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.login.domain.model.MFAData
import ro.calmero.android.cleancode.login.presentation.contract.ContractRegisterSocial
import ro.calmero.android.cleancode.login.presentation.view.SocialArgs
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.RegisterSocialTask
import ro.calmero.android.cleancode.user.domain.usecase.ValidatePasswordTask

class PresenterRegisterSocial(
        private val view: ContractRegisterSocial.View,
        private val socialArgs: SocialArgs,
        private val registerSocialTask: RegisterSocialTask,
        private val getUserTaskRX: GetUserTaskRX,
        private val validatePasswordTask: ValidatePasswordTask
): DisposablePresenter(), ContractRegisterSocial.Presenter {

    init {
        view.setPresenter(this)
        // Registering the tasks here lets the single dispose() call in onDestroy cancel any
        // request still running, so no callback fires after teardown.
        addDisposables(registerSocialTask, getUserTaskRX, validatePasswordTask)
    }

    override fun start() = Unit

    override fun register(password: String) {
        if (view.isActive) {
            view.showLoadingView(true)
        }

        registerSocialTask.execute(
                KtDisposableSingleObserver(
                        onSuccess = {
                            if (view.isActive) {
                                view.showLoadingView(false)
                            }

                            if (it.data?.code == 409) {
                                MFAData.create(it.data?.data?.mfaData)?.let { mfaData ->
                                    if (view.isActive) {
                                        view.startMFAFlow(mfaData, socialArgs)
                                    }
                                }
                            } else if (it.data.isRequestSuccessful()) {
                                // getUser shows the loader again, so it stays visible across the
                                // two chained requests.
                                getUser()
                            }
                        },
                        onError = {
                            if (view.isActive) {
                                view.showLoadingView(false)
                            }
                        }
                ),
                RegisterSocialTask.Params(
                        provider = socialArgs.socialProvider,
                        authToken = socialArgs.authToken,
                        email = socialArgs.email.orEmpty(),
                        password = password,
                        ref = socialArgs.ref,
                        extraParam = "email_and_password"
                )
        )
    }

    override fun validatePassword(password: String?) {
        // For null or empty input no request is made and the tooltip is hidden instead.
        if (!password.isNullOrEmpty()) {
            validatePasswordTask.execute(
                    KtDisposableSingleObserver(
                            onSuccess = {
                                if (view.isActive) {
                                    it.data?.validationPasswordData?.let { data -> view.bindPasswordRules(data) }
                                }
                            },
                            onError = {

                            }
                    ),
                    ValidatePasswordTask.Params(password)
            )
        } else {
            view.showHidePasswordTooltip(false)
        }
    }

    override fun onDestroy() = dispose()

    private fun getUser() {
        if (view.isActive) {
            view.showLoadingView(true)
        }

        getUserTaskRX.execute(
                KtDisposableSingleObserver(
                        onSuccess = {
                            if (view.isActive) {
                                // The user is delivered only when the request succeeded and data
                                // is present, but the loader is hidden either way, as long as the
                                // view is still active.
                                if (it.isRequestSuccessful() && it.data != null) {
                                    it.data?.let { user -> view.onRegisterSuccess(user) }
                                }

                                view.showLoadingView(false)
                            }
                        },
                        onError = {
                            if (view.isActive) {
                                view.showLoadingView(false)
                            }
                        }
                ),
                GetUserTaskRX.Params(forceUpdate = true)
        )
    }
}
