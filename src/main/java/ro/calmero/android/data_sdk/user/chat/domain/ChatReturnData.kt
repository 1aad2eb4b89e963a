/*
 * Parcelable return record holding number, status code and title, a details link and products.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * created and modified stay plain strings with no parsing here, and products defaults to an empty
 * list.
 */
@Parcelize
data class ChatReturnData(
    val returnNumber: String = "",
    val created: String = "",
    val returnDetailsLink: String = "",
    val statusCode: String = "",
    val statusTitle: String = "",
    val modified: String = "",
    val products: List<ChatOrderProductData> = listOf(),
) : Parcelable
