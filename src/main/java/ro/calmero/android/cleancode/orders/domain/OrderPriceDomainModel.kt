/*
 * Builds the price row of a QR group. The total is formatted with the app currency and a red price
 * colour through PriceUiBuilder. An optional expiration line is reformatted from yyyy-MM-dd
 * HH:mm:ss into EXPIRATION_DATE_FORMAT in the app locale, after a localized prefix.
 */
package ro.calmero.android.cleancode.orders.domain

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.orders.data.response.QrGroup
import ro.calmero.android.utils.DateUtils
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

data class OrderPriceDomainModel(
        val price: CharSequence?,
        val expirationDate: String? = null
) : OrderDisplayableItem {

    companion object {
        private const val EXPIRATION_DATE_FORMAT = "dd MMMM, HH:mm"

        fun create(data: QrGroup): OrderPriceDomainModel {
            val totalValue = data.totalOrderValue?.toDouble()
            // Without a total the result has a null price and no expiration text, even when the
            // group carries an expiration date.
            return totalValue?.let {

                val priceValueBuilder = PriceUiBuilder.Builder(it)
                        .withCurrency(getCurrencyDisplayName())
                        .withPriceColor(Pocket.getColor(R.color.misc_red))

                var expirationDate: String? = null

                data.expirationDate?.let { rawData ->

                    val formattedDate = DateUtils.getFormattedDate(rawData, "yyyy-MM-dd HH:mm:ss", EXPIRATION_DATE_FORMAT,
                        DateUtils.getAppLocale())

                    expirationDate = "${Pocket.getString(R.string.qr_code_expiration_date_prefix)} $formattedDate"
                }

                OrderPriceDomainModel(priceValueBuilder.build(), expirationDate)
            } ?: OrderPriceDomainModel(null)
        }
    }
}
