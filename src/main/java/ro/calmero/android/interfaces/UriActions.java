/*
 * Navigation contract with one method for each destination the app can open. Every method takes an
 * Android Context, and most also take a Bundle carrying that destination's parameters. The
 * contract declares no return values, so callers get no result back from an open request.
 */
package ro.calmero.android.interfaces;

import android.content.Context;
import android.os.Bundle;

public interface UriActions {

    /**
     * A separate variant from openWebviewUrl, named for authentication checks before the page
     * loads.
     */
    void openWebViewUrlWithAuthChecks(final Context context, Bundle bundle);

    void openAddReview(final Context context, Bundle bundle);

    void openForgetPassword(final Context context, Bundle bundle);

    void openPickUpPointInfo(final Context context, Bundle bundle);

    void openWebviewUrl(final Context context, Bundle bundle);

    void openLogin(final Context context, Bundle params);

    void openRegister(final Context context, Bundle params);

    void openListing(final Context context, Bundle bundle);

    void openCompareScreen(final Context context, Bundle bundle);

    void openRecViewMore(final Context context, Bundle bundle);

    /**
     * Takes no Bundle, so the home screen opens without caller-supplied parameters. openSearch,
     * openUpgrade, openPhoneValidation and openMFASettings are declared the same way.
     */
    void openHome(final Context context);

    void openMenu(final Context context, Bundle bundle);

    void openGeniusCampaign(final Context context, Bundle bundle);

    void openGeniusFamily(final Context context, Bundle bundle);

    void openFavorites(final Context context, Bundle bundle);

    void openBf(final Context context, Bundle bundle);

    void openCart(final Context context, Bundle bundle);

    void openNavigation(final Context context, Bundle bundle);

    void openSearch(final Context context);

    void openProductResealed(final Context context, Bundle bundle);

    void openWarrantiesList(final Context context, Bundle bundle);

    /**
     * The caller passes openedFromOtherApp as a separate flag, outside the Bundle.
     */
    void openVoucherDetails(final Context context, Bundle bundle, boolean openedFromOtherApp);

    /**
     * The voucher id travels as its own argument, alongside the Bundle.
     */
    void addAndOpenVoucherDetails(final Context context, Bundle bundle, final String voucherId);

    void openAccountNotifications(final Context context, Bundle bundle);

    void openAddressesList(final Context context, Bundle bundle);

    void openCardsList(final Context context, Bundle bundle);

    void openChangePassword(final Context context, Bundle bundle);

    void openVouchersList(final Context context, Bundle bundle);

    void openSupermarketUrl(final Context context, Bundle bundle);

    void openCompaniesList(final Context context, Bundle bundle);

    /**
     * Open product details screen.
     *
     * @param context Context
     * @param bundle  Intent params
     */
    void openProduct(final Context context, final Bundle bundle);

    void openProductFamily(final Context context, final Bundle bundle);

    void openPromotion(final Context context, Bundle bundle);

    void openOrderDetails(final Context context, Bundle bundle);

    void openOrdersList(final Context context, Bundle bundle);

    void openMyAccount(final Context context, Bundle bundle);

    void openUpgrade(final Context context);

    void openPhoneValidation(final Context context);

    void openVisualSearch(final Context context, Bundle bundle);

    void openQROrderDetails(final Context context, Bundle bundle);

    void openCustomerInboxFromHome(final Context context, Bundle bundle);

    void openTgtRec(final Context context, Bundle bundle);

    void openConversationActivity(final Context context, Bundle bundle);

    void openMyReviewsScreen(final Context context, Bundle bundle);

    /**
     * Approving through MFA takes a Bundle, while openMFASettings takes only a Context.
     */
    void openMFAApproveFlow(final Context context, Bundle bundle);

    void openPublicFavoriteList(final Context context, Bundle bundle);

    void openMFASettings(Context context);

    void openTgtListingProducts(final Context context, Bundle bundle);

    void openBuyAgain(final Context context, Bundle bundle);

    void openLanding(final Context context, Bundle bundle);

    void openBlackout(final Context context, Bundle bundle);

    void openExternal(final Context context, Bundle bundle);

    void redirectUrl(final Context context, Bundle bundle);

    /**
     * The parameter name says the caller is expected to have filled the Bundle already.
     */
    void openLabelCampaign(final Context context, Bundle bundlePopulated);
}
