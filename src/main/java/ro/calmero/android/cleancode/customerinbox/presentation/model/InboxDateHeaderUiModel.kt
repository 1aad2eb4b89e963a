/*
 * Wraps a single date in a data class that implements DisplayableInboxItem.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.model

import ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder.DisplayableInboxItem
import java.util.Date

data class InboxDateHeaderUiModel(val date: Date): DisplayableInboxItem
