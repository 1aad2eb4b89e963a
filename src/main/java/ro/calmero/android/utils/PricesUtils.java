/*
 * Turns a product's price into text for display, either by filling the old-price, new-price,
 * decimal, currency, prefix and suffix views of a ViewHolder, or by building SpannableStrings
 * where the decimals are shrunk and raised. The ViewHolder path runs setCustomLanguagePrice first.
 * For the Hungary build it rounds the price to whole units and writes it back into the offer or
 * its first bundle. It then calls setPrice, which fetches the price again and fills the views. The
 * spannable builders split a two-decimal formatting of the amount into integer and decimal parts
 * and drop the decimals for Hungary. The remaining helpers give currency fallbacks from string
 * resources and test for free or valid prices.
 */
package ro.calmero.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.extensions.ProductUtilsKt;
import ro.calmero.android.cleancode.app.EmagAppVersion;
import ro.calmero.android.holders.Currency;
import ro.calmero.android.holders.Price;
import ro.calmero.android.holders.Product;
import ro.calmero.android.x_base.ViewHolder;

public class PricesUtils {
    private static final String LOG_TAG = "PricesUtils";

    /**
     * Draws the old price only when ProductUtils.shouldDisplayOldPrice allows it. It passes -1 for
     * recentAna, so setPrice leaves the price colours as they already are.
     */
    public static void setCustomLanguagePrice(ViewHolder myViewHolder, Product item) {
        setCustomLanguagePrice(myViewHolder, item, ProductUtils.shouldDisplayOldPrice(item), -1);
    }

    /**
     * recentAna picks the colour of the new price in setPrice: 1 and 0 select two fixed colours,
     * and any other value keeps the colours already set. A null item or a null price is logged and
     * nothing is drawn.
     */
    public static void setCustomLanguagePrice(ViewHolder myViewHolder, Product item, boolean drawRedLine, int recentAna) {
        if (item == null) {
            LogUtils.LOGE(LOG_TAG, "Could not set price from a null item");
            return;
        }

        Price price = ProductUtilsKt.getPriceWithBundle(item.getOffer());

        if (price == null) {
            LogUtils.LOGE(LOG_TAG, "Could not set price from a null item");
            return;
        }

        // Only the Hungary build changes the price here; every other build passes it to setPrice
        // unchanged.
        switch (ConstantsApi.CURRENT_VERSION_TYPE) {
            case Hungary:
                // Don't use decimals for prices in Hungary
                if (drawRedLine) {
                    // Rounding happens before setPrice formats the value, so 1499.6 becomes 1500.0
                    // and only the integer part is seen, because the decimal views are hidden.
                    price.setInitial(Math.round(price.getInitial()));
                    myViewHolder.getTextView(R.id.txt_old_price_dec).setVisibility(View.GONE);
                }

                price.setCurrent(Math.round(price.getCurrent()));
                myViewHolder.getTextView(R.id.txt_new_price_dec).setVisibility(View.GONE);

                // Store the rounded price back where it was taken from
                if (ProductUtilsKt.getHasBundleFirst(item)) {
                    // setPrice does not receive this price but fetches it again from the offer
                    // with getPriceWithBundle, so the rounded copy is stored on the offer first.
                    item.getOffer().getBundleFirst().setPrice(price);
                } else {
                    item.getOffer().setPrice(price);
                }
                break;
            default:
                break;
        }

        setPrice(myViewHolder, item, drawRedLine, recentAna);
    }

