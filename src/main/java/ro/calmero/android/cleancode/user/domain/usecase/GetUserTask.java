/*
 * Loads the current user's details from the repository. When a forced update is requested, it also
 * syncs data derived from that user. In that case the repository is first told to refresh, and
 * then getUser is called. On success the details go to the callback first. Only after that, and
 * only for a forced update with a non-null user, do the adult-consent sync, the purchase-event
 * task and the cookie-consent sync run. Repository failures are forwarded as errors.
 */
package ro.calmero.android.cleancode.user.domain.usecase;

import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.RequestValuesWithForceUpdate;
import ro.calmero.android.cleancode.adult_consent.AdultConsentManager;
import ro.calmero.android.cleancode.user._consent.cookies.SyncCookiesConsent;
import ro.calmero.android.cleancode.user.data.source.UserRepository;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.utils.Preconditions;

@Deprecated
public class GetUserTask extends EmagUseCase<GetUserTask.RequestValues, GetUserTask.ResponseValue> {

    private final UserRepository mUserRepository;
    private final AdultConsentManager mAdultConsentManager;
    private final SendGeniusPurchaseEventTask mSendGeniusPurchaseEventTask;

    /**
     * Unlike the repository, this collaborator and the two above it are stored without a null
     * check. They are used only in the forced-update branch, so a null one fails only there.
     */
    private final SyncCookiesConsent cookiesConsentSyncManager;

    public GetUserTask(UserRepository userRepository, AdultConsentManager adultConsentManager,
                       SendGeniusPurchaseEventTask sendGeniusPurchaseEventTask, SyncCookiesConsent cookiesConsentSyncManager) {

        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
        mAdultConsentManager = adultConsentManager;
        mSendGeniusPurchaseEventTask = sendGeniusPurchaseEventTask;
        this.cookiesConsentSyncManager = cookiesConsentSyncManager;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The refresh request is issued before getUser, so it is in place when the load starts.
        // Non-forced calls go straight to the load.
        if (requestValues.isForceUpdate()) {
            mUserRepository.refreshUserData();
        }
        mUserRepository.getUser(
                new LoadDataCallback<DataSourceResponse<UserDetailsResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<UserDetailsResponse> dataSourceResponse) {
                        // Success is delivered before the syncs run. An exception thrown by a sync
                        // surfaces after the caller already has the details.
                        getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
                        // The first getData unwraps the data-source response, and the second takes
                        // the User from the details response. A null user skips every sync.
                        User user = dataSourceResponse.getData().getData();
                        // For example, RequestValues(false) returns the details and triggers no
                        // sync. RequestValues(true) with a loaded user runs all three.
                        if (requestValues.isForceUpdate() && user != null) {
                            mAdultConsentManager.syncAdultConsent(user.options.getAdultAgreement());
                            mSendGeniusPurchaseEventTask.execute(user);
                            cookiesConsentSyncManager.syncCookiesConsent();
                        }
                    }

                    @Override
                    public void onDataNotAvailable(Throwable failReason) {
                        getUseCaseCallback().onError(failReason);
                    }
                });
    }

    /**
     * The force-update flag is stored by the base class and read through isForceUpdate.
     */
    public static final class RequestValues extends RequestValuesWithForceUpdate {
        public RequestValues(boolean forceUpdate) {
            super(forceUpdate);
        }
    }

    public static final class ResponseValue extends BaseEmagResponseValue<UserDetailsResponse> {

        public ResponseValue(UserDetailsResponse userDetailsResponse) {
            super(userDetailsResponse);
        }
    }
}
