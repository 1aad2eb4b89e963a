/*
 * Stateless singleton marking the delete-account entry as a displayable settings item.
 */
package ro.calmero.android.cleancode.account_settings.domain

object DeleteAccountItem : DisplayableUserSettingsItem
