/*
 * Parcelable product entry, as listed in ChatReturnData.products, where every field defaults to an
 * empty string.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatOrderProductData(
    val productId: String = "",
    val name: String = "",
    val image: String = "",
    val link: String = "",
) : Parcelable
