/*
 * Clears the offline cart product count by calling CartRepository.deleteCartProductsCountOffline.
 * Unlike the tasks built on EmagUseCase, it extends UseCase directly and reports nothing back.
 * executeUseCase makes no callback call, so its request and response types are empty placeholders.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.utils.Preconditions;

public class DeleteCartProductsCountCacheTask extends UseCase<DeleteCartProductsCountCacheTask.RequestValues, DeleteCartProductsCountCacheTask.ResponseValue> {
	private final CartRepository mCartRepository;

	public DeleteCartProductsCountCacheTask(CartRepository cartRepository) {
		this.mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
	}

	@Override
	protected void executeUseCase(final RequestValues values) {
		mCartRepository.deleteCartProductsCountOffline();
	}

	public static final class RequestValues implements UseCase.RequestValues {
	}

	public static final class ResponseValue implements UseCase.ResponseValue {
	}
}
