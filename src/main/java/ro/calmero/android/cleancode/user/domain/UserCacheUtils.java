/*
 * Static helpers that clear cached user data. Each runs a deletion task through the caller's
 * UseCaseHandler with new empty RequestValues and an EmptyUseCaseCallback, so the caller gets no
 * result or error back.
 */
package ro.calmero.android.cleancode.user.domain;

import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.EmptyUseCaseCallback;
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.DeleteAllUserCardsAndAddressesAndCompaniesTask;
import ro.calmero.android.cleancode.user.domain.usecase.DeleteWishlistAndCartCachesTask;

public class UserCacheUtils {

    private UserCacheUtils() {
        // private constructor for util class
    }

    public static void clearUserCardsAndAddressesAndCompaniesCache(UseCaseHandler useCaseHandler,
                                                                   DeleteAllUserCardsAndAddressesAndCompaniesTask deleteUserPaymentTokenTask) {
        useCaseHandler.execute(deleteUserPaymentTokenTask, new DeleteAllUserCardsAndAddressesAndCompaniesTask.RequestValues(),
                new EmptyUseCaseCallback<>());
    }

    /**
     * Follows the same fire-and-forget pattern for wishlist and cart caches. Neither helper calls
     * the other, so callers choose which caches to clear.
     */
    public static void clearWishlistAndCartCaches(UseCaseHandler useCaseHandler, DeleteWishlistAndCartCachesTask deleteWishlistAndCartCachesTask) {
        useCaseHandler.execute(deleteWishlistAndCartCachesTask, new DeleteWishlistAndCartCachesTask.RequestValues(),
                new EmptyUseCaseCallback<>());
    }
}
