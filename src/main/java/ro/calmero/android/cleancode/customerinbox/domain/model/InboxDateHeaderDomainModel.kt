/*
 * Holds a single date so that it can sit as a header row among the other displayable inbox items.
 */
package ro.calmero.android.cleancode.customerinbox.domain.model

import java.util.Date
import ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder.DisplayableInboxItem

data class InboxDateHeaderDomainModel(
    val date: Date
) : DisplayableInboxItem
