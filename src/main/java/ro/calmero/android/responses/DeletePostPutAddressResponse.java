/*
 * Reads an address operation's "data" object into a success flag and an address id, using Gson.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to adding, updating, validating or deleting an address: whether it worked and the
 * address id.
 */
public class DeletePostPutAddressResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private AddressData data;

    /**
     * Returns null if the answer has no "data", so callers check it before reading success or id.
     */
    public AddressData getData() {
        return data;
    }

    public static class AddressData implements Serializable {

        private static final long serialVersionUID = 1L;

        @SerializedName("success")
        private boolean success;

        /**
         * When a field is missing, id reads as 0 and success as false, since Gson leaves the
         * primitives at their defaults.
         */
        @SerializedName("id")
        private int id;

        public boolean isSuccess() {
            return success;
        }

        public int getId() {
            return id;
        }
    }
}
