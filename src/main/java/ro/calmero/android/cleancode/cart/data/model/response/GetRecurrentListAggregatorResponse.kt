/*
 * Wraps an optional GetRecurrentListAggregatorData payload in the shared BaseResponseEmag response
 * type, with its own serialVersionUID.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import ro.calmero.android.responses.BaseResponseEmag

class GetRecurrentListAggregatorResponse(
    val data: GetRecurrentListAggregatorData? = null
) : BaseResponseEmag() {
    companion object {
        private const val serialVersionUID: Long = 2503725696727412709L
    }
}
