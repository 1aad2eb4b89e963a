/*
 * Wraps the SaveCardData that Gson reads from the "data" key of a save-payment-token response.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import ro.calmero.android.cleancode.cart.data.model.response.SaveCardData;

public class SavePaymentTokenResponse extends BaseResponseEmag{

	private static final long serialVersionUID = 4175337312050652571L;
	
    @SerializedName("data")
    private SaveCardData data;

    public SaveCardData getData() {
		return data;
	}

	public void setData(SaveCardData data) {
		this.data = data;
	}

    
}
