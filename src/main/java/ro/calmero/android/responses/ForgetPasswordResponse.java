/*
 * Reply to a password reset request. Data is parsed as DataWithMessage, which adds a message
 * string to the fields of ResetPasswordResponse.Data, and FIELD_NAME_RESET_EMAIL holds the request
 * field name reset.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordResponse extends BaseResponseEmag {

    public static final String FIELD_NAME_RESET_EMAIL = "reset";
    private static final String KEY_DATA = "data";
    private static final long serialVersionUID = -7159157286538236720L;

    @SerializedName(KEY_DATA)
    private DataWithMessage data;

    public DataWithMessage getData() {
        return data;
    }

    public void setData(final DataWithMessage data) {
        this.data = data;
    }

    /**
     * Inherits the fields of ResetPasswordResponse.Data, so Gson fills those keys and the added
     * message key from the same data object.
     */
    public static class DataWithMessage extends ResetPasswordResponse.Data {

        private static final long serialVersionUID = 8611389007972200742L;
        private static final String KEY_MESSAGE = "message";

        @SerializedName(KEY_MESSAGE)
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(final String message) {
            this.message = message;
        }
    }
}
