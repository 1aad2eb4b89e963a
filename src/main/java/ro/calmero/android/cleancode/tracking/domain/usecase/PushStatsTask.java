/*
 * Forwards a tracking event to a data source. The caller wraps a ref and a referer in
 * RequestValues, and executeUseCase passes both unchanged to
 * TrackingDataSource.sendEventToPushStats.
 */
package ro.calmero.android.cleancode.tracking.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.tracking.data.source.TrackingDataSource;
import ro.calmero.android.utils.Preconditions;

public class PushStatsTask extends UseCase<PushStatsTask.RequestValues, PushStatsTask.ResponseValue> {

    private final TrackingDataSource mTrackingRepository;

    public PushStatsTask(TrackingDataSource trackingRepository) {
        mTrackingRepository = Preconditions.checkNotNull(trackingRepository, "trackingRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // executeUseCase only issues the send and reports nothing back itself.
        mTrackingRepository.sendEventToPushStats(requestValues.getRef(), requestValues.getReferer());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final String mRef;
        private final String mReferer;

        /**
         * Either value may be null; neither is checked here, and both are handed on as they are.
         */
        public RequestValues(String ref, String referer) {
            mRef = ref;
            mReferer = referer;
        }

        public String getRef() {
            return mRef;
        }

        public String getReferer() {
            return mReferer;
        }
    }

    /**
     * Empty type, because this use case carries no result data.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
