/*
 * Serves the address list from a cache read through the DAO, wrapped and tagged as local data, and
 * writes or clears that same cache. Every request that would need the server (add, update, delete,
 * validate, refresh) throws UnsupportedOperationException instead of calling its callback. The
 * class is a lazily created singleton, so all callers share the one DAO captured on first use.
 * Saving stores a whole GetAddressesResponse, and clearing stores null in its place.
 */
package ro.calmero.android.cleancode.user._addresses.data.source.local;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException;
import ro.calmero.android.cleancode.user._addresses.data.source.UserAddressesDataSource;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.Address;
import ro.calmero.android.responses.DeletePostPutAddressResponse;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.utils.Preconditions;

public class UserAddressesLocalDataSource implements UserAddressesDataSource {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static UserAddressesLocalDataSource INSTANCE;

    private Dao mDao;

    // Prevent direct instantiation.
    private UserAddressesLocalDataSource(@NonNull Dao dao) {
        mDao = Preconditions.checkNotNull(dao);
    }

    /**
     * Only the DAO from the first call is used; every later call returns that same instance
     * whatever argument it passes.
     */
    public static UserAddressesLocalDataSource getInstance(@NonNull Dao dao) {
        if (INSTANCE == null) {
            INSTANCE = new UserAddressesLocalDataSource(dao);
        }
        return INSTANCE;
    }

    @Override
    public void getAddressesList(@NonNull final LoadDataCallback<DataSourceResponse<GetAddressesResponse>> callback) {
        // A null read from the cache is treated as no data and goes to onDataNotAvailable with an
        // InvalidResponseDataException, not to onDataLoaded.
        GetAddressesResponse cachedAddressesResponse = mDao.readAddressesCache();
        if (cachedAddressesResponse != null) {
            DataSourceResponse<GetAddressesResponse> dataSourceResponse = new DataSourceResponse<>(cachedAddressesResponse,
                    DataSourceResponse.DataSourceType.LOCAL);
            callback.onDataLoaded(dataSourceResponse);
        } else {
            callback.onDataNotAvailable(new InvalidResponseDataException());
        }
    }

    @Override
    public void addAddress(@NonNull Address address, @NonNull final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        // Writes are handled only by the remote source; calling one on the local source fails at
        // once and the callback is never invoked.
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public void updateAddressWithId(int addressID, @NonNull Address updatedAddress, @NonNull final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public void deleteAddressWithId(int addressID, @NonNull final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public void validateAddress(@NonNull Address address, @NonNull final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public void saveAddressesOffline(@NonNull final GetAddressesResponse addressesResponse) {
        mDao.saveAddressesCache(addressesResponse);
    }

    @Override
    public void deleteAllAddressesOffline() {
        // Clears by saving null in place of a response rather than through a separate delete call
        // on the DAO.
        mDao.saveAddressesCache(null);
    }

    @Override
    public void refreshAddresses() {
        // There is nothing to refresh locally, so the call throws.
        throw new UnsupportedOperationException("Not for Local");
    }
}
