/*
 * Maps each PreChatReturns item one-to-one through DomainPreChatReturn.create and keeps the
 * view-all URL beside the mapped returns.
 */
package ro.calmero.android.cleancode.account.chat_options.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatReturns
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem

data class PreChatActiveReturns(
    val returns: List<DomainPreChatReturn>,
    val viewAllUrl: String?
) : Serializable, DisplayableAccountItem {
    companion object {
        fun create(
            preChatReturns: PreChatReturns
        ): PreChatActiveReturns? =
            preChatReturns.items
                ?.map(DomainPreChatReturn::create)
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.let {
                    PreChatActiveReturns(
                        returns = it,
                        viewAllUrl = preChatReturns.viewAllUrl
                    )
                }
    }
}
