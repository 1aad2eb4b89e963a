/*
 * Response model carrying a vendor's id, name and titled info entries; id defaults to -1 and the
 * other fields to null.
 */
package ro.calmero.android.cleancode.vendor.presentation.model

import ro.calmero.android.responses.BaseResponseEmag

data class ResponseVendorInfo(
    var data: VendorInfoData? = null
) : BaseResponseEmag() {

    data class VendorInfoData(
        var id: Int = -1,
        var name: String? = null,
        var info: MutableList<VendorInfo>? = null
    )
}
