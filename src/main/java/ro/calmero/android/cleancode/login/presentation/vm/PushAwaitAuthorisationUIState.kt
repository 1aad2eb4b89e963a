/*
 * Lists the states of a screen waiting for push authorisation: Refresh carries a new cool-down and
 * push code id, Success carries the authorised user, and the other states hold no data.
 */
package ro.calmero.android.cleancode.login.presentation.vm

import ro.calmero.android.holders.User

sealed class PushAwaitAuthorisationUIState {
    data object Loading : PushAwaitAuthorisationUIState()
    data class Refresh(
        val newCoolDown: Long,
        val newPushCodeId: Int
    ) : PushAwaitAuthorisationUIState()
    data class Success(val user: User) : PushAwaitAuthorisationUIState()
    data object Error : PushAwaitAuthorisationUIState()
    data object Expired : PushAwaitAuthorisationUIState()
    data object Denied : PushAwaitAuthorisationUIState()
    data object CloseFlow : PushAwaitAuthorisationUIState()
}
