/*
 * Adds extra services to a cart line through CartRepository and reports the updated cart. A caller
 * builds RequestValues with the vendor line id, the primary product id and a map of service
 * entries, then executes the task. executeUseCase forwards those three values to addExtraServices
 * and maps the repository callback onto the use case callback. On success the loaded CartResponse
 * is wrapped in ResponseValue; on failure the Throwable is passed through unchanged.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import java.util.Map;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.responses.CartResponse;
import ro.calmero.android.utils.Preconditions;

public class AddExtraServicesTask extends EmagUseCase<AddExtraServicesTask.RequestValues, AddExtraServicesTask.ResponseValue> {
	private final CartRepository mCartRepository;

	public AddExtraServicesTask(CartRepository cartRepository) {
		mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
	}

	@Override
	protected void executeUseCase(final RequestValues values) {
		mCartRepository.addExtraServices(values.getVendorLineId(), values.getPrimaryProductId(), values.getExtraServices(),
				new LoadDataCallback<DataSourceResponse<CartResponse>>() {
					@Override
					public void onDataLoaded(DataSourceResponse<CartResponse> data) {
						// Only the payload from getData is kept; the rest of the
						// DataSourceResponse wrapper is not passed on.
						getUseCaseCallback().onSuccess(new ResponseValue(data.getData()));
					}

					@Override
					public void onDataNotAvailable(Throwable failReason) {
						getUseCaseCallback().onError(failReason);
					}
				});
	}

	public static final class RequestValues implements UseCase.RequestValues {
		private final String mVendorLineId;
		private final String mPrimaryProductId;
		/**
		 * Keys and Integer values go to the repository as given. The constructor stores the map by
		 * reference without copying or checking it, so later changes by the caller are visible to
		 * the task.
		 */
		private final Map<String, Integer> mExtraServices;

		public RequestValues(String vendorLineId, String primaryProductId, Map<String, Integer> extraServices) {
			this.mVendorLineId = vendorLineId;
			this.mPrimaryProductId = primaryProductId;
			this.mExtraServices = extraServices;
		}

		public String getVendorLineId() {
			return mVendorLineId;
		}

		public String getPrimaryProductId() {
			return mPrimaryProductId;
		}

		public Map<String, Integer> getExtraServices() {
			return mExtraServices;
		}
	}

	public static final class ResponseValue extends BaseEmagResponseValue<CartResponse> {
		public ResponseValue(CartResponse response) {
			super(response);
		}
	}
}
