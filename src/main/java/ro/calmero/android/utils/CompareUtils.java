package ro.calmero.android.utils;

import android.content.Context;

import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode.product.util.ImageSizeParamUtilKt;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigKeys;
import ro.calmero.android.controllers.CompareController;
import ro.calmero.android.holders.Category;
import ro.calmero.android.holders.Product;

/**
 * Helpers for the two-product compare screens.
 */
public final class CompareUtils {

    private CompareUtils() {
    }

    /**
     * Compare is offered while the remote config's compare button switch is on.
     */
    public static boolean shouldEnableCompare(Context context) {
        return RemoteConfigInjection.provideRemoteConfigAdapter()
                .getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_COMPARE_BUTTON_ON_FASHION_ENABLED);
    }

    /**
     * A product is greyed out when a product of another category already waits to be compared,
     * since only products of one category can be compared.
     */
    public static boolean shouldMakeBlackAndWhite(Context context, Product product) {
        Category existingCategory = CompareController.getInstance(context).getExistingCategory();
        if (existingCategory == null || product == null) {
            return false;
        }
        return product.getCategory() == null || product.getCategory().getId() != existingCategory.getId();
    }

    /**
     * The image sizes to ask the server for, fitted to the screen width.
     */
    public static String getImageSize(Context context) {
        return ImageSizeParamUtilKt.getImageSizesForProduct(Utils.getScreenWidth(context));
    }
}
