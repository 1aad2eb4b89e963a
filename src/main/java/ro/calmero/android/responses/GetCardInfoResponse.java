/*
 * Holds a saved card's instalment answer: a has_installments flag and a list of Installment
 * entries, each a payment count with a per-payment value. Gson fills it from "data".
 * setInstallments and the public Installment constructor let code replace the list with entries
 * built locally.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The instalment options a saved card offers for the cart value.
 */
public class GetCardInfoResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private CardInfoData data;

    public CardInfoData getData() {
        return data;
    }

    public static class CardInfoData implements Serializable {

        private static final long serialVersionUID = 1L;

        @SerializedName("has_installments")
        private boolean hasInstallments;

        /**
         * The flag and the list are read separately, so has_installments being true does not by
         * itself make this list non-null.
         */
        @SerializedName("installments")
        private List<Installment> installments;

        public boolean getHasInstallments() {
            return hasInstallments;
        }

        public List<Installment> getInstallments() {
            return installments;
        }

        /**
         * Stores the given list reference as it is.
         */
        public void setInstallments(List<Installment> installments) {
            this.installments = installments;
        }
    }

    /**
     * A number of payments and the value of each.
     */
    public static class Installment implements Serializable {

        private static final long serialVersionUID = 1L;

        @SerializedName("count")
        private int count;

        /**
         * E.g. count 6 with value 50.0 means six payments of 50 each.
         */
        @SerializedName("value")
        private double value;

        public Installment(int count, double value) {
            this.count = count;
            this.value = value;
        }

        public int getCount() {
            return count;
        }

        public double getValue() {
            return value;
        }
    }
}
