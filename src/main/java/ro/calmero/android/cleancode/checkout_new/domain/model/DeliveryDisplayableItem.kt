/*
 * Declares DeliveryDisplayableItem, an empty marker interface with no members to implement.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

interface DeliveryDisplayableItem
