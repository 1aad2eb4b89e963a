/*
 * Reads a vote-feedback result whose "data" object is a single success flag.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoteProductFeedbackResponse extends BaseResponseEmag implements Serializable {

    private static final String DATA = "data";

    /**
     * Reuses the inner SuccessResponse.Success type, so building one by hand needs an enclosing
     * SuccessResponse.
     */
    @SerializedName(DATA)
    private SuccessResponse.Success mData;

    public VoteProductFeedbackResponse() {

    }

    public SuccessResponse.Success getData() {
        return mData;
    }

    public void setData(SuccessResponse.Success data) {
        mData = data;
    }

}
