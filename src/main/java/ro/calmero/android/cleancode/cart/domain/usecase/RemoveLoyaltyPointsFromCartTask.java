/*
 * Removes loyalty points from the cart by reusing CartRepository.applyLoyaltyPointsToCart with a
 * fixed point count of zero. RequestValues carries no data. The response mirrors
 * ApplyLoyaltyPointsToCartTask: the ApplyLoyaltyToCartResponse is wrapped in ResponseValue on
 * success, and the failure Throwable is forwarded on error.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.responses.ApplyLoyaltyToCartResponse;
import ro.calmero.android.utils.Preconditions;

public class RemoveLoyaltyPointsFromCartTask extends EmagUseCase<RemoveLoyaltyPointsFromCartTask.RequestValues, RemoveLoyaltyPointsFromCartTask.ResponseValue> {

	/**
	 * Removal has no repository method of its own here; applying this value through the same
	 * method that ApplyLoyaltyPointsToCartTask uses is what removes the points. Changing it would
	 * turn this task into an apply of that many points.
	 */
	private static final int REMOVE_POINTS_APPLY_VALUE = 0;

	private final CartRepository mCartRepository;

	public RemoveLoyaltyPointsFromCartTask(CartRepository cartRepository) {
		mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
	}

	@Override
	protected void executeUseCase(final RequestValues requestValues) {

		mCartRepository.applyLoyaltyPointsToCart(REMOVE_POINTS_APPLY_VALUE, new LoadDataCallback<DataSourceResponse<ApplyLoyaltyToCartResponse>>() {

			@Override
			public void onDataLoaded(DataSourceResponse<ApplyLoyaltyToCartResponse> dataSourceResponse) {

				getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
			}

			@Override
			public void onDataNotAvailable(Throwable failReason) {

				getUseCaseCallback().onError(failReason);
			}
		});
	}

	public static final class RequestValues implements UseCase.RequestValues {

		public RequestValues() {

		}
	}

	public static final class ResponseValue extends BaseEmagResponseValue<ApplyLoyaltyToCartResponse> {

		public ResponseValue(final ApplyLoyaltyToCartResponse applyLoyaltyToCartResponse) {

			super(applyLoyaltyToCartResponse);
		}
	}
}
