/*
 * Wraps a non-empty list of mapped claims as an account display item.
 */
package ro.calmero.android.cleancode.account.chat_options.domain.model

import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatClaims
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem

data class PreChatActiveClaims(
    val claims: List<DomainPreChatClaim>
) : DisplayableAccountItem {

    companion object {
        /**
         * Returns null instead of an empty wrapper when items is null or empty, so such input
         * yields no item.
         */
        fun create(preChatClaims: PreChatClaims) =
            (preChatClaims.items?.map { claimsData ->
                DomainPreChatClaim.create(claimsData)
            } ?: listOf()).takeIf { it.isNotEmpty() }?.let { PreChatActiveClaims(it) }
    }
}
