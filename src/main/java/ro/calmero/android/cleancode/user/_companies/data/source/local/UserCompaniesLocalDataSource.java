/*
 * Serves the company list from a cache held by the Dao, and stores or clears that cache. The add,
 * update, delete, validate and refresh operations throw UnsupportedOperationException. One shared
 * instance is built around the first Dao given to getInstance. Reads call back at once on the
 * calling thread: with LOCAL data when a cached response exists, and with a failure otherwise.
 */
package ro.calmero.android.cleancode.user._companies.data.source.local;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException;
import ro.calmero.android.cleancode.user._companies.data.source.UserCompaniesDataSource;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.responses.AddCompanyResponse;
import ro.calmero.android.responses.DeleteCompanyResponse;
import ro.calmero.android.responses.GetCompaniesResponse;
import ro.calmero.android.utils.Preconditions;

public class UserCompaniesLocalDataSource implements UserCompaniesDataSource {

    private static UserCompaniesLocalDataSource INSTANCE;

    private Dao mDao;

    private UserCompaniesLocalDataSource(Dao dao) {
        mDao = Preconditions.checkNotNull(dao);

    }

    /**
     * Later calls return the first instance and ignore their dao argument. No method is shown that
     * resets INSTANCE.
     */
    public static UserCompaniesLocalDataSource getInstance(Dao dao) {
        if (INSTANCE == null) {
            INSTANCE = new UserCompaniesLocalDataSource(dao);
        }
        return INSTANCE;
    }

    /**
     * Gets companies from local data source.
     *
     * @param callback Method invocation result
     */
    @Override
    public void getCompaniesList(LoadDataCallback<DataSourceResponse<GetCompaniesResponse>> callback) {
        // A null result is reported as InvalidResponseDataException through onDataNotAvailable,
        // which the repository treats as a cache miss.
        GetCompaniesResponse companiesResponse = mDao.readCompaniesCache();
        if (companiesResponse != null) {
            // Tagged as LOCAL so that the response records which source produced it.
            callback.onDataLoaded(new DataSourceResponse<>(companiesResponse, DataSourceResponse.DataSourceType.LOCAL));
        }
        else {
            callback.onDataNotAvailable(new InvalidResponseDataException());
        }
    }

    @Override
    public void addCompany(CompanyDetails newCompany, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback) {
        // The repository sends this write and the three below to the remote source only.
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public void updateCompanyWithId(int companyId, CompanyDetails updatedCompany, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback) {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public void deleteCompanyWithId(int companyId, LoadDataCallback<DataSourceResponse<DeleteCompanyResponse>> callback) {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public void validateCompany(CompanyDetails company, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback) {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public void saveCompaniesOffline(GetCompaniesResponse response) {
        // Stores the response as given. The repository sets its stored-time stamp before calling
        // this.
        mDao.saveCompanies(response);
    }

    @Override
    public void deleteAllCompaniesOffline() {
        // Clearing reuses the save method with null instead of a separate delete call.
        mDao.saveCompanies(null);
    }

    @Override
    public void refreshCompanies() {
        // Refresh is handled by the repository's dirty flag, not by a source.
        throw new UnsupportedOperationException("Not for Local");
    }
}
