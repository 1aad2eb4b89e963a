/*
 * Builds the rows of the account settings screen from the current user and publishes them through
 * settingsItems. Loading starts at construction. Linking or unlinking a social provider runs its
 * task and then reloads the user, passing forceUpdate true only when the task succeeded.
 * Remote-config values, read once at construction, decide whether the phone row gets a badge and
 * whether the tracking preferences and delete-account rows appear. Each load rebuilds the whole
 * list and posts it as a new value.
 */
package ro.calmero.android.cleancode.account_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.phrase.Phrase
import org.koin.core.KoinComponent
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideLinkToSocialProviderTaskRx
import ro.calmero.android.cleancode._common.di.provideUnLinkToSocialProviderTaskRx
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.account_edit.domain.UserUiData
import ro.calmero.android.cleancode.account_settings.domain.DeleteAccountItem
import ro.calmero.android.cleancode.account_settings.domain.DisplayableUserSettingsItem
import ro.calmero.android.cleancode.account_settings.domain.SettingsItemType
import ro.calmero.android.cleancode.account_settings.domain.SocialUserData
import ro.calmero.android.cleancode.account_settings.domain.UserSettingItem
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.LinkToSocialProviderTaskRx
import ro.calmero.android.cleancode.user.domain.usecase.UnlinkToSocialProviderTask
import ro.calmero.android.holders.User

