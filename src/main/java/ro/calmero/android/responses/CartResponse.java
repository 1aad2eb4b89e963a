/*
 * Wraps the cart payload: Gson fills data with a CartData object from the data key, next to the
 * envelope fields from BaseResponseEmag.
 */
package ro.calmero.android.responses;

import java.io.Serializable;

import ro.calmero.android.cleancode.cart.data.model.CartData;

public class CartResponse extends BaseResponseEmag implements Serializable {
    private static final long serialVersionUID = 4927733445075205923L;
    private CartData data;

    public CartData getData() {
        return data;
    }

    public void setData(CartData data) {
        this.data = data;
    }
}
