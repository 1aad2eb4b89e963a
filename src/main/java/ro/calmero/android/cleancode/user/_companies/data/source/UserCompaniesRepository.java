/*
 * Coordinates a remote and a local company source behind one process-wide instance and decides,
 * for each list request, whether the cached copy may be used. A persisted boolean flag marks the
 * cache dirty. While the flag is true, or when the local copy is missing or older than a remotely
 * configured number of hours, the list is fetched remotely. A successful remote result is
 * timestamped and stored locally, and the flag is cleared. Add, update and delete go only to the
 * remote source and set the flag again when a result arrives. Validation is forwarded without
 * touching the flag.
 */
package ro.calmero.android.cleancode.user._companies.data.source;

import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.responses.AddCompanyResponse;
import ro.calmero.android.responses.DeleteCompanyResponse;
import ro.calmero.android.responses.GetCompaniesResponse;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.preference.Preference;
import ro.calmero.android.utils.preference.adapter.BooleanAdapter;

public class UserCompaniesRepository implements UserCompaniesDataSource {

    /**
     * Key of the dirty flag in shared preferences, so the flag keeps its value across repository
     * instances.
     */
    private static final String KEY_PREF_COMPANIES_CACHE_IS_DIRTY = "companies_cache_is_dirty";
    private static UserCompaniesRepository INSTANCE;

    private UserCompaniesDataSource mUserCompaniesRemoteDataSource;
    private UserCompaniesDataSource mUserCompaniesLocalDataSource;

    /**
     * True means the local copy must not be served. The default of true makes a first run with
     * nothing stored fetch remotely.
     */
    private final Preference<Boolean> mCompaniesCacheIsDirty;

    /**
     * Maximum cache age, compared against Utils.hoursPassedSinceThen. It is read once in the
     * constructor, so a later change to the remote config only takes effect after destroyInstance
     * and a new getInstance.
     */
    private long mCacheDurationCompanies;

    private UserCompaniesRepository(UserCompaniesDataSource userCompaniesRemoteDataSource,
                                    UserCompaniesDataSource userCompaniesLocalDataSource) {
        mUserCompaniesRemoteDataSource = Preconditions.checkNotNull(userCompaniesRemoteDataSource);
        mUserCompaniesLocalDataSource = Preconditions.checkNotNull(userCompaniesLocalDataSource);
        mCompaniesCacheIsDirty = new Preference<>(Injection.provideSharedPreferences(),
                KEY_PREF_COMPANIES_CACHE_IS_DIRTY, true, BooleanAdapter.INSTANCE);
        mCacheDurationCompanies = RemoteConfigInjection.provideRemoteConfigAdapter().getLong("cache_duration_saved_companies");
    }

    public static UserCompaniesRepository getInstance(UserCompaniesDataSource userCompaniesRemoteDataSource,
                                                      UserCompaniesDataSource userCompaniesLocalDataSource) {
        // The arguments matter only on the first call. Once INSTANCE exists they are ignored, so
        // different sources require destroyInstance first.
        if (INSTANCE == null) {
            INSTANCE = new UserCompaniesRepository(userCompaniesRemoteDataSource,
                    userCompaniesLocalDataSource);
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        // Lets the next getInstance build a new repository with new sources and a freshly read
        // cache duration.
        INSTANCE = null;
    }


    @Override
    public void getCompaniesList(final LoadDataCallback<DataSourceResponse<GetCompaniesResponse>> callback) {
        // If it is a Dirty Request forces an update from Remote data source
        if (Utils.valueOf(mCompaniesCacheIsDirty.get())) {
            getCompaniesFromRemoteDataSource(callback);
            return;
        }

        // Try retrieving data from local data source
        mUserCompaniesLocalDataSource.getCompaniesList(new LoadDataCallback<DataSourceResponse<GetCompaniesResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<GetCompaniesResponse> dataSourceResponse) {
                // If local data source returned a valid cache, we use that
                if (isCacheValid(dataSourceResponse.getData())) {
                    callback.onDataLoaded(dataSourceResponse);
                } else {
                    // Cache missing or expired, refresh from remote
                    getCompaniesFromRemoteDataSource(callback);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                // No data available, refresh from remote
                getCompaniesFromRemoteDataSource(callback);
            }
        });
    }

