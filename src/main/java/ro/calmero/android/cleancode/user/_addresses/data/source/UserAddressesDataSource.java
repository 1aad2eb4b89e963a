/*
 * Declares the operations on a user's saved addresses: reading the list, storing and clearing an
 * offline copy, adding, updating, deleting and validating an address, and marking the list for
 * refresh. Reads and writes report through a LoadDataCallback rather than through return values,
 * so results reach the caller via onDataLoaded or onDataNotAvailable.
 */
package ro.calmero.android.cleancode.user._addresses.data.source;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.holders.Address;
import ro.calmero.android.responses.DeletePostPutAddressResponse;
import ro.calmero.android.responses.GetAddressesResponse;

/**
 * Main entry point for accessing the user's addresses.
 */
public interface UserAddressesDataSource {

    void getAddressesList(LoadDataCallback<DataSourceResponse<GetAddressesResponse>> loadDataCallback);

    void saveAddressesOffline(GetAddressesResponse addressesResponse);

    void deleteAllAddressesOffline();

    void addAddress(Address address, LoadDataCallback<DeletePostPutAddressResponse> loadDataCallback);

    void updateAddressWithId(final int addressId, Address address, LoadDataCallback<DeletePostPutAddressResponse> loadDataCallback);

    void deleteAddressWithId(final int addressId, LoadDataCallback<DeletePostPutAddressResponse> loadDataCallback);

    void validateAddress(Address address, LoadDataCallback<DeletePostPutAddressResponse> loadDataCallback);

    void refreshAddresses();
}