class AccountSettingsVM (
    val errorHandler: ErrorHandler
) :
    DisposableViewModel(), KoinComponent {


    private val getUserTaskRX: GetUserTaskRX by lazy { provideGetUserTaskRX() }
    private val remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()

    /**
     * These values are read once when the view model is created, so a remote-config change only
     * reaches a new instance.
     */
    private val isDeleteAccountEnabled =  remoteConfigAdapter.getBoolean("is_delete_account_enabled")
    private val isPromotePhoneVerifyEnabled=  remoteConfigAdapter.getBoolean("is_promote_phone_verify_account_enabled")
    /**
     * A blank value hides the tracking preferences row. A non-blank value is used as is for that
     * row's title.
     */
    private val trackingPreferencesItemTitle =  remoteConfigAdapter.getString("account_google_consent_name")



    private val _settingsItems: MutableLiveData<List<DisplayableUserSettingsItem>> = MutableLiveData()
    val settingsItems: LiveData<List<DisplayableUserSettingsItem>>
        get() = _settingsItems

    /**
     * This block must stay below _settingsItems and the remote-config values, because initialisers
     * run in declaration order and processData reads them. The lazy link and unlink tasks declared
     * below are not touched here.
     */
    init {
        loadUserDetails()

    }

    private val linkToSocialProvider by lazy { provideLinkToSocialProviderTaskRx(errorHandler) }
    private val unlinkToSocialProvider by lazy { provideUnLinkToSocialProviderTaskRx(errorHandler) }

    /**
     * On success the user is reloaded with forceUpdate true. On error the user is still reloaded
     * with the default false, so the list is rebuilt either way.
     */
    fun linkToSocialProvider(oauthToken: String, socialProvider: String) {
        linkToSocialProvider.execute(KtDisposableSingleObserver(
            onSuccess = { loadUserDetails(true) },
            onError = { loadUserDetails() }
        ), LinkToSocialProviderTaskRx.Params(oauthToken, socialProvider))
    }

    /**
     * Follows the same reload pattern as linkToSocialProvider: forceUpdate true on success, the
     * default on error.
     */
    fun unlinkToSocialProvider(socialProvider: String) {
        unlinkToSocialProvider.execute(KtDisposableSingleObserver(
            onSuccess = { loadUserDetails(true) },
            onError = { loadUserDetails() }
        ), UnlinkToSocialProviderTask.Params(socialProvider))
    }


    /**
     * A result whose data is null leaves settingsItems unchanged. Errors are swallowed, so
     * observers receive no new value when loading fails.
     */
    fun loadUserDetails(forceUpdate: Boolean = false) {
        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = { result -> result.data?.let {
                    processData(it)
                } },
            onError = {}
        ), GetUserTaskRX.Params(forceUpdate)
        )
    }

    /**
     * Rows come in a fixed order: password, phone and multi-factor, then the optional tracking
     * preferences and delete-account rows, with the social-link entry always last.
     */
    private fun processData(user: User) {
        val userUiData = UserUiData.create(user)

        val items: MutableList<DisplayableUserSettingsItem> = mutableListOf()

        items.add(
            UserSettingItem(
                title = Pocket.getString(R.string.change_password),
                subtitle = Pocket.getString(R.string.change_password_hint_info),
                icon = R.drawable.ic_password,
                userData = userUiData,
                itemType = SettingsItemType.CHANGE_PASSWORD
            )
        )
        // The badge shows only when promotion is enabled remotely and the phone is unverified. The
        // subtitle is red for any user whose isPhoneVerified is false, whether or not a phone is
        // set.
        items.add(
            UserSettingItem(
                title = getPhoneValidationTitle(user).toString(),
                subtitle = getPhoneValidationLabel(user),
                icon = R.drawable.ic_phone_number,
                userData = userUiData,
                itemType = SettingsItemType.ACTIVATE_PHONE,
                hasBadge = isPromotePhoneVerifyEnabled && !user.isPhoneVerified,
                subtitleColorRes = if (user.isPhoneVerified) R.color.secondary_text else R.color.misc_red
            )
        )
       items.add(
            UserSettingItem(
                title = Pocket.getString(R.string.mfa_settings_label),
                subtitle = Pocket.getString(R.string.multifactor_hint),
                icon = R.drawable.ic_mfa,
                userData = userUiData,
                itemType = SettingsItemType.MULTI_FACTOR
            )
        )

        if (trackingPreferencesItemTitle.isNotBlank()) {
            items.add(
                UserSettingItem(
                    title = trackingPreferencesItemTitle,
                    subtitle = Pocket.getString(R.string.account_item_tracking_preferences_subtitle),
                    icon = R.drawable.ic_account_tracking_preferences,
                    userData = userUiData,
                    itemType = SettingsItemType.TRACKING_PREFERENCES
                )
            )
        }

        if (isDeleteAccountEnabled) {
            // DeleteAccountItem is added as is, with no user data attached.
            items.add(DeleteAccountItem)
        }
        // A null linked_accounts counts as empty, so both link flags come out false.
        items.add(
            SocialUserData(
                isFacebookLinkedAccount = user.linked_accounts.orEmpty().contains("facebook"),
                isGoogleLinkedAccount = user.linked_accounts.orEmpty().contains("google")
            )
        )

        // postValue is used because the task callback may run off the main thread. Posts made in
        // quick succession may collapse, so observers could see only the last list.
        _settingsItems.postValue(items)
    }

    /**
     * Cases are checked in priority order. A missing phone (null or empty) wins over verification.
     * A verified phone shows the number as associated, and any other phone shows it as not
     * activated. Phrase fills the phone_number placeholder.
     */
    private fun getPhoneValidationLabel(user: User) =
        when {
            user.phone.isNullOrEmpty() -> Pocket.getString(R.string.label_not_associated_phone_number)
            user.isPhoneVerified -> {
                Phrase.from(Pocket.resources, R.string.label_associated_phone_number)
                    .put("phone_number", user.phone)
                    .format()
            }
            else -> Phrase.from(Pocket.resources, R.string.label_not_activated_phone_number)
                .put("phone_number", user.phone)
                .format()
        }

    /**
     * Uses the same case order as getPhoneValidationLabel, so the phone row's title and subtitle
     * always describe the same state.
     */
    private fun getPhoneValidationTitle(user: User) =
        when {
            user.phone.isNullOrEmpty() -> Pocket.getString(R.string.associate_phone_number)
            user.isPhoneVerified -> Pocket.getString(R.string.change_phone_number)
            else -> Pocket.getString(R.string.validate_phone_number)
        }


}
