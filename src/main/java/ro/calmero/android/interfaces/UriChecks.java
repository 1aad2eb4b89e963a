package ro.calmero.android.interfaces;

import android.net.Uri;

/**
 * Allows consumers to make deeplink checks by main domain
 */
public interface UriChecks {

    boolean isForgetPassword(final Uri uri);

    boolean isWebview(final Uri uri);

    boolean isAddReview(final Uri uri);

    boolean isLogin(final Uri uri);

    boolean isListing(final Uri uri);

    boolean isRegister(final Uri uri);

    boolean isHomePage(final Uri uri);

    boolean isMenu(final Uri uri);

    boolean isWishlist(final Uri uri);

    boolean isBf(final Uri uri);

    boolean isCart(final Uri uri);

    boolean isProductResealedListDeeplink(final Uri uri);

    boolean isUpgrade(final Uri uri);

    boolean isWarrantiesList(final Uri uri);

    boolean isSupermarket(final Uri uri);

    boolean isVendorInfo(final Uri uri);

    boolean isVoucherDetails(final Uri uri);

    boolean isPublicWishlist(final Uri uri);

    boolean isAddressesList(final Uri uri);

    boolean isMyAccount(final Uri uri);

    boolean isCardsList(final Uri uri);

    boolean isChangePassword(final Uri uri);

    boolean isVoucherAddRequire(final Uri uri);

    /**
     * Check if uri is able to be handled by {@link UriActions#openCompaniesList}
     *
     * @param uri to check
     * @return true if is able to be opened by {@link UriActions#openCompaniesList},
     * false otherwise
     */
    boolean isCompaniesList(final Uri uri);

    boolean isOrdersList(final Uri uri);

    boolean isProduct(final Uri uri);

    boolean isOrderDetails(final Uri uri);

    boolean isVouchersList(final Uri uri);

    boolean isPromotion(final Uri uri);

    boolean isLanding(final Uri uri);
}
