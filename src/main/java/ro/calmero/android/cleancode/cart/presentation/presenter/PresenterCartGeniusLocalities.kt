/*
 * Loads the localities that have genius and passes them to the view's list. The task is injected
 * through Koin, with the response and failure checks passed as parameters. start() executes it
 * with loading shown, and onDestroy disposes it.
 */
package ro.calmero.android.cleancode.cart.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.extensions.runIfActive
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.cart.presentation.ContractCartGeniusLocalities
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalitiesWithGeniusResponse
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetLocalitiesWithGeniusTask

class PresenterCartGeniusLocalities constructor(
        private val view: ContractCartGeniusLocalities.View,
        private val responseCheck: RemoteResponseChecks,
        private val failureChecksCallback: RemoteFailureChecks
) : DisposablePresenter(), ContractCartGeniusLocalities.Presenter, KoinComponent {

    /**
     * Koin's inject resolves this lazily, and the init block's addDisposables is the first access,
     * so constructing the presenter creates the task.
     */
    private val geniusLocalitiesTask: GetLocalitiesWithGeniusTask
            by inject { parametersOf(responseCheck, failureChecksCallback) }

    init {
        view.setPresenter(this)
        addDisposables(geniusLocalitiesTask)
    }

    override fun getGeniusLocalities() {
        view.runIfActive {
            showLoading(true)
        }
        geniusLocalitiesTask.execute(
                KtDisposableSingleObserver<DataSourceResponse<GetLocalitiesWithGeniusResponse>>(
                        {
                            view.runIfActive {
                                // A null response, data or localities falls back to an empty list,
                                // so the view always receives a list.
                                initRV(it.data?.data?.localities ?: emptyList())
                                showLoading(false)
                            }
                        },
                        {
                            // On error, loading is hidden and nothing else changes: the list keeps
                            // its content and no message is shown.
                            view.runIfActive { showLoading(false) }
                        }
                )

        )
    }

    /**
     * Releases the task's subscription, so a response arriving later no longer reaches the view.
     */
    override fun onDestroy() {
        dispose()
    }

    override fun start() {
        getGeniusLocalities()
    }
}
