/*
 * Maps a voucher details response into a model with no nullable fields. Missing values become 0 or
 * empty, HTML in series and info becomes styled text, and validation is derived by
 * VoucherValidation from the same payload.
 */
package ro.calmero.android.cleancode.vouchers.domain.model

import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.vouchers.data.model.VoucherDetailsResponse
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherExtraInfoRemoteEntity

data class VoucherDetails(
    val id: Int,
    val title: String,
    val series: CharSequence,
    val type: String,
    val status: String,
    val hash: String,
    val info: CharSequence,
    val extraInfo: List<VoucherExtraInfoRemoteEntity>,
    val validation: VoucherValidation,
    val buttonTitle: String,
    val productsDeepLink: String
) {
    /**
     * This is computed once at construction, so an empty extra info list gives false.
     */
    val hasDetails = extraInfo.isEmpty().not()

    companion object {
        // Returns null only when the response has no data; a payload whose fields are all null
        // still yields a voucher with id 0.
        fun create(response: VoucherDetailsResponse): VoucherDetails? {
            return response.data?.run {
                VoucherDetails(
                    id = id ?: 0,
                    title = title.orEmpty().capitalize(),
                    series = series.orEmpty().fromHtml(),
                    type = type.orEmpty(),
                    status = status.orEmpty(),
                    hash = hash.orEmpty(),
                    info = info.orEmpty().fromHtml(),
                    extraInfo = extraInfo.orEmpty(),
                    validation = VoucherValidation.create(this),
                    buttonTitle = notificationCampaign?.buttonTitle.orEmpty(),
                    productsDeepLink = notificationCampaign?.deeplink.orEmpty()
                )
            }
        }
    }
}
