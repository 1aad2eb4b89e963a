/*
 * Reads the number of products in the cart from CartRepository and returns it as the ResponseValue
 * count. The repository delivers a bare Integer rather than a DataSourceResponse, so the value is
 * wrapped directly. A failure Throwable is forwarded to the use case callback unchanged, and the
 * task takes no input.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.utils.Preconditions;

public class GetCartProductCountTask extends UseCase<GetCartProductCountTask.RequestValues, GetCartProductCountTask.ResponseValue> {

	private final CartRepository mCartRepository;

	public GetCartProductCountTask(CartRepository cartRepository) {
		this.mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
	}

	@Override
	protected void executeUseCase(final RequestValues values) {
		mCartRepository.getCartProductsCount(new LoadDataCallback<Integer>() {
			@Override
			public void onDataLoaded(Integer count) {
				getUseCaseCallback().onSuccess(new ResponseValue(count));
			}

			@Override
			public void onDataNotAvailable(Throwable failReason) {
				getUseCaseCallback().onError(failReason);
			}
		});
	}

	public static final class RequestValues implements UseCase.RequestValues {
	}

	public static final class ResponseValue implements UseCase.ResponseValue {
		/**
		 * Boxed Integer, so a null delivered by the repository is stored and returned as is.
		 */
		private final Integer mCount;

		public ResponseValue(Integer count) {
			this.mCount = count;
		}

		public Integer getCount() {
			return mCount;
		}
	}
}
