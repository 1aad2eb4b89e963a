/*
 * Carries the notification permission screen's arguments and converts them to and from an Android
 * Bundle. create fills an instance from remote configuration product details plus optional
 * overrides. toBundle writes each field under the companion's private keys, and fromBundle reads
 * them back under the same keys, so a key changed on only one side makes that value fall back to
 * its default.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation

import android.os.Build
import android.os.Bundle
import ro.calmero.android.cleancode.notificationsettings.domain.model.NotificationDisplayRemoteUIModel
import ro.calmero.android.cleancode.remoteconfig.data.model.RemoteConfigNotificationInfoData
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings

/**
 * Every field has a default, so fromBundle can build an empty instance when it gets no bundle.
 */
class NotificationPermissionsArgs(
    val title: String? = null,
    val subTitle: String? = null,
    val imageBig: String? = null,
    val darkButton: Boolean = false,
    val notificationsIdsToActivate: List<NotificationSettings> = emptyList(),
    val notificationToDisplay: List<NotificationDisplayRemoteUIModel> = emptyList()
) {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_IMAGE_BIG = "imageBig"
        private const val KEY_HAS_DARK_BUTTON = "darkButton"
        private const val KEY_NOTIFICATIONS_SETTINGS_TO_ACTIVATE =
            "notificationSettingsToActivate"
        private const val KEY_NOTIFICATIONS_TO_DISPLAY =
            "notificationToDisplay"

        /**
         * A null bundle yields all defaults, so text stays null. A present bundle turns missing
         * strings into empty strings and a missing flag into false, so a null title written by
         * toBundle comes back as an empty string.
         */
        fun fromBundle(bundle: Bundle?): NotificationPermissionsArgs =
            bundle?.run {
                NotificationPermissionsArgs(
                    getString(KEY_TITLE) ?: "",
                    getString(KEY_SUBTITLE) ?: "",
                    getString(KEY_IMAGE_BIG) ?: "",
                    getBoolean(KEY_HAS_DARK_BUTTON),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From Android 13 the class-typed lookup is used, and below it the untyped
                        // overload; either way a missing list becomes an empty list.
                        getParcelableArrayList(
                            KEY_NOTIFICATIONS_SETTINGS_TO_ACTIVATE,
                            NotificationSettings::class.java
                        )
                    } else {
                        getParcelableArrayList<NotificationSettings>(KEY_NOTIFICATIONS_SETTINGS_TO_ACTIVATE)
                    }?.toList()?.orEmpty() ?: emptyList(),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Same version split and empty fallback as the settings list above.
                        getParcelableArrayList(
                            KEY_NOTIFICATIONS_TO_DISPLAY,
                            NotificationDisplayRemoteUIModel::class.java
                        )
                    } else {
                        getParcelableArrayList<NotificationDisplayRemoteUIModel>(KEY_NOTIFICATIONS_TO_DISPLAY)
                    }?.toList()?.orEmpty() ?: emptyList(),
                )
            } ?: NotificationPermissionsArgs()

        /**
         * When the product details are absent, the text fields are null, darkButton is false and
         * no notifications are shown. The title override goes to every notification. With three
         * configured notifications and an image override, only the first gets the image and the
         * other two get null.
         */
        fun create(
            remoteConfigValues: RemoteConfigNotificationInfoData,
            overrideNotificationImage: String? = null,
            overrideNotificationsTitle: String? = null,
            overrideNotificationsSubtitle: String? = null,
            notificationsToActivate: List<NotificationSettings>? = null
        ): NotificationPermissionsArgs {
            remoteConfigValues.productDetails.let { productDetails ->
                return NotificationPermissionsArgs(
                    productDetails?.title,
                    productDetails?.subtitle,
                    productDetails?.image,
                    productDetails?.isButtonDark ?: false,
                    notificationsToActivate ?: emptyList(),
                    productDetails?.notifications?.mapIndexed { index, notification ->
                        // Image and subtitle overrides apply only to the first notification
                        NotificationDisplayRemoteUIModel.create(
                            notification,
                            if (index == 0) overrideNotificationImage else null,
                            overrideNotificationsTitle,
                            if (index == 0) overrideNotificationsSubtitle else null
                        )
                    } ?: emptyList(),
                )
            }
        }
    }

    /**
     * Lists are copied into ArrayList because putParcelableArrayList accepts only that type.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_TITLE, title)
        putString(KEY_SUBTITLE, subTitle)
        putString(KEY_IMAGE_BIG, imageBig)
        putBoolean(KEY_HAS_DARK_BUTTON, darkButton)
        putParcelableArrayList(
            KEY_NOTIFICATIONS_SETTINGS_TO_ACTIVATE,
            ArrayList(notificationsIdsToActivate)
        )
        putParcelableArrayList(
            KEY_NOTIFICATIONS_TO_DISPLAY,
            ArrayList(notificationToDisplay)
        )
    }
}
