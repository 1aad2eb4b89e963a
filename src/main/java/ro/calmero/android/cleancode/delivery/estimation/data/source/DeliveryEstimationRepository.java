/*
 * A single shared repository that answers every data source call by delegating to one remote data
 * source, with no caching. For the estimations list, the caller's callback is wrapped in one that
 * forwards both outcomes unchanged. The two product-estimate lookups pass the caller's callback
 * straight through.
 */
package ro.calmero.android.cleancode.delivery.estimation.data.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Map;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.responses.GetDeliveryEstimationsResponse;
import ro.calmero.android.responses.ProductDeliveryEstimatesResponse;
import ro.calmero.android.utils.Preconditions;

public class DeliveryEstimationRepository implements DeliveryEstimationDataSource {

  /**
   * Set on the first getInstance call and cleared only by destroyInstance.
   */
  private static DeliveryEstimationRepository INSTANCE = null;

  private final DeliveryEstimationDataSource mDeliveryEstimationRemoteDataSource;

  private DeliveryEstimationRepository(@NonNull DeliveryEstimationDataSource deliveryEstimationRemoteDataSource) {
    // The remote source is required; it goes through Preconditions.checkNotNull before it is
    // stored.
    mDeliveryEstimationRemoteDataSource = Preconditions.checkNotNull(deliveryEstimationRemoteDataSource);
  }

  /**
   * The argument is used only when no instance exists yet; later calls return the existing
   * instance and ignore any other source passed in.
   */
  public static DeliveryEstimationRepository getInstance(DeliveryEstimationDataSource deliveryEstimationRemoteDataSource) {
    if (INSTANCE == null) {
      INSTANCE = new DeliveryEstimationRepository(deliveryEstimationRemoteDataSource);
    }
    return INSTANCE;
  }

  @VisibleForTesting
  static void destroyInstance() {
    INSTANCE = null;
  }

  @Override
  public void getDeliveryEstimations(
      @Nullable Map<String, String> fulfillmentType, @Nullable Map<String, String> productLines,
      @Nullable Map<String, String> deliveryAgreements, @Nullable Map<String, String> productIds,
      @Nullable String shippingTargetId, int page, int pageCount,
      @NonNull final LoadDataCallback<DataSourceResponse<GetDeliveryEstimationsResponse>> callback) {
    // Routed through the private helper, unlike the two product-estimate methods, which call the
    // remote source directly.
    getDeliveryEstimationsFromRemote(fulfillmentType, productLines, deliveryAgreements,
        productIds, shippingTargetId, page, pageCount, callback);
  }

  @Override
  public void getProductDeliveryEstimates(
      String productId, double longitude, double latitude, String regionName, String countryCode,
      @NonNull final LoadDataCallback<DataSourceResponse<ProductDeliveryEstimatesResponse>> callback) {

    // The caller's own callback goes to the remote source, so results reach it untouched.
    mDeliveryEstimationRemoteDataSource.getProductDeliveryEstimates(productId, longitude,
        latitude, regionName, countryCode, callback);
  }

  @Override
  public void getProductDeliveryEstimates(
      String productId, String locationID,
      @NonNull final LoadDataCallback<DataSourceResponse<ProductDeliveryEstimatesResponse>> callback) {

    mDeliveryEstimationRemoteDataSource.getProductDeliveryEstimates(productId, locationID, callback);
  }

  private void getDeliveryEstimationsFromRemote(
      @Nullable Map<String, String> fulfillmentType, @Nullable Map<String, String> productLines,
      @Nullable Map<String, String> deliveryAgreements, @Nullable Map<String, String> productIds,
      @Nullable String shippingTargetId, int page, int pageCount,
      @NonNull final LoadDataCallback<DataSourceResponse<GetDeliveryEstimationsResponse>> callback) {

    // The wrapper forwards data and errors as received, so callers see the same outcomes as
    // calling the remote source directly.
    mDeliveryEstimationRemoteDataSource.getDeliveryEstimations(fulfillmentType, productLines,
        deliveryAgreements, productIds, shippingTargetId, page, pageCount,
        new LoadDataCallback<DataSourceResponse<GetDeliveryEstimationsResponse>>() {
          @Override
          public void onDataLoaded(DataSourceResponse<GetDeliveryEstimationsResponse> data) {
            callback.onDataLoaded(data);
          }

          @Override
          public void onDataNotAvailable(Throwable throwable) {
            // Failures pass through with their original throwable and no retry.
            callback.onDataNotAvailable(throwable);
          }
        });
  }
}
