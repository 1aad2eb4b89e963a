/*
 * Holds a count and shares the displayable marker type with PreChatOrderProduct.
 */
package ro.calmero.android.cleancode.account.chat_options.domain.model

import java.io.Serializable

data class PreChatOrderProductsMore(
    val count: Int
) : Serializable, PreChatProductDisplayableData
