/*
 * Parcelable chat order entry grouping general data, suborders and actions, each with an empty
 * default.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatOrderItemData(
    val generalData: ChatGeneralData = ChatGeneralData(),
    val suborders: List<ChatSubordersData> = listOf(),
    val actions: ChatActionsData = ChatActionsData(),
) : Parcelable
