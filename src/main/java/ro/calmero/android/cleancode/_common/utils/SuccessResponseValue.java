/*
 * Response value wrapping a SuccessResponse. The boolean constructor builds the response locally
 * from the flag.
 */
package ro.calmero.android.cleancode._common.utils;

import ro.calmero.android.responses.SuccessResponse;

public class SuccessResponseValue extends BaseEmagResponseValue<SuccessResponse> {

    public SuccessResponseValue(SuccessResponse response) {
        super(response);
    }

    public SuccessResponseValue(final boolean isSuccess) {

        super(new SuccessResponse(isSuccess));
    }

    public boolean isSuccess() {
        // Returns false when the response or its data is null; otherwise it returns the data's own
        // success flag.
        return getResponse() != null
                && getResponse().getData() !=null
                && getResponse().getData().isSuccess();
    }
}
