/*
 * Adapts delivery-estimate requests to ApiService calls. Each method wraps the caller's
 * LoadDataCallback in a DataSourceResponseRestApiCallback and passes it, with the request
 * arguments, to the matching ApiService method. The methods return nothing, so results reach the
 * caller only through that wrapped callback. One shared instance is created lazily by getInstance
 * and keeps the ApiService it was first given.
 */
package ro.calmero.android.cleancode.delivery.estimation.data.source.remote;

import java.util.Map;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.delivery.estimation.data.source.DeliveryEstimationDataSource;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.callback.DataSourceResponseRestApiCallback;
import ro.calmero.android.responses.GetDeliveryEstimationsResponse;
import ro.calmero.android.responses.ProductDeliveryEstimatesResponse;
import ro.calmero.android.utils.Preconditions;

/**
 * Remote source for delivery estimates that hands each request to ApiService and wraps the
 * caller's callback in a DataSourceResponseRestApiCallback.
 */
public class DeliveryEstimationRemoteDataSource implements DeliveryEstimationDataSource {

    /**
     * Shared instance, created by the first getInstance call and reused by every later one.
     */
    private static DeliveryEstimationRemoteDataSource INSTANCE;
    private ApiService mApiService;

    private DeliveryEstimationRemoteDataSource(ApiService apiService) {
        mApiService = Preconditions.checkNotNull(apiService);
    }

    /**
     * Only the first call builds the instance. Later calls return that same instance and ignore
     * their apiService argument, so passing a different ApiService afterwards has no effect.
     */
    public static DeliveryEstimationRemoteDataSource getInstance(ApiService apiService) {
        if (INSTANCE == null) {
            INSTANCE = new DeliveryEstimationRemoteDataSource(apiService);
        }
        return INSTANCE;
    }

    @Override
    public void getDeliveryEstimations(
            Map<String, String> courierTypesParamsMap,
            Map<String, String> localitiesParamsMap,
            Map<String, String> deliveryPointsParamsMap,
            Map<String, String> cartParamsMap,
            String source,
            int counter,
            int isBuybackChecked,
            final LoadDataCallback<DataSourceResponse<GetDeliveryEstimationsResponse>> estimationSourceCallback) {

        // The wrapper receives the network result and passes it on to estimationSourceCallback.
        DataSourceResponseRestApiCallback<GetDeliveryEstimationsResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(estimationSourceCallback);
        // ApiService takes source and counter first and isBuybackChecked after the four maps. This
        // order differs from this method's own parameters, so keep the mapping in step if either
        // signature changes.
        mApiService.getDeliveryEstimation(source, counter,
                courierTypesParamsMap, localitiesParamsMap, deliveryPointsParamsMap, cartParamsMap, isBuybackChecked,
                restApiCallback, false);
    }

    @Override
    public void getProductDeliveryEstimates(
            String productId, double lat, double lon, String localityId, String courierType,
            final LoadDataCallback<DataSourceResponse<ProductDeliveryEstimatesResponse>> estimatesSourceCallback) {
        DataSourceResponseRestApiCallback<ProductDeliveryEstimatesResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(estimatesSourceCallback);
        // Coordinate-based lookup: productId, lat, lon, localityId and courierType are forwarded
        // unchanged.
        mApiService.getProductDeliveryEstimates(productId, lat, lon, localityId, courierType, restApiCallback, false);
    }

    @Override
    public void getProductDeliveryEstimates(
            String productId, String postalCode,
            final LoadDataCallback<DataSourceResponse<ProductDeliveryEstimatesResponse>> estimatesSourceCallback) {
        DataSourceResponseRestApiCallback<ProductDeliveryEstimatesResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(estimatesSourceCallback);
        // Postal-code lookup. It uses the same wrapping and the same trailing false argument as
        // the coordinate variant.
        mApiService.getProductDeliveryEstimates(productId, postalCode, restApiCallback, false);
    }

}
