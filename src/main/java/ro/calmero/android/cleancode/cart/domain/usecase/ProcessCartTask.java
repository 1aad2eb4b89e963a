/*
 * Submits the cart for processing through CartRepository.processCart and returns the
 * CartProcessResponse. RequestValues carries a parameter map and a flag for paying with an online
 * token. executeUseCase reads both package-private fields directly and passes them on with a
 * callback. That callback wraps getData in ResponseValue on success and forwards the Throwable on
 * error.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import java.util.Map;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.responses.CartProcessResponse;
import ro.calmero.android.utils.Preconditions;

public class ProcessCartTask extends EmagUseCase<ProcessCartTask.RequestValues, ProcessCartTask.ResponseValue> {

	private final CartRepository mCartRepository;

	public ProcessCartTask(CartRepository cartRepository) {
		mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
	}

	@Override
	protected void executeUseCase(final RequestValues requestValues) {

		mCartRepository.processCart(requestValues.params, requestValues.isPaymentWithOnlineToken, new LoadDataCallback<DataSourceResponse<CartProcessResponse>>() {

			@Override
			public void onDataLoaded(DataSourceResponse<CartProcessResponse> dataSourceResponse) {

				getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
			}

			@Override
			public void onDataNotAvailable(Throwable failReason) {

				getUseCaseCallback().onError(failReason);
			}
		});
	}

	public static final class RequestValues implements UseCase.RequestValues {

		/**
		 * Unlike the flag, this is checked with Preconditions.checkNotNull in the constructor. The
		 * map is stored by reference, not copied, so changes the caller makes before the task runs
		 * reach processCart.
		 */
		final Map<String, Object> params;
		/**
		 * Passed to processCart alongside params; being a primitive it always has a value, false
		 * unless set.
		 */
		final boolean isPaymentWithOnlineToken;

		public RequestValues(Map<String, Object> params, final boolean isPaymentWithOnlineToken) {
			this.params = Preconditions.checkNotNull(params);
			this.isPaymentWithOnlineToken = isPaymentWithOnlineToken;
		}
	}

	public static final class ResponseValue extends BaseEmagResponseValue<CartProcessResponse> {

		public ResponseValue(final CartProcessResponse cartProcessResponse) {

			super(cartProcessResponse);
		}
	}
}
