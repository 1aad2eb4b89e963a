/*
 * Builds a bundle's display title as styled text, joining its product names behind a red prefix.
 */
package ro.calmero.android.utils;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import ro.calmero.android.R;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.bundles.BundleFirst;
import ro.calmero.android.utils.objects.SimpleSpanBuilder;

public class BundlesUtils {
    private BundlesUtils() {
    }

    public static CharSequence buildBundlesTitle(Context ctx, BundleFirst bundleData) {
        List<Product> items;
        // No items means no title: null is returned, not empty text.
        if ((items = bundleData.getItems()) == null || items.size() == 0)
            return null;

        boolean metro = bundleData.getFlags() != null && bundleData.getFlags().getDisplayAsMetro();
        int multiplier = bundleData.getMultiplier();

        // The count prefix shows only for metro bundles above one, e.g. multiplier 3 gives "3x ",
        // while 1 gives nothing.
        String mult = metro && multiplier > 1 ? multiplier + "x " : "";

        SimpleSpanBuilder builder = new SimpleSpanBuilder();
        for (Product prod : items) {

            // The builder is empty only before the first product, so the prefix, or the
            // bundle_and_promo string when it is blank, goes first and later names get " + ".
            if (builder.length() == 0)
                //append first product
                builder.append(
                        (StringUtils.isBlank(bundleData.getPrefix()) ? ctx.getString(R.string.bundle_and_promo) : bundleData.getPrefix()) + ": ",
                        new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.emag_red)));
            else
                builder.append(" + ");

            builder.append(mult)
                    .append(prod.getName());

            // Metro bundles name only their first product, so items A and B with multiplier 3 end
            // as "3x A".
            if (metro)
                break;
        }

        return builder.build();
    }
}
