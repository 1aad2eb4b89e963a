/*
 * Removes one service from a vendor line of the cart through CartRepository.removeService. A
 * caller supplies the vendor line id and the service id in RequestValues, and executeUseCase
 * passes both to the repository. The result is mapped onto the use case callback: the
 * DeleteFromCartResponse from getData is wrapped in ResponseValue on success, and the Throwable is
 * forwarded on failure.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.responses.DeleteFromCartResponse;
import ro.calmero.android.utils.Preconditions;

public class RemoveServiceTask extends EmagUseCase<RemoveServiceTask.RequestValues, RemoveServiceTask.ResponseValue> {

	private final CartRepository mCartRepository;

	public RemoveServiceTask(CartRepository cartRepository) {
		mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
	}

	@Override
	protected void executeUseCase(final RequestValues values) {

		mCartRepository.removeService(values.getVendorLineId(), values.getServiceId(), new LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>>() {

			@Override
			public void onDataLoaded(DataSourceResponse<DeleteFromCartResponse> dataSourceResponse) {

				getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
			}

			@Override
			public void onDataNotAvailable(Throwable failReason) {

				getUseCaseCallback().onError(failReason);
			}
		});
	}

	/**
	 * Both ids are stored without checks and passed to the repository in the order vendor line,
	 * then service. Both are plain Strings, so swapping them at the call site still compiles but
	 * addresses the wrong item.
	 */
	public static final class RequestValues implements UseCase.RequestValues {
		private final String mVendorLineId;
		private final String mServiceId;

		public RequestValues(String vendorLineId, String serviceId) {
			mVendorLineId = vendorLineId;
			mServiceId = serviceId;
		}

		public String getVendorLineId() {
			return mVendorLineId;
		}

		public String getServiceId() {
			return mServiceId;
		}
	}

	public static final class ResponseValue extends BaseEmagResponseValue<DeleteFromCartResponse> {
		public ResponseValue(DeleteFromCartResponse response) {
			super(response);
		}
	}
}
