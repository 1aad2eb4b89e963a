/*
 * Domain form of a single order, built from flattened product entities, general data and actions.
 * When a nullable source is absent, the fields it would fill stay null.
 */
package ro.calmero.android.cleancode.account.chat_options.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatActions
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatGeneralData
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatOrderProductEntity

data class PreChatOrder(
    val products: List<PreChatOrderProduct?>,
    val orderId: String? = null,
    val viewDetails: String? = null,
    val registrationDate: String? = null
) : Serializable {

    companion object {
        fun create(
            products: List<PreChatOrderProductEntity>,
            generalData: PreChatGeneralData?,
            actions: PreChatActions?
        ): PreChatOrder =
            PreChatOrder(
                products = products.map(PreChatOrderProduct::create),
                orderId = generalData?.orderId,
                viewDetails = actions?.viewDetailsUrl,
                registrationDate = generalData?.registrationDate
            )
    }
}