    /**
     * Fills the holder's price views from the offer's price, drawing the old price and its
     * strike-through only when drawRedLine is set. txt_new_price_prod, txt_new_price_dec and
     * txt_new_price_currency are dereferenced without checks, so the layout must have them.
     * layout_complet_old_price, txt_prefix and txt_suffix may be missing.
     */
    private static void setPrice(ViewHolder myViewHolder, Product item, boolean drawRedLine, int recentAna) {
        Price priceWithBundleFirst = ProductUtilsKt.getPriceWithBundle(item.getOffer());
        String[] newPriceArray;

        if (myViewHolder.get(R.id.layout_complet_old_price) != null) {
            // The old-price block shows only when the initial price is larger than the current
            // one. For example, initial 120 with current 99 shows it, while equal prices hide it.
            // Hiding uses INVISIBLE rather than GONE, so the block keeps its space.
            if (drawRedLine && priceWithBundleFirst.getInitial() > priceWithBundleFirst.getCurrent()) {
                myViewHolder.get(R.id.layout_complet_old_price).setVisibility(View.VISIBLE);
            } else {
                myViewHolder.get(R.id.layout_complet_old_price).setVisibility(View.INVISIBLE);
            }
        }

        if (drawRedLine) {
            // Locale.US makes the separator a dot, so 120.5 formats as "120.50" and splits into
            // "120" and "50". The integer part then goes through Utils.formatIntegerPrice.
            String newPrice = String.format(Locale.US, "%.2f", priceWithBundleFirst.getInitial());
            newPriceArray = newPrice.split("\\.");
            myViewHolder.getTextView(R.id.txt_old_price_prod).setText(
                    Utils.formatIntegerPrice(newPriceArray[0]));
            // The strike-through flag is ORed into the existing paint flags so other flags on the
            // view survive. The integer, decimal and currency views of the old price are each
            // struck.
            myViewHolder.getTextView(R.id.txt_old_price_prod).setPaintFlags(
                    myViewHolder.getTextView(R.id.txt_old_price_prod).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            myViewHolder.getTextView(R.id.txt_old_price_dec).setPaintFlags(
                    myViewHolder.getTextView(R.id.txt_old_price_dec).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Decimals are normalised to two digits: a single digit gets a trailing zero, and
            // three or more are cut to the first two.
            if (newPriceArray.length > 1 && newPriceArray[1].length() == 1) {
                myViewHolder.getTextView(R.id.txt_old_price_dec).setText(newPriceArray[1] + "0");
            } else if (newPriceArray.length > 1 && newPriceArray[1].length() > 2) {
                myViewHolder.getTextView(R.id.txt_old_price_dec).setText(newPriceArray[1].substring(0, 2));
            } else if (newPriceArray.length > 1 && newPriceArray[1].length() == 2) {
                myViewHolder.getTextView(R.id.txt_old_price_dec).setText(newPriceArray[1]);
            }

            // The old currency text is set only when the price has a currency name; otherwise the
            // view keeps its previous text.
            if (priceWithBundleFirst.getCurrency() != null && priceWithBundleFirst.getCurrency().getName() != null) {
                myViewHolder.getTextView(R.id.txt_old_price_currency).setText(priceWithBundleFirst.getCurrency().getName().getDisplay());
                myViewHolder.getTextView(R.id.txt_old_price_currency).setPaintFlags(
                        myViewHolder.getTextView(R.id.txt_old_price_currency).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // Same two-decimal split as for the old price; for example, 99.9 gives "99" and "90".
        final String newPrice = String.format(Locale.US, "%.2f", priceWithBundleFirst.getCurrent());
        newPriceArray = newPrice.split("\\.");

        myViewHolder.getTextView(R.id.txt_new_price_prod).setText(Utils.formatIntegerPrice(newPriceArray[0]));

        if (newPriceArray[1].length() == 1) {
            myViewHolder.getTextView(R.id.txt_new_price_dec).setText(newPriceArray[1] + "0");
        } else if (newPriceArray[1].length() > 2) {
            myViewHolder.getTextView(R.id.txt_new_price_dec).setText(newPriceArray[1].substring(0, 2));
        } else if (newPriceArray[1].length() == 2) {
            myViewHolder.getTextView(R.id.txt_new_price_dec).setText(newPriceArray[1]);
        }

        final TextView txtPrefix = myViewHolder.getTextView(R.id.txt_prefix);
        final TextView txtSuffix = myViewHolder.getTextView(R.id.txt_suffix);

        // Prefix and suffix replace the currency view only when both views exist and the price
        // carries both strings; the currency view then becomes GONE. Otherwise the currency name
        // is shown. When there is no name either, the currency view is left as it was.
        if (txtPrefix != null && txtSuffix != null && priceWithBundleFirst.getPrefix() != null && priceWithBundleFirst.getSuffix() != null) {
            // A prefix of a single space is treated as "no prefix", and the view is cleared.
            if (!priceWithBundleFirst.getPrefix().equals(" ")) {
                txtPrefix.setText(priceWithBundleFirst.getPrefix());
            } else {
                txtPrefix.setText("");
            }

            txtSuffix.setText(priceWithBundleFirst.getSuffix());

            myViewHolder.getTextView(R.id.txt_new_price_currency).setVisibility(View.GONE);
        } else if (priceWithBundleFirst.getCurrency() != null && priceWithBundleFirst.getCurrency().getName() != null) {
            myViewHolder.getTextView(R.id.txt_new_price_currency).setVisibility(View.VISIBLE);
            myViewHolder.getTextView(R.id.txt_new_price_currency).setText(priceWithBundleFirst.getCurrency().getName().getDisplay());
        }

        // A value of 1 paints the new price parts with #777777 and 0 paints them with #f0280a. Any
        // other value, such as the -1 from the short overload, leaves the colours unchanged.
        if (recentAna == 1) {
            myViewHolder.getTextView(R.id.txt_new_price_prod).setTextColor(Color.parseColor("#777777"));
            myViewHolder.getTextView(R.id.txt_new_price_dec).setTextColor(Color.parseColor("#777777"));
            // txtPrefix and txtSuffix may be null in layouts without them.
            if (txtPrefix != null) txtPrefix.setTextColor(Color.parseColor("#777777"));
            if (txtSuffix != null) txtSuffix.setTextColor(Color.parseColor("#777777"));
            myViewHolder.getTextView(R.id.txt_new_price_currency).setTextColor(Color.parseColor("#777777"));
        } else if (recentAna == 0) {
            myViewHolder.getTextView(R.id.txt_new_price_prod).setTextColor(Color.parseColor("#f0280a"));
            myViewHolder.getTextView(R.id.txt_new_price_dec).setTextColor(Color.parseColor("#f0280a"));
            if (txtPrefix != null) txtPrefix.setTextColor(Color.parseColor("#f0280a"));
            if (txtSuffix != null) txtSuffix.setTextColor(Color.parseColor("#f0280a"));
            myViewHolder.getTextView(R.id.txt_new_price_currency).setTextColor(Color.parseColor("#f0280a"));
        }
    }

    /**
     * True for any price that NumberUtils.isNegative does not report as negative.
     */
    public static boolean isValidPrice(double price) {
        return !NumberUtils.isNegative(price);
    }

    public static SpannableString setCustomLanguagePrice(double price, String currency) {
        return setCustomLanguagePrice(price, currency, false);
    }

    public static SpannableString setCustomLanguagePrice(double price, String currency, boolean isRedline) {
        return buildSpannableStringPrice(price, currency, isRedline);
    }

    /**
     * Defaults used: no prefix or suffix, strike-through when isRedline is set, and the currency
     * at the same size as the integer part.
     */
    public static SpannableString buildSpannableStringPrice(double price, String currency, boolean isRedline) {
        return buildSpannableStringPrice(price, currency, isRedline, null, null, true, false);
    }

    /**
     * Builds prefix + integer + decimals + space + currency + suffix, with the decimals shrunk to
     * 0.65 and raised. With shouldHaveDifferentSizePreffixSuffix and no red line, the prefix and
     * everything from the currency on are shrunk to 0.75. A struck red line drops the prefix and
     * strikes the whole text.
     */
    public static SpannableString buildSpannableStringPrice(double price, String currency, boolean isRedline,
                                                            String prefix, String suffix, boolean shouldStrikeOldPrice,
                                                            boolean shouldHaveDifferentSizePreffixSuffix) {

        // A non-blank prefix is trimmed and followed by one space, so " from " becomes "from ",
        // and a blank or null prefix becomes empty. The suffix is trimmed, or empty when null.
        prefix = prefix != null && !prefix.trim().isEmpty() ? prefix.trim() + " " : "";
        suffix = suffix != null ? suffix.trim() : "";
        prefix = (isRedline && shouldStrikeOldPrice) ? "" : prefix;
        // A null Locale means no localisation, so the separator is a dot and the split below
        // yields the integer and decimal digits.
        String string = String.format((Locale) null,"%.2f", price);
        String[] newPriceArray = string.split("\\.");

        if (newPriceArray.length == 0) {
            return new SpannableString("");
        }

        String priceIntegerPart = Utils.formatIntegerPrice(newPriceArray[0]);
        String decimalPart;

        // Do not show decimals for Hungary prices
        if (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary) {
            decimalPart = "";
        } else {
            // Decimals are padded or cut to two digits; "%.2f" already gives two, so "1234.50"
            // keeps "50".
            decimalPart = !TextUtils.isEmpty(newPriceArray[1]) ? StringUtils.rightPad(newPriceArray[1], 2, '0') : "00";
            decimalPart = newPriceArray[1].length() > 2 ? newPriceArray[1].substring(0, 2) : decimalPart;
        }

        // Without separate sizing the suffix gets a leading space; with it the suffix follows the
        // currency directly.
        suffix = shouldHaveDifferentSizePreffixSuffix ? suffix : " " + suffix;
        // Worked example: prefix "from " plus an integer part of 5 characters and decimals "50"
        // puts the decimal span from 10 to 12. In the Hungary build decimalPart is empty, so both
        // spans are empty and nothing is raised.
        int startIndexDec = prefix.length() + priceIntegerPart.length();
        int endIndexDec = startIndexDec + decimalPart.length();

        // A null currency becomes empty, so the concatenation below never shows the text "null".
        currency = TextUtils.isEmpty(currency) ? "" : currency;

        final String priceString = prefix + priceIntegerPart + decimalPart + " " + currency + suffix;
        final SpannableString priceSpannable = new SpannableString(priceString);

        priceSpannable.setSpan(new RelativeSizeSpan(0.65f), startIndexDec, endIndexDec, 0);
        priceSpannable.setSpan(new SuperscriptSpan(), startIndexDec, endIndexDec, 0);

        //We want the currency and suffix/prefix has to be small if is not redline and have different size
        if (!isRedline && shouldHaveDifferentSizePreffixSuffix) {
            //prefix
            priceSpannable.setSpan(new RelativeSizeSpan(0.75f), 0, prefix.length(), 0);
            //currency and suffix
            priceSpannable.setSpan(new RelativeSizeSpan(0.75f), endIndexDec,
                    prefix.length() + priceIntegerPart.length() + decimalPart.length() + currency.length()
                            + suffix.length() + " ".length(), 0);
        }

        // The strike covers the whole text, currency and suffix included; the prefix was already
        // emptied for this case at the top.
        if (isRedline && shouldStrikeOldPrice) {
            priceSpannable.setSpan(new StrikethroughSpan(), 0, priceSpannable.length(), 0);
        }

        return priceSpannable;
    }

    public static CharSequence buildSpannablePrice(double price) {
        return buildSpannablePrice(price, true);
    }

    /**
     * Produces the integer part plus 0.65-size raised decimals, with no currency, prefix or
     * suffix. In the Hungary build, or when shouldDisplayDecimals is false, the decimals are
     * dropped and both spans are empty. So 15.99 then gives only the formatted "15".
     */
    public static CharSequence buildSpannablePrice(double price, boolean shouldDisplayDecimals) {
        String string = String.format((Locale) null,"%.2f", price);
        String[] newPriceArray = string.split("\\.");

        if (newPriceArray.length == 0) {
            return new SpannableString("");
        }

        String priceIntegerPart = Utils.formatIntegerPrice(newPriceArray[0]);
        String decimalPart = "";

        if (ConstantsApi.CURRENT_VERSION_TYPE != EmagAppVersion.Hungary && shouldDisplayDecimals) {
            decimalPart = !TextUtils.isEmpty(newPriceArray[1]) ? StringUtils.rightPad(newPriceArray[1], 2, '0') : "00";
            decimalPart = newPriceArray[1].length() > 2 ? newPriceArray[1].substring(0, 2) : decimalPart;
        }

        final String priceString = priceIntegerPart + decimalPart;
        final SpannableString priceSpannable = new SpannableString(priceString);

        priceSpannable.setSpan(new RelativeSizeSpan(0.65f), priceIntegerPart.length(), priceIntegerPart.length() + decimalPart.length(), 0);
        priceSpannable.setSpan(new SuperscriptSpan(), priceIntegerPart.length(), priceIntegerPart.length() + decimalPart.length(), 0);

        return priceSpannable;
    }

    /**
     * String.valueOf gives "12.0" for 12, and the trailing ".0" is cut to "12", while 12.5 stays
     * "12.5". No rounding is done. A zero price returns the gratuit_lower_caps string instead of
     * an amount.
     */
    public static String getPriceWithCurrencyTextUsing(Context ctx, double price) {
        String textPrice = String.valueOf(price);
        if (textPrice.endsWith(".0")) {
            textPrice = textPrice.substring(0, textPrice.length() - (".0".length()));
        }

        if (PricesUtils.isFree(price)) {
            return ctx.getResources().getString(R.string.gratuit_lower_caps);
        } else {
            return textPrice + " " + ctx.getString(R.string.currency);
        }
    }

    /**
     * Falls back to the R.string.currency text when the name is null or empty.
     */
    @Deprecated
    public static String getNonNullCurrencyName(Context ctx, String name) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        return getLocalStringForCurrencyName(ctx);
    }

    @Deprecated
    public static String getLocalStringForCurrencyName(Context ctx) {
        return ctx.getString(R.string.currency);
    }

    /**
     * Falls back to the R.string.currency_code text when the code is null or empty.
     */
    @Deprecated
    public static String getNonNullCurrencyCode(Context ctx, String code) {
        if (!TextUtils.isEmpty(code)) {
            return code;
        }

        return getLocalStringForCurrencyCode(ctx);
    }

    /**
     * The two fallbacks differ. A missing currency or name gives the currency_code string. A
     * present name with an empty display text goes through the String overload and gives the
     * currency string.
     */
    @Deprecated
    public static String getNonNullCurrencyName(Context ctx, Currency currency) {
        if (currency == null || currency.getName() == null) {
            return getLocalStringForCurrencyCode(ctx);
        }

        return getNonNullCurrencyName(ctx, currency.getName().getDisplay());
    }

    /**
     * Same fallbacks as the Currency overload above, but reads the name's default text instead of
     * its display text.
     */
    @Deprecated
    public static String getNonNullCurrencyDefault(Context ctx, Currency currency) {
        if (currency == null || currency.getName() == null) {
            return getLocalStringForCurrencyCode(ctx);
        }

        return getNonNullCurrencyName(ctx, currency.getName().getDefault());
    }

    @Deprecated
    private static String getLocalStringForCurrencyCode(Context ctx) {
        return ctx.getString(R.string.currency_code);
    }

    /**
     * Exact comparison, so only 0.0 and -0.0 count as free; 0.001 does not.
     */
    public static boolean isFree(double price) {
        return price == 0;
    }
}
