/*
 * Models a login response whose "data" object reports success, whether a password reset is forced,
 * and the multi-factor authentication data plus its opt-in recommendation extras.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ro.calmero.android.cleancode.login.data.model.MFADataEntity;
import ro.calmero.android.cleancode.login.data.model.MFARecommendEntity;

public class LoginResponse extends BaseResponseEmag implements Serializable, UnprocessableTokenResponse {

    private static final long serialVersionUID = -4046489182207082873L;

    /**
     * Only a getter exists, so this is filled solely by deserialization.
     */
    private LoginResponse.Data data;

    public Data getData() {
        return data;
    }

    /**
     * A non-static inner class: creating one needs an enclosing LoginResponse, as in response.new
     * Data().
     */
    public class Data implements Serializable {

        private static final long serialVersionUID = 5217048305749299727L;

        /**
         * Exposed through shouldForceResetPassword and read from the snake_case key.
         */
        @SerializedName("force_reset_password")
        private boolean forceResetPassword;

        /**
         * Unannotated, so it is bound to the JSON key "success".
         */
        private boolean success;

        /**
         * The "extra_data" object holds the multi-factor opt-in recommendation; it stays null when
         * that key is absent.
         */
        @SerializedName("extra_data")
        private MFARecommendEntity mMfaOptinExtraData;

        @SerializedName("mfa")
        private MFADataEntity mMfaDataEntity;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public boolean shouldForceResetPassword() {
            return forceResetPassword;
        }

        public MFADataEntity getMfaData() {
            return mMfaDataEntity;
        }

        public MFARecommendEntity getMfaOptinExtraData() {
            return mMfaOptinExtraData;
        }
    }

}
