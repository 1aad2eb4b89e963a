package ro.calmero.android.cleancode.notificationsettings.domain.model

import java.io.Serializable

/**
 * Names three kinds of notification dialog; the values are Serializable.
 */
enum class NotificationDialogType : Serializable {
    AskPermission,
    Settings,
    Denied
}
