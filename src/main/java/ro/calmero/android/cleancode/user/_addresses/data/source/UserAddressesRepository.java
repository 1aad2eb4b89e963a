/*
 * Keeps the user's addresses in step across a remote source and two local stores, using a
 * persisted dirty flag and a time limit to choose between them. Reads go to the remote source when
 * the flag is set, or when the local copy is missing or too old. A successful remote read is
 * written to both local stores and then clears the flag. Writes go to the remote source, and a
 * successful add, update or delete sets the flag again, while the second local store is changed
 * straight away. One shared instance is handed out through getInstance.
 */
package ro.calmero.android.cleancode.user._addresses.data.source;

import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.adresses_companies.util.AddressMapperUtil;
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressDataSource;
import ro.calmero.android.holders.Address;
import ro.calmero.android.responses.DeletePostPutAddressResponse;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.preference.Preference;
import ro.calmero.android.utils.preference.adapter.BooleanAdapter;

/**
 * Concrete implementation to load addresses from the data sources into a cache.
 * <p>
 * The remote data source is used when the cache is marked dirty, or when the locally stored
 * addresses are missing or older than the configured cache duration.
 */
public class UserAddressesRepository implements UserAddressesDataSource {

    /**
     * Key under which the dirty flag is kept in the preferences passed to the Preference built in
     * the constructor.
     */
    private static final String KEY_PREF_ADDRESSES_CACHE_IS_DIRTY = "wishlist_addresses_cache_is_dirty";

    /**
     * The single shared instance, which stays null until getInstance first runs and becomes null
     * again after destroyInstance.
     */
    private static UserAddressesRepository INSTANCE = null;

    private UserAddressesDataSource mUserAddressesRemoteDataSource;
    private UserAddressesDataSource mUserAddressesLocalDataSource;

    /**
     * Second local store, fed through AddressMapperUtil. It is kept in step with the other local
     * store on save and delete-all, and is changed directly on add, update and delete.
     */
    private UserAddressDataSource newLocalDs;

    /**
     * When true, getAddressesList skips both local stores and goes to the remote source. It is set
     * after any successful write, on refreshAddresses and on deleteAllAddressesOffline, and it is
     * cleared only after a successful remote read has been saved.
     */
    private final Preference<Boolean> mAddressesCacheIsDirty;

    /**
     * Maximum age in hours of the stored list. It is read once from remote config at construction,
     * so later config changes do not reach an existing instance.
     */
    private long mCacheDurationAddresses;

    // Prevent direct instantiation.
    private UserAddressesRepository(UserAddressesDataSource userAddressesRemoteDataSource,
                                    UserAddressesDataSource userAddressesLocalDataSource,
                                    UserAddressDataSource userAddressDataSource) {
        mUserAddressesRemoteDataSource = Preconditions.checkNotNull(userAddressesRemoteDataSource);
        mUserAddressesLocalDataSource = Preconditions.checkNotNull(userAddressesLocalDataSource);

        this.newLocalDs = userAddressDataSource;

        mAddressesCacheIsDirty = new Preference<>(Injection.provideSharedPreferences(),
                KEY_PREF_ADDRESSES_CACHE_IS_DIRTY, true, BooleanAdapter.INSTANCE);

        mCacheDurationAddresses = RemoteConfigInjection.provideRemoteConfigAdapter().getLong("cache_duration_saved_addresses");
    }

    /**
     * Returns the single instance of this class, creating it if necessary.
     *
     * @param userAddressesRemoteDataSource the backend data source
     * @param userAddressesLocalDataSource  the device storage data source
     * @return the {@link UserAddressesRepository} instance
     */
    public static UserAddressesRepository getInstance(
            UserAddressesDataSource userAddressesRemoteDataSource,
            UserAddressesDataSource userAddressesLocalDataSource,
            UserAddressDataSource userAddressDataSource) {
        // The arguments are used only on the first call and are ignored once an instance exists.
        // To use different data sources, call destroyInstance first.
        if (INSTANCE == null) {
            INSTANCE = new UserAddressesRepository(userAddressesRemoteDataSource, userAddressesLocalDataSource, userAddressDataSource);
        }
        return INSTANCE;
    }

