/*
 * Wipes locally held cart and favorites state in one synchronous pass, then reports success with
 * an empty response. The offline cart and its product count are deleted, the favorites product
 * list is set to null, and two favorites caches are invalidated, all before the callback fires.
 * The other user tasks get it from Injection and run it through the use-case handler after login,
 * registration, password reset and logout.
 */
package ro.calmero.android.cleancode.user.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource;
import ro.calmero.android.utils.Preconditions;

public class DeleteWishlistAndCartCachesTask
        extends UseCase<DeleteWishlistAndCartCachesTask.RequestValues, DeleteWishlistAndCartCachesTask.ResponseValue> {

    private final CartRepository mCartRepository;
    private final FavoritesDataSource mFavoritesRepo;

    public DeleteWishlistAndCartCachesTask(CartRepository cartRepository, FavoritesDataSource favoritesRepo) {
        mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
        mFavoritesRepo = Preconditions.checkNotNull(favoritesRepo, "wishlistRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Cart data is removed before the favorites caches are touched. If any repository call
        // throws, the later steps and the success callback do not run.
        mCartRepository.deleteCartOffline();
        mCartRepository.deleteCartProductsCountOffline();
        // The favorites list is nulled before its caches are invalidated, so the invalidation runs
        // against an already emptied source.
        mFavoritesRepo.setAllProductPnks(null);
        mFavoritesRepo.invalidatePnksCache();
        mFavoritesRepo.invalidateMemoryDataCache();
        // This is reached only if every call above returned normally. The empty ResponseValue
        // carries no data.
        getUseCaseCallback().onSuccess(new ResponseValue());
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValue implements UseCase.ResponseValue {

    }
}
