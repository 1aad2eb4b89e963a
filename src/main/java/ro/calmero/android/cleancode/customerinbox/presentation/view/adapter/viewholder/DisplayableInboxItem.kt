/*
 * Marker interface with no members, implemented by InboxEventDataUiModel.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder

interface DisplayableInboxItem
