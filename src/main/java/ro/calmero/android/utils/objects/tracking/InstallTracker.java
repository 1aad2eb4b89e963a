/*
 * Reports an app install once per process, based on campaign data parsed into an
 * InstallTrackerData. When source, medium and campaign are all present, the UTM values are first
 * set as analytics user properties. A user fetch then runs through the use case handler. Its
 * success and error callbacks both lead to the same install report, guarded by a static flag.
 */
package ro.calmero.android.utils.objects.tracking;

import android.content.Context;
import android.text.TextUtils;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.objects.tracking.trackingData.UtmTrackingData;

public class InstallTracker {

    private static final String TAG = "InstallTracker";
    /**
     * Process-wide guard shared by every call; it is only ever set to true, so a second install
     * report is blocked until the process restarts.
     */
    private static boolean alreadySent = false;

    /**
     * Tracks the app install once and configures FirebaseAnalytics with the UTM user properties.
     */
    public static void trackInstall(final Context context, final InstallTrackerData queryData) {
        // All three of source, medium and campaign must be non-empty; if any one is missing,
        // nothing is tracked at all, not even the analytics properties.
        if (!TextUtils.isEmpty(queryData.getUtmSource()) &&
                !TextUtils.isEmpty(queryData.getUtmMedium()) &&
                !TextUtils.isEmpty(queryData.getUtmCampaign())) {
            ApiService api = NetworkBaseInjection.provideApiService();
            UtmTrackingData utmTrackingData = new UtmTrackingData(
                    null,
                    queryData.getUtmSource(),
                    queryData.getUtmMedium(),
                    queryData.getUtmCampaign(),
                    queryData.getUtmContent()
            );
            // The application context is passed rather than the caller's context, so the analytics
            // call keeps no reference to an activity.
            FirebaseUtilsKt.setUtmPropertiesOnFirebaseAnalytics(context.getApplicationContext(), utmTrackingData);
            GetUserTask getUserTask = Injection.provideGetUserTask();
            // The RequestValues flag is passed as true. The outcome of the user fetch does not
            // change what is sent: it only sets the success argument, which processResponse never
            // reads.
            Injection.provideUseCaseHandler().execute(getUserTask, new GetUserTask.RequestValues(true), new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
                @Override
                public void onSuccess(GetUserTask.ResponseValue response) {
                    processResponse(api, context, queryData, true);
                }

                @Override
                public void onError(Throwable fail) {
                    processResponse(api, context, queryData, false);
                }

                private void processResponse(final ApiService api, final Context context, final InstallTrackerData queryData, boolean success) {
                    // The flag is checked and set without synchronization, so it keeps one report
                    // per process only if the callbacks arrive on a single thread.
                    if (!alreadySent) {
                        alreadySent = true;
                        LogUtils.LOGD(TAG, "pushing app install request");
                        // This second payload differs from the analytics one: it carries the
                        // referrer URI and the campaign, with source, medium and content left
                        // null.
                        UtmTrackingData utmTrackingData = new UtmTrackingData(
                                queryData.getReferrer(),
                                null,
                                null,
                                queryData.getUtmCampaign(),
                                null
                        );

                        TrackingManager.INSTANCE.trackUtmProperties(null, false, false, true, utmTrackingData);
                    }
                }
            });
        }
    }
}
