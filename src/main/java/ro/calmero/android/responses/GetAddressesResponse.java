package ro.calmero.android.responses;

import java.io.Serializable;
import java.util.List;

import ro.calmero.android.holders.Address;

/**
 * The user's saved addresses in the legacy model.
 */
public class GetAddressesResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Address> data;

    public List<Address> getData() {
        return data;
    }
}
