/*
 * Loads delivery estimates for the presentation side. executeUseCase unpacks a RequestValues into
 * the repository's getDeliveryEstimations call and bridges the repository callback to the use-case
 * callback. On load, only the data inside the DataSourceResponse is wrapped in a ResponseValue and
 * sent to onSuccess. On failure, the Throwable goes unchanged to onError. RequestValues holds the
 * cart, courier type, locality and delivery point maps, plus the source, request number and
 * buyback flag. Only the request number can change after construction.
 */
package ro.calmero.android.cleancode.delivery.estimation.domain.usecase;

import java.util.Map;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.delivery.estimation.data.source.DeliveryEstimationRepository;
import ro.calmero.android.responses.GetDeliveryEstimationsResponse;
import ro.calmero.android.utils.Preconditions;

 public class GetDeliveryEstimationsTask extends EmagUseCase<GetDeliveryEstimationsTask.RequestValues, GetDeliveryEstimationsTask.ResponseValue> {

    /**
     * Value for the request number of a first request. It is public for callers building
     * RequestValues and is not read inside this class.
     */
    public static final int FIRST_REQUEST_COUNTER_NUMBER = 1;

    private final DeliveryEstimationRepository mDeliveryEstimationRepository;


    public GetDeliveryEstimationsTask(DeliveryEstimationRepository deliveryEstimationRepository) {
        mDeliveryEstimationRepository = Preconditions.checkNotNull(deliveryEstimationRepository, "deliveryEstimationRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {

        // Arguments go in the order the repository expects, which differs from the RequestValues
        // constructor order. The cart map comes first there and last here, and requestNumber is
        // passed in the slot after source.
        mDeliveryEstimationRepository.getDeliveryEstimations(
                requestValues.courierTypesParamsMap,
                requestValues.localitiesParamsMap,
                requestValues.deliveryPointsParamsMap,
                requestValues.cartParamsMap,
                requestValues.source,
                requestValues.requestNumber,
                requestValues.isBuybackChecked,
                new LoadDataCallback<DataSourceResponse<GetDeliveryEstimationsResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<GetDeliveryEstimationsResponse> dataSourceResponse) {
                        // Only the payload from getData() is passed on, so anything else the
                        // DataSourceResponse carries stops here.
                        getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable e) {
                        // Callers see the same Throwable the data layer reported, with no
                        // wrapping.
                        getUseCaseCallback().onError(e);
                    }
                });
    }


    /**
     * executeUseCase reads these package-visible fields directly rather than through the getters.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        final String source;
        /**
         * Left non-final so setRequestNumber can change it on an existing instance.
         * isBuybackChecked is also non-final but has no setter.
         */
        int requestNumber;
        /**
         * Kept as an int rather than a boolean and forwarded unchanged to the repository.
         */
        int isBuybackChecked;
        final Map<String, String> cartParamsMap;
        final Map<String, String> courierTypesParamsMap;
        final Map<String, String> localitiesParamsMap;
        final Map<String, String> deliveryPointsParamsMap;


        /**
         * The maps are stored as references, not copied. Changes the caller makes to them later
         * show up in any request built from this instance.
         */
        public RequestValues(int requestNumber, int isBuybackChecked,
                             String source,
                             Map<String, String> cartParamsMap,
                             Map<String, String> courierTypesParamsMap,
                             Map<String, String> localitiesParamsMap,
                             Map<String, String> deliveryPointsParamsMap) {
            this.requestNumber = requestNumber;
            this.isBuybackChecked = isBuybackChecked;
            this.source = source;
            this.cartParamsMap = cartParamsMap;
            this.courierTypesParamsMap = courierTypesParamsMap;
            this.localitiesParamsMap = localitiesParamsMap;
            this.deliveryPointsParamsMap = deliveryPointsParamsMap;

        }

        public int getRequestNumber() {
            return requestNumber;
        }

        public int getIsBuybackChecked() {
            return isBuybackChecked;
        }

        public String getSource() {
            return source;
        }

        public Map<String, String> getCourierTypesParamsMap() {
            return courierTypesParamsMap;
        }

        public Map<String, String> getLocalitiesParamsMap() {
            return localitiesParamsMap;
        }

        public Map<String, String> getDeliveryPointsParamsMap() {
            return deliveryPointsParamsMap;
        }

        public Map<String, String> getCartParamsMap() {
            return cartParamsMap;
        }

        /**
         * The only mutator. Changing it between executions of the same RequestValues sends a new
         * request number with otherwise identical parameters.
         */
        public void setRequestNumber(int requestNumber) {
            this.requestNumber = requestNumber;
        }
    }


    /**
     * Carries the GetDeliveryEstimationsResponse through BaseEmagResponseValue without adding
     * fields.
     */
    public final static class ResponseValue extends BaseEmagResponseValue<GetDeliveryEstimationsResponse> {

        public ResponseValue(GetDeliveryEstimationsResponse responseValue) {
            super(responseValue);
        }
    }

}
