/*
 * Reuses the cart's OperationData type as the payload of a quantity update response, read from the
 * "data" key.
 */
package ro.calmero.android.responses;

import java.io.Serializable;

public class UpdateQuantityResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 6050471176033164436L;

    private AddToCartResponse.OperationData data;

    public AddToCartResponse.OperationData getData() {
        return data;
    }

    public void setData(AddToCartResponse.OperationData data) {
        this.data = data;
    }

}
