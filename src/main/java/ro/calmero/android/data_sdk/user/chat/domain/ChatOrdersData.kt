/*
 * Parcelable list of order items plus a view-all URL string.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * By default the list and the URL are empty.
 */
@Parcelize
data class ChatOrdersData(
    val items: List<ChatOrderItemData> = listOf(),
    val viewAllUrl: String = "",
) : Parcelable
