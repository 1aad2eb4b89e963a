/*
 * Turns a nullable product entity into a displayable product and returns null when the entity is
 * null.
 */
package ro.calmero.android.cleancode.account.chat_options.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatOrderProductEntity

data class PreChatOrderProduct(
    val image: String?,
    val name: String?,
    val pnk: String?
) : PreChatProductDisplayableData, Serializable {
    companion object {
        fun create(
            entity: PreChatOrderProductEntity?
        ): PreChatOrderProduct? =
            entity?.let { nonNullEntity ->
                PreChatOrderProduct(
                    image = nonNullEntity.image,
                    name = nonNullEntity.name,
                    pnk = nonNullEntity.productId
                )
            }
    }
}
