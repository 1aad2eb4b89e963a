/*
 * Wraps the saved payment card list that Gson reads from the response's "data" key into
 * PaymentCardEntity objects.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity;

public class PaymentListTokensResponse extends BaseResponseEmag implements
        Serializable {

    private static final long serialVersionUID = 6518524141367257843L;

    private static final String DATA = "data";

    @SerializedName(DATA)
    private ArrayList<PaymentCardEntity> paymentCardList;

    public ArrayList<PaymentCardEntity> getPaymentCardList() {
        return paymentCardList;
    }

    public void setPaymentCardList(ArrayList<PaymentCardEntity> paymentCardList) {
        this.paymentCardList = paymentCardList;
    }

}
