package ro.calmero.android.cleancode.account.chat_options.domain.model

import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatClaim
import ro.calmero.android.utils.DateUtils

data class DomainPreChatClaim(
    val claimNumber: String?,
    val date: String?,
    val status: String?,
    val products: List<PreChatOrderProduct>
) {

    companion object {
        /**
         * Lowercase yyyy is the calendar year; uppercase YYYY would be the week-based year, which
         * can differ from the calendar year in the days around New Year.
         */
        private const val RETURN_DATE_FORMAT = "dd MMMM yyyy"
        /**
         * The double space between month and time is part of the format and appears in the output.
         */
        private const val RETURN_STATUS_DATE_FORMAT = "dd MMM  HH:mm"

        /**
         * Creation dates arrive as "yyyy-MM-dd HH:mm:ss", unlike the ISO form used for the
         * modification date below.
         */
        fun create(entity: PreChatClaim) = DomainPreChatClaim(
            claimNumber = entity.claimNumber,
            date = DateUtils.getFormattedDate(
                entity.created,
                "yyyy-MM-dd HH:mm:ss",
                RETURN_DATE_FORMAT,
                DateUtils.getAppLocale()
            ),
            // Status is shown only when both the modification date and the status title are present
            status = if (!entity.modified.isNullOrEmpty() && !entity.statusTitle.isNullOrEmpty()) {
                (DateUtils.getFormattedDate(
                    entity.modified,
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    RETURN_STATUS_DATE_FORMAT,
                    DateUtils.getAppLocale()
                ) + " - ${entity.statusTitle}")
            } else null,
            products = entity.products?.mapNotNull { productData ->
                PreChatOrderProduct.create(productData)
            } ?: emptyList()
        )
    }
}