    private boolean isCacheValid(final GetCompaniesResponse response) {
        // A null payload counts as invalid. Example: with a configured duration of 24, a copy
        // reported as 5 hours old gives 5 < 24 and is served, while one at 24 hours fails and
        // triggers a remote fetch. A duration of 0 rejects every copy.
        return response != null && Utils.hoursPassedSinceThen(response.getCacheStoredTime()) < mCacheDurationCompanies;
    }

    private void getCompaniesFromRemoteDataSource(final LoadDataCallback<DataSourceResponse<GetCompaniesResponse>> callback) {
        mUserCompaniesRemoteDataSource.getCompaniesList(new LoadDataCallback<DataSourceResponse<GetCompaniesResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<GetCompaniesResponse> dataSourceResponse) {
                final GetCompaniesResponse data = dataSourceResponse.getData();

                // If we got a valid response with companies, we save them to the local data source
                if (data != null && Utils.isRequestSuccessful(data.getCode())) {
                    refreshLocalDataSourceCompanies(data);
                }

                // Pass the remote response on to the caller
                callback.onDataLoaded(dataSourceResponse);
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                // No fallback to the local copy happens here, even when one exists but was
                // rejected as dirty or expired.
                callback.onDataNotAvailable(failReason);
            }
        });
    }

    /**
     * Saving comes before clearing the flag. If saving throws, the flag stays true and the next
     * request goes remote again.
     */
    private void refreshLocalDataSourceCompanies(final GetCompaniesResponse response) {
        saveCompaniesOffline(response);
        mCompaniesCacheIsDirty.set(false);
    }

    @Override
    public void addCompany(CompanyDetails newCompany,
                           LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback) {
        // Writes reach the remote source only. The wrapper marks the cache dirty on any loaded
        // result, whatever its response code.
        mUserCompaniesRemoteDataSource.addCompany(newCompany, wrapCallbackWithSetCacheDirty(callback));
    }

    @Override
    public void updateCompanyWithId(int companyId, CompanyDetails updatedCompany, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback) {
        mUserCompaniesRemoteDataSource.updateCompanyWithId(companyId, updatedCompany, wrapCallbackWithSetCacheDirty(callback));
    }

    @Override
    public void deleteCompanyWithId(int companyId, LoadDataCallback<DataSourceResponse<DeleteCompanyResponse>> callback) {
        mUserCompaniesRemoteDataSource.deleteCompanyWithId(companyId, wrapCallbackWithSetCacheDirty(callback));
    }

    @Override
    public void validateCompany(CompanyDetails company, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback) {
        // The caller's callback is passed through unwrapped, so a validation result leaves the
        // dirty flag as it is.
        mUserCompaniesRemoteDataSource.validateCompany(company, callback);
    }

    @Override
    public void saveCompaniesOffline(GetCompaniesResponse companiesResponse) {
        // time of saving
        companiesResponse.setInCacheStoredTime(System.currentTimeMillis());

        mUserCompaniesLocalDataSource.saveCompaniesOffline(companiesResponse);
    }

    @Override
    public void deleteAllCompaniesOffline() {
        // Only the stored copy is cleared and the dirty flag is left alone. If the local source
        // then reports no data, the next list request falls through to remote.
        mUserCompaniesLocalDataSource.deleteAllCompaniesOffline();
    }

    /**
     * Generic so one wrapper serves the add, update and delete callbacks, whatever their response
     * type.
     */
    private <T> LoadDataCallback<T> wrapCallbackWithSetCacheDirty(final LoadDataCallback<T> callerCallback) {
        return new LoadDataCallback<T>() {
            @Override
            public void onDataLoaded(T data) {
                // The flag is set before the caller is notified, so a list request issued from
                // inside the caller's callback already treats the cache as dirty.
                mCompaniesCacheIsDirty.set(true);
                callerCallback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                // Failures leave the flag unchanged, since the server data may not have changed.
                callerCallback.onDataNotAvailable(failReason);
            }
        };
    }

    @Override
    public void refreshCompanies() {
        // No request is made here. The refetch happens on the next getCompaniesList.
        mCompaniesCacheIsDirty.set(true);
    }

}
