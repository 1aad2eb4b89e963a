/*
 * A marker interface with no members, used as the common type for items in the account list.
 */
package ro.calmero.android.cleancode.account.domain.model

interface DisplayableAccountItem
