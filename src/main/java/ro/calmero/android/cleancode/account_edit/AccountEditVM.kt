/*
 * Backs the account edit screen with LiveData streams for user details, per-field validation
 * errors and the user after a successful save. Construction loads the user at once, and the three
 * tasks are built lazily on first use. Edits build a User from form values, store the
 * adult-consent flag locally and send the user through the update task. Avatar uploads force a
 * fresh user load when they succeed.
 */
package ro.calmero.android.cleancode.account_edit

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideUpdateUserAvatarTask
import ro.calmero.android.cleancode._common.di.provideUpdateUserTaskRx
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.account_edit.domain.UserUiData
import ro.calmero.android.cleancode.adult_consent.AdultConsentManagerImpl
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.UpdateUserAvatarTask
import ro.calmero.android.cleancode.user.domain.usecase.UpdateUserTaskRX
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.User
import ro.calmero.android.holders.UserOptions
import ro.calmero.android.utils.Utils

class AccountEditVM(
    val errorHandler: ErrorHandler?
) : DisposableViewModel(), KoinComponent {

    private val getUserTaskRX: GetUserTaskRX by lazy { provideGetUserTaskRX() }
    private val updateUserTask: UpdateUserTaskRX by lazy { provideUpdateUserTaskRx(errorHandler) }
    private val adultConsentManager: AdultConsentManagerImpl by lazy { provideAdultConsentManagerImpl() }
    private val updateUserAvatarTask: UpdateUserAvatarTask by lazy {
        // A null errorHandler passes two nulls to the avatar task's provider.
        provideUpdateUserAvatarTask(errorHandler?.deprecated?.first, errorHandler?.deprecated?.second)
    }

    private val _userDetails: MutableLiveData<UserUiData> = MutableLiveData()
    val userDetails: LiveData<UserUiData> get() = _userDetails

    private val _validationError: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    val validationError: LiveData<Pair<Int, String>> get() = _validationError

    private val _updatedUser: MutableLiveData<User> = MutableLiveData()
    val updatedUser: LiveData<User> get() = _updatedUser

    /**
     * Reading the lazy tasks here creates them and passes them to addDisposables before the first
     * load starts.
     */
    init {
        addDisposables(updateUserAvatarTask, getUserTaskRX, updateUserTask)
        getUserDetails()
    }

    /**
     * Success merges the loaded user data with the locally stored adult-consent flag into one
     * UserUiData. Errors are ignored, so userDetails keeps its last value. forceUpdate is true
     * only after an avatar upload.
     */
    fun getUserDetails(forceUpdate: Boolean = false) {
        getUserTaskRX.execute(KtDisposableSingleObserver (
            onSuccess = { _userDetails.postValue(UserUiData.create(it.data, adultConsentManager.hasAdultConsent())) },
            onError = { }
        ), GetUserTaskRX.Params(forceUpdate))
    }

    fun updateUserInfo(checkedRadioButtonId: Int, fullName: String?, alias: String?, birthday: String?, adultConsent: Boolean = false) {
        val userToUpdate = User().apply {
            this.name = fullName
            this.nickname = alias
            this.birthday = birthday
            this.landline = null
            this.gender = getGenderFromId(checkedRadioButtonId)
            this.options = UserOptions(adultConsent)
        }
        // The local consent flag changes before the request runs and is not rolled back if the
        // request fails.
        adultConsentManager.updateAdultConsent(adultConsent,false)
        updateUserTask.execute(KtDisposableSingleObserver(
            onSuccess = {
                if (Utils.isRequestSuccessful(it.code)) {
                    // Plain value assignment, unlike postValue, requires this callback to run on
                    // the main thread.
                    _updatedUser.value = userToUpdate
                }
            },
            onError = { }
        ), UpdateUserTaskRX.Params(userToUpdate))
    }

    /**
     * Maps the checked radio button to a gender code, e.g. R.id.genderMale gives "m". Any other
     * id, including none checked, gives null.
     */
    private fun getGenderFromId(selectedGenderId: Int): String? {
        return when(selectedGenderId) {
            R.id.genderFemale -> "f"
            R.id.genderMale -> "m"
            else -> null
        }
    }

    /**
     * Only the first "contextual" error is used. Its key picks the input layout, e.g. key
     * "nickname" posts R.id.tilAliass with that error's message. Unknown keys post nothing.
     */
    fun checkForNotifications(notifications: Notifications?) {
        notifications?.error?.let { error ->
            val errorMessage = error.firstOrNull { it.type == "contextual" }
            errorMessage?.let {
                getIDFromKey(it.key)?.let { errorId ->
                    _validationError.postValue(Pair(errorId, it.message))
                }
            }
        }
    }

    private fun getIDFromKey(key: String?): Int? {
        return when (key) {
            "name" -> R.id.tilFullName
            "nickname" -> R.id.tilAliass
            "birthday" -> R.id.tilBirthday
            else -> null
        }
    }

    /**
     * The bitmap goes as a Base64 string tagged ".png". Success reloads the user with forceUpdate
     * set to true.
     */
    fun updateUserAvatar(userAvatar: Bitmap) {
        updateUserAvatarTask.execute(KtDisposableSingleObserver(
            onSuccess = {
                getUserDetails(true)
            }
        ), UpdateUserAvatarTask.Params(".png", Utils.encodeToBase64(userAvatar)))
    }
}
