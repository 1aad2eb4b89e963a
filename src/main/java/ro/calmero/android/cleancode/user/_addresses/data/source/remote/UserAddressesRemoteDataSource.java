/*
 * Sends address reads and writes to the REST API through ApiService, wrapping each caller's
 * LoadDataCallback in a REST callback so that results come back asynchronously. The class is a
 * lazily created singleton holding the one ApiService passed on first use. Add, update and
 * validate flatten an Address into separate fields and send its locality as an id, or as null when
 * no locality is set. Cache operations and refresh have no meaning here and throw
 * UnsupportedOperationException.
 */
package ro.calmero.android.cleancode.user._addresses.data.source.remote;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.callback.DataSourceRestApiCallback;
import ro.calmero.android.cleancode.network.callback.DataSourceResponseRestApiCallback;
import ro.calmero.android.cleancode.user._addresses.data.source.UserAddressesDataSource;
import ro.calmero.android.holders.Address;
import ro.calmero.android.responses.DeletePostPutAddressResponse;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.utils.Preconditions;

public class UserAddressesRemoteDataSource implements UserAddressesDataSource {
    /**
     * Shared instance, set on the first getInstance call and never reset.
     */
    private static UserAddressesRemoteDataSource INSTANCE;

    private ApiService mApiService;

    // Prevent direct instantiation.
    private UserAddressesRemoteDataSource(@NonNull ApiService apiService) {
        mApiService = Preconditions.checkNotNull(apiService);
    }

    /**
     * The argument matters only on the first call; later calls get the existing instance back.
     */
    public static UserAddressesRemoteDataSource getInstance(@NonNull ApiService apiService) {
        if (INSTANCE == null) {
            INSTANCE = new UserAddressesRemoteDataSource(apiService);
        }
        return INSTANCE;
    }

    @Override
    public void getAddressesList(@NonNull final LoadDataCallback<DataSourceResponse<GetAddressesResponse>> callback) {
        // The list request uses DataSourceResponseRestApiCallback, while the write calls use
        // DataSourceRestApiCallback, because the list callback expects a DataSourceResponse
        // wrapper.
        DataSourceResponseRestApiCallback extendedCallback
                = new DataSourceResponseRestApiCallback<>(callback);
        // The false flag is passed on every ApiService call in this class.
        mApiService.getUserAddresses(extendedCallback, false);
    }

    @Override
    public void addAddress(@NonNull Address address, @NonNull final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        DataSourceRestApiCallback extendedCallback
                = new DataSourceRestApiCallback<DeletePostPutAddressResponse>(callback);
        // Kept as a boxed Integer so an address without a locality sends null: an address whose
        // locality has id 12 sends 12, and one with no locality sends null.
        Integer localityID = null;
        if (address.getLocality() != null) {
            localityID = address.getLocality().getId();
        }
        // Arguments are positional: street, floor, quarter, zip code, locality id, contact name
        // and contact phone, then the callback. Reordering them would send fields into the wrong
        // slots without any compile error wherever the types match.
        mApiService.addUserAddress(address.getStreet(), address.getFloor(), address.getQuarter(), address.getZip_code(),
                localityID, address.getContactPersonName(), address.getContactPersonPhone(), extendedCallback, false);
    }

    @Override
    public void updateAddressWithId(int addressID, @NonNull Address updatedAddress,
                                    @NonNull final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        DataSourceRestApiCallback extendedCallback
                = new DataSourceRestApiCallback<DeletePostPutAddressResponse>(callback);
        Integer localityID = null;
        if (updatedAddress.getLocality() != null) {
            localityID = updatedAddress.getLocality().getId();
        }
        // Same field order as addAddress, preceded by the id of the address being replaced.
        mApiService.updateUserAddress(addressID, updatedAddress.getStreet(), updatedAddress.getFloor(), updatedAddress.getQuarter(), updatedAddress.getZip_code(),
                localityID, updatedAddress.getContactPersonName(), updatedAddress.getContactPersonPhone(), extendedCallback, false);
    }

    @Override
    public void deleteAddressWithId(int addressID, @NonNull final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        DataSourceRestApiCallback extendedCallback
                = new DataSourceRestApiCallback<DeletePostPutAddressResponse>(callback);
        // Only the id is sent, and the callback receives the same response type as add and update.
        mApiService.deleteUserAddress(addressID, extendedCallback, false);
    }

    @Override
    public void validateAddress(@NonNull Address address, @NonNull final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        DataSourceRestApiCallback extendedCallback
                = new DataSourceRestApiCallback<DeletePostPutAddressResponse>(callback);
        Integer localityID = null;
        if (address.getLocality() != null) {
            localityID = address.getLocality().getId();
        }
        // Sends the same fields in the same order as addAddress, and the reply uses the same
        // response type.
        mApiService.validateUserAddress(address.getStreet(), address.getFloor(), address.getQuarter(), address.getZip_code(),
                localityID, address.getContactPersonName(), address.getContactPersonPhone(), extendedCallback, false);
    }

    @Override
    public void saveAddressesOffline(@NonNull GetAddressesResponse data) {
        // Caching belongs to the local source, so the remote one throws for it, for clearing and
        // for refresh.
        throw new UnsupportedOperationException("Not for Remote");
    }

    @Override
    public void deleteAllAddressesOffline() {
        throw new UnsupportedOperationException("Not for Remote");
    }

    @Override
    public void refreshAddresses() {
        throw new UnsupportedOperationException("Not for Remote");
    }
}
