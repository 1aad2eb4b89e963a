/*
 * Builds the display model for one return from its data entity. The created timestamp becomes a
 * long date, and a status line is built from the modified time and the status title. Products are
 * mapped through PreChatOrderProduct.create, and entries for which it returns null are dropped.
 * Both dates are parsed with the one server format and formatted in the app locale.
 */
package ro.calmero.android.cleancode.account.chat_options.domain.model

import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatReturn
import ro.calmero.android.utils.DateUtils

data class DomainPreChatReturn(
    val returnNumber: String?,
    val date: String?,
    val status: String?,
    val viewDetailsLink: String?,
    val products: List<PreChatOrderProduct>
) {

    companion object {
        /**
         * Format of the date that is returned as per BE
         */
        private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
        private const val RETURN_DATE_FORMAT = "dd MMMM yyyy"
        /**
         * The double space between the month and the time is kept in the output.
         */
        private const val RETURN_STATUS_DATE_FORMAT = "dd MMM  HH:mm"

        /**
         * Status is null unless both modified and statusTitle are non-empty, so a title of
         * "Approved" gives "<formatted time> - Approved". A null products list becomes an empty
         * list.
         */
        fun create(entity: PreChatReturn) = DomainPreChatReturn(
            returnNumber = entity.returnNumber,
            date = DateUtils.getFormattedDate(
                entity.created,
                SERVER_DATE_FORMAT,
                RETURN_DATE_FORMAT,
                DateUtils.getAppLocale()
            ),
            status = if (!entity.modified.isNullOrEmpty() && !entity.statusTitle.isNullOrEmpty()) {
                (DateUtils.getFormattedDate(
                    entity.modified,
                    SERVER_DATE_FORMAT,
                    RETURN_STATUS_DATE_FORMAT,
                    DateUtils.getAppLocale()
                ) + " - ${entity.statusTitle}")
            } else null,
            viewDetailsLink = entity.returnDetailsLink,
            products = entity.products?.mapNotNull { productData ->
                PreChatOrderProduct.create(productData)
            } ?: emptyList()
        )
    }
}
