/*
 * Marker interface for order rows; it declares no members.
 */
package ro.calmero.android.cleancode.orders.domain

interface OrderDisplayableItem
