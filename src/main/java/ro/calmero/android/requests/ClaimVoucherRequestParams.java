/*
 * Request body that Gson turns into a voucher_id and interval_id pair; both values are set once in
 * the constructor, and serialization is the only reader because the class has no getters.
 */
package ro.calmero.android.requests;

import com.google.gson.annotations.SerializedName;

public class ClaimVoucherRequestParams {

    @SuppressWarnings({"UnusedDeclaration", "MismatchedQueryAndUpdateOfCollection"})
    @SerializedName("voucher_id")
    private long voucherId;

    @SuppressWarnings({"UnusedDeclaration", "MismatchedQueryAndUpdateOfCollection"})
    @SerializedName("interval_id")
    private long intervalId;

    public ClaimVoucherRequestParams(long voucherId, long intervalId) {
        this.voucherId = voucherId;
        this.intervalId = intervalId;
    }
}
