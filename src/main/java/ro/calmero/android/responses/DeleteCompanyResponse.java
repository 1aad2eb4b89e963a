package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to a company removal; the caller reads only its code, status and notifications.
 */
public class DeleteCompanyResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private DeleteCompanyData data;

    public DeleteCompanyData getData() {
        return data;
    }

    public static class DeleteCompanyData implements Serializable {

        private static final long serialVersionUID = 1L;

        @SerializedName("success")
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
}