    /**
     * Used to force {@link #getInstance(UserAddressesDataSource, UserAddressesDataSource, UserAddressDataSource)} to create a new instance
     * next time it's called.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public void getAddressesList(final LoadDataCallback<DataSourceResponse<GetAddressesResponse>> callback) {
        // Respond immediately with cache if available and not dirty
        if (Utils.valueOf(mAddressesCacheIsDirty.get())) {
            // With the dirty flag set, the local stores are bypassed entirely.
            getAddressesFromRemoteDataSource(callback);
        } else {
            // Query the local storage if available. If not, query the network.
            mUserAddressesLocalDataSource.getAddressesList(new LoadDataCallback<DataSourceResponse<GetAddressesResponse>>() {
                @Override
                public void onDataLoaded(DataSourceResponse<GetAddressesResponse> dataSourceResponse) {
                    // Local data is served only if it is present and young enough; otherwise the
                    // remote source is asked, and a successful remote result is saved.
                    if (isCacheValid(dataSourceResponse.getData())) {
                        callback.onDataLoaded(dataSourceResponse);
                    } else {
                        getAddressesFromRemoteDataSource(callback);
                    }
                }

                @Override
                public void onDataNotAvailable(Throwable failReason) {
                    // A local failure is not passed to the caller; the remote source gets a chance
                    // instead.
                    getAddressesFromRemoteDataSource(callback);
                }
            });
        }
    }

    private boolean isCacheValid(GetAddressesResponse response) {
        // A null response always counts as invalid. For example, with a duration of 24, a list
        // stored 5 hours ago is served from storage, while one stored 24 or more hours ago is
        // fetched again.
        return response != null && Utils.hoursPassedSinceThen(response.getCacheStoredTime()) < this.mCacheDurationAddresses;
    }

    private void getAddressesFromRemoteDataSource(final LoadDataCallback<DataSourceResponse<GetAddressesResponse>> callback) {
        mUserAddressesRemoteDataSource.getAddressesList(new LoadDataCallback<DataSourceResponse<GetAddressesResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<GetAddressesResponse> dataSourceResponse) {
                GetAddressesResponse data = dataSourceResponse.getData();
                // Only a non-null response with a successful code is stored and clears the flag.
                // The caller still receives every loaded response through onDataLoaded, including
                // those with failed codes.
                if (data != null && Utils.isRequestSuccessful(data.getCode())) {
                    refreshLocalDataSourceAddresses(data);
                }
                callback.onDataLoaded(dataSourceResponse);
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                callback.onDataNotAvailable(failReason);
            }
        });
    }

    private void refreshLocalDataSourceAddresses(GetAddressesResponse getAddressesResponse) {
        // Saving comes before clearing the flag, so the flag is cleared only after the fresh copy
        // has been handed to both local stores.
        saveAddressesOffline(getAddressesResponse);
        mAddressesCacheIsDirty.set(false);
    }

    @Override
    public void saveAddressesOffline(GetAddressesResponse getAddressesResponse) {
        if (getAddressesResponse != null) {
            // Stamps the save time so that isCacheValid can later measure the copy's age. A null
            // response gets no stamp but is still passed on to both stores.
            getAddressesResponse.setInCacheStoredTime(System.currentTimeMillis());
        }
        mUserAddressesLocalDataSource.saveAddressesOffline(getAddressesResponse);
        newLocalDs.addAll(AddressMapperUtil.fromOldResponse(getAddressesResponse));
    }

    @Override
    public void deleteAllAddressesOffline() {
        mUserAddressesLocalDataSource.deleteAllAddressesOffline();
        newLocalDs.clearCache();
        // Setting the flag after wiping both stores makes the next read go to the remote source
        // without consulting storage.
        mAddressesCacheIsDirty.set(true);
    }

    @Override
    public void addAddress(final Address address, final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        // The wrapper marks the list dirty once the remote add reports success.
        mUserAddressesRemoteDataSource.addAddress(address, wrapCallbackWithSetCacheDirty(callback));

        // This runs right after the remote call is issued and does not depend on its outcome, so
        // the second store is emptied even if the add fails.
        newLocalDs.clearCache();//just reset the cache on add, cannot be sure here
    }

    @Override
    public void updateAddressWithId(final int addressId, Address address, final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        mUserAddressesRemoteDataSource.updateAddressWithId(addressId, address, wrapCallbackWithSetCacheDirty(callback));

        // setId changes the caller's Address object, so its id equals addressId afterwards. The
        // second store is updated whether or not the remote update succeeds.
        address.setId(addressId);
        newLocalDs.update(AddressMapperUtil.fromOldToNew(address));//here we have all info for an update

    }

    @Override
    public void deleteAddressWithId(final int addressId, final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        mUserAddressesRemoteDataSource.deleteAddressWithId(addressId, wrapCallbackWithSetCacheDirty(callback));

        // Only the id is mapped, and the local delete runs regardless of the remote outcome.
        newLocalDs.delete(AddressMapperUtil.newFromId(addressId));//here deleting with just an id
    }

    @Override
    public void validateAddress(Address address, final LoadDataCallback<DeletePostPutAddressResponse> callback) {
        // The caller's callback is passed through unwrapped, so validation leaves the dirty flag
        // as it is.
        mUserAddressesRemoteDataSource.validateAddress(address, callback);
    }

    /**
     * Wraps a write callback. On success the list is marked dirty before the caller is told, so a
     * read started from onDataLoaded already goes to the remote source. A failure leaves the flag
     * unchanged.
     */
    private <T> LoadDataCallback<T> wrapCallbackWithSetCacheDirty(final LoadDataCallback<T> callerCallback) {
        return new LoadDataCallback<T>() {
            @Override
            public void onDataLoaded(T data) {
                mAddressesCacheIsDirty.set(true);
                callerCallback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                callerCallback.onDataNotAvailable(failReason);
            }
        };
    }

    @Override
    public void refreshAddresses() {
        // Only the flag changes here; nothing is fetched until the next getAddressesList call.
        mAddressesCacheIsDirty.set(true);
    }

}
