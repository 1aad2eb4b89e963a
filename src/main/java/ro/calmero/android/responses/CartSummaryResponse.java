package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Short cart summary; "data" is null when the server sends none.
 */
public class CartSummaryResponse extends BaseResponseEmag implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        /**
         * How many products the cart holds; a missing field reads as 0.
         */
        @SerializedName("count")
        private int count;

        public int getCount() {
            return count;
        }
    }
}
