/*
 * Applies a number of loyalty points to the cart through CartRepository.applyLoyaltyPointsToCart.
 * executeUseCase reads the point count straight from the package-private field of RequestValues.
 * The repository callback is mapped onto the use case callback: the ApplyLoyaltyToCartResponse
 * from getData is wrapped in ResponseValue on success, and the failure Throwable is forwarded on
 * error.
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

public class ApplyLoyaltyPointsToCartTask extends EmagUseCase<ApplyLoyaltyPointsToCartTask.RequestValues, ApplyLoyaltyPointsToCartTask.ResponseValue> {

	private final CartRepository mCartRepository;

	public ApplyLoyaltyPointsToCartTask(CartRepository cartRepository) {
		mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
	}

	@Override
	protected void executeUseCase(final RequestValues requestValues) {

		mCartRepository.applyLoyaltyPointsToCart(requestValues.loyaltyPoints, new LoadDataCallback<DataSourceResponse<ApplyLoyaltyToCartResponse>>() {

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

		/**
		 * Sent unchanged, with no range check here. RemoveLoyaltyPointsFromCartTask sends 0 to the
		 * same repository method, so passing 0 through this task makes the same call.
		 */
		final int loyaltyPoints;

		public RequestValues(final int loyaltyPoints) {

			this.loyaltyPoints = loyaltyPoints;
		}
	}

	public static final class ResponseValue extends BaseEmagResponseValue<ApplyLoyaltyToCartResponse> {

		public ResponseValue(final ApplyLoyaltyToCartResponse applyLoyaltyToCartResponse) {

			super(applyLoyaltyToCartResponse);
		}
	}
}
