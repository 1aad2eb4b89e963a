/*
 * Display text and image for a notification, built from a remote-config Notification with optional
 * overrides. The model is written to a Parcel so it can pass between Android components, and its
 * three nullable strings are written and read in one fixed order.
 */
package ro.calmero.android.cleancode.notificationsettings.domain.model

import android.os.Parcel
import android.os.Parcelable

import ro.calmero.android.cleancode.remoteconfig.data.model.Notification

data class NotificationDisplayRemoteUIModel(
    val title: String? = null,
    val subtitle: String? = null,
    val image: String? = null
) : Parcelable {
    companion object {

        /**
         * An override wins whenever it is non-null, even an empty string; passing null keeps the
         * Notification's value.
         */
        fun create(
            notification: Notification,
            overrideImage: String? = null,
            overrideNotificationsTitle: String? = null,
            overrideNotificationsSubtitle: String? = null
        ): NotificationDisplayRemoteUIModel {
            return NotificationDisplayRemoteUIModel(
                overrideNotificationsTitle ?: notification.title,
                overrideNotificationsSubtitle ?: notification.subtitle,
                overrideImage ?: notification.image,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationDisplayRemoteUIModel> = object : Parcelable.Creator<NotificationDisplayRemoteUIModel> {

            // Reads title, subtitle and image in the order writeToParcel writes them; reordering
            // one side without the other would swap the fields.
            override fun createFromParcel(parcel: Parcel): NotificationDisplayRemoteUIModel {
                return NotificationDisplayRemoteUIModel(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<NotificationDisplayRemoteUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(image)
    }
}
