/*
 * Clears the cart held offline by calling CartRepository.deleteCartOffline when executed. It takes
 * no input and makes no call to the use case callback, so callers receive neither onSuccess nor
 * onError from it.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.utils.Preconditions;

public class DeleteCartCacheTask extends UseCase<DeleteCartCacheTask.RequestValues, DeleteCartCacheTask.ResponseValue> {
	private final CartRepository mCartRepository;

	public DeleteCartCacheTask(CartRepository cartRepository) {
		this.mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
	}

	@Override
	protected void executeUseCase(final RequestValues values) {
		mCartRepository.deleteCartOffline();
	}


	/**
	 * Empty types that only fill the UseCase generic parameters.
	 */
	public static final class RequestValues implements UseCase.RequestValues {
	}

	public static final class ResponseValue implements UseCase.ResponseValue {
	}
}
