/*
 * Contract for loading delivery estimates asynchronously. No method returns a value; each delivers
 * its result through a LoadDataCallback that wraps a DataSourceResponse.
 */
package ro.calmero.android.cleancode.delivery.estimation.data.source;

import androidx.annotation.Nullable;

import java.util.Map;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.responses.GetDeliveryEstimationsResponse;
import ro.calmero.android.responses.ProductDeliveryEstimatesResponse;

public interface DeliveryEstimationDataSource {

  /**
   * Every filter map and the shipping target may be null; page and pageCount choose which slice of
   * estimations to fetch.
   */
  void getDeliveryEstimations(@Nullable Map<String, String> fulfillmentType,
      @Nullable Map<String, String> productLines, @Nullable Map<String, String> deliveryAgreements,
      @Nullable Map<String, String> productIds, @Nullable String shippingTargetId, int page,
      int pageCount, final LoadDataCallback<DataSourceResponse<GetDeliveryEstimationsResponse>> callback);

  /**
   * Looks up estimates for one product by coordinates, together with region name and country code.
   */
  void getProductDeliveryEstimates(String productId
      , double longitude
      , double latitude
      , String regionName
      , String countryCode
      , final LoadDataCallback<DataSourceResponse<ProductDeliveryEstimatesResponse>> callback);

  /**
   * Looks up estimates for one product by a location id instead of coordinates.
   */
  void getProductDeliveryEstimates(String productId
      , String locationID
      , final LoadDataCallback<DataSourceResponse<ProductDeliveryEstimatesResponse>> callback);
}
