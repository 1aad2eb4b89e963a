/*
 * Drives the MFA method chooser. start shows the email and SMS labels from the args. When a method
 * is already marked active, start forwards the args straight to the view. chooseMethod asks the
 * code generation task for the chosen type; on success it forwards args whose data has that method
 * marked active. A 412 response closes the flow instead.
 */
package ro.calmero.android.cleancode.login.presentation.presenter

import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.login.domain.model.MFAType
import ro.calmero.android.cleancode.login.presentation.contract.ContractLoginMFAChooser
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.login.util.formattedCooldown
import ro.calmero.android.cleancode.user.domain.usecase.GenerateMFACodeTask

class PresenterMFAChooser(
    private val view: ContractLoginMFAChooser.View,
    private val safeArgs: ActivityMFA.Args,
    private val generateMFACodeTask: GenerateMFACodeTask
) : DisposablePresenter(),
    ContractLoginMFAChooser.Presenter {
    init {
        addDisposables(generateMFACodeTask)
        view.setPresenter(this)
    }

    override fun onDestroy() {
        dispose()
    }

    override fun chooseMethod(type: MFAType) {
        if (view.isActive())
            view.showLoadingView(true)
        // The request carries the chosen type and the customer id, or -1 when the args hold no
        // data or no customer id.
        generateMFACodeTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (view.isActive) {
                        // Loading is hidden, and the response is handled, only while the view is
                        // active.
                        view.showLoadingView(false)
                        // 412 closes the MFA flow
                        if (it.data.code == 412) {
                            if (view.isActive) view.closeMFAFlow()
                        }
                        else {
                            if (it.data.isRequestSuccessful()) {
                                // The cooldown is written into safeArgs.data itself, not into the
                                // copy below, so it stays on the stored args that start() also
                                // reads.
                                it.data?.data?.mfaData?.formattedCooldown?.let { formattedCooldown ->
                                    safeArgs.data?.cooldown = formattedCooldown
                                }

                                val mfaArgs = safeArgs.data?.copy()
                                // The marking happens on the copy; if getMethodForType finds
                                // nothing for the type, the copy is passed on with no method
                                // marked.
                                mfaArgs?.apply { getMethodForType(type)?.isActive = true }
                                view.onSuccess(safeArgs.copy(data = mfaArgs))
                            }
                        }
                    }
                },
                onError = {
                    if (view.isActive)
                        view.showLoadingView(false)
                }
            ),
            GenerateMFACodeTask.Params(type, safeArgs.data?.customerId ?: -1)
        )
    }

    override fun start() {
        safeArgs.data?.let {
            if (view.isActive()) {
                view.displayMethods(
                    it.emailMethod?.display ?: "",
                    it.smsMethod?.display ?: ""
                )

                // This lets start() skip the choice when the args arrive with a method already
                // active.
                if (it.getActiveMethod() != null)
                    view.onSuccess(safeArgs)
            }
        }
    }
}
