/*
 * Backs the card deletion confirmation screen. deleteCard raises a loading event and starts the
 * delete task. On success it clears loading and emits a finish event; on error it only clears
 * loading. The task is resolved through Koin with the given error handler and registered in init
 * as a disposable of this view model. Both outputs are Event wrappers exposed as read-only
 * LiveData.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.DeleteUserCardTask

class DeleteCardConfirmationVM(
    private val args: DeleteCardConfirmationArgs,
    private val errorHandler: ErrorHandler?
) : DisposableViewModel(), KoinComponent {

    /**
     * The delegate is lazy, but init reads it right away, so the task is resolved while the view
     * model is being constructed.
     */
    private val deleteUserCardTask: DeleteUserCardTask by inject { parametersOf(errorHandler) }

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading get() = _loading as LiveData<Event<Boolean>>

    private val _finishFlow = MutableLiveData<Event<Boolean>>()
    val finishFlow get() = _finishFlow as LiveData<Event<Boolean>>

    init {
        addDisposables(deleteUserCardTask)
    }

    fun deleteCard() {
        showLoading(true)
        // Only the success callback emits finishFlow, so a failed deletion keeps the screen open
        // with loading hidden.
        deleteUserCardTask.execute(
            KtDisposableSingleObserver(
                {
                    showLoading(false)
                    _finishFlow.value = Event(true)
                },
                { showLoading(false) }
            ),
            DeleteUserCardTask.Params(args.cardToDelete?.cardId.toString())
        )
    }

    private fun showLoading(show: Boolean = true) {
        _loading.value = Event(show)
    }
}
