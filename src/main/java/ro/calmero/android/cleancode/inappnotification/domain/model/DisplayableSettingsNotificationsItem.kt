/*
 * Marker interface with no members; implementers share one Serializable type.
 */
package ro.calmero.android.cleancode.inappnotification.domain.model

import java.io.Serializable

interface DisplayableSettingsNotificationsItem : Serializable
