/*
 * Holds the order-cancellation reasons that Gson reads from "data", each with an id and a name.
 * Both the response and each Reason are Serializable.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The reasons a user can give for cancelling an order.
 */
public class CancelReasonsResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private List<Reason> reasonsList;

    /**
     * Returns null when the answer has no "data" field, because Gson leaves the field unset.
     */
    public List<Reason> getReasonsList() {
        return reasonsList;
    }

    public static class Reason implements Serializable {

        private static final long serialVersionUID = 1L;

        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
