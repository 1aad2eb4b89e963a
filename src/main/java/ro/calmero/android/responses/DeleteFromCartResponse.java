/*
 * Reply to a cart removal that reuses AddToCartResponse.OperationData as its payload, so it has
 * the same success flag, count, line id and optional sections.
 */
package ro.calmero.android.responses;

import java.io.Serializable;

public class DeleteFromCartResponse extends BaseResponseEmag implements Serializable {
    private static final long serialVersionUID = -1377431625936019302L;

    private AddToCartResponse.OperationData data;

    public AddToCartResponse.OperationData getData() {
        return data;
    }

    public void setData(AddToCartResponse.OperationData data) {
        this.data = data;
    }
}
