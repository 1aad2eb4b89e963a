/*
 * Marker type with no members; DeleteAccountItem, SocialUserData and UserSettingItem implement it
 * so they share one common type.
 */
package ro.calmero.android.cleancode.account_settings.domain

interface DisplayableUserSettingsItem
