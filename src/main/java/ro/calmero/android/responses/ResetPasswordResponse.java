/*
 * Reads a password reset answer whose "data" object carries one success flag. data is null when
 * absent, and a missing flag reads as false.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to a password reset: whether it was accepted.
 */
public class ResetPasswordResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private static final long serialVersionUID = 1L;

        @SerializedName("success")
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
}
