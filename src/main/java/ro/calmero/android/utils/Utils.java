package ro.calmero.android.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Hours;

import ro.calmero.android.R;
import ro.calmero.android.activities.WebViewActivity;
import ro.calmero.android.cleancode._common.extensions.ImageExtensionsKt;
import ro.calmero.android.cleancode._common.utils.Predicate;
import ro.calmero.android.cleancode._common.utils.VoidRestApiCallback;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.cleancode.product.util.ProductImageUtil;
import ro.calmero.android.deeplinks.DeepLinkHandler;
import ro.calmero.android.holders.ARGB;
import ro.calmero.android.holders.BannerGoto;
import ro.calmero.android.holders.Image;
import ro.calmero.android.holders.ImageGallery;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.PaymentListTokensResponse;
import ro.calmero.android.responses.UserTokensResponse;
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData;

public class Utils {

    public final static int ProductAvailable = 0;
    public final static int ProductUnavailable = 1;
    public final static int ProductDefaultAvailability = -1;

    public final static int DEFAULT_BF_PROMO_ID = 0;
    public final static int CACHE_FORMS_FIELDS_HOURS_LIMIT = 12;

    private static final String PDF_EXTENSION = ".pdf";
    private static final String REGEX_TO_CHECK_FOR_INTEGER = ".*?(\\d+).*";
    private static final String NO_CONTEXT = "no_context";
    private final static String TAG = "Utils";

    public static String getContextName(Context ctx) {
        // Unwraps nested wrappers until an Activity is found; a non-wrapper base context, or null,
        // ends the loop and yields NO_CONTEXT.
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return ctx.getClass().getSimpleName();
            }
            ContextWrapper ctx_wrapper = (ContextWrapper) ctx;
            ctx = ctx_wrapper.getBaseContext();
        }
        return NO_CONTEXT;
    }

    /**
     * Counts whole hours only, truncated; a future timestamp gives a negative value.
     */
    public static int hoursPassedSinceThen(long then) {
        return Hours.hoursBetween(new DateTime(then), DateTime.now()).getHours();
    }

    public static void changeColorOf(Drawable drawable, int R, int G, int B) {
        // SRC_IN keeps the drawable's alpha shape and replaces its color with the solid one.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.rgb(R, G, B), PorterDuff.Mode.SRC_IN);
        drawable.setColorFilter(filter);
    }

    /**
     * Creates a ColorFilter with the provided RGB integer values.
     */
    private static ColorFilter getColorFilterMatrixFrom(final int red, final int green, final int blue) {

        // Each color row has zero weights and only a constant offset, so every pixel gets exactly
        // this RGB while its own alpha is kept; offsets are in the 0..255 range.
        float[] matrix = { 0, 0, 0, 0, red, // RED
                0, 0, 0, 0, green, // GREEN
                0, 0, 0, 0, blue, // BLUE
                0, 0, 0, 1, 0 }; // ALPHA

        return new ColorMatrixColorFilter(matrix);

    }

    /**
     * Change the color of a drawable with the specified ColorFilter makeup.
     * 
     * @see #getColorFilterMatrixFrom(int, int, int)
     */
    public static void setColorFilter(final Drawable drawable, int R, int G, int B) {

        ColorFilter filter = getColorFilterMatrixFrom(R, G, B);
        drawable.setColorFilter(filter);
    }

    /**
     * Clears the colorFilter of the provided drawable.
     */
    public static void resetBadgeColor(final Drawable drawable) {

        drawable.clearColorFilter();
    }

    public static String encodeToBase64(final Bitmap bitmap, final int bitmapQuality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, bitmapQuality, baos);
        byte[] imageBytes = baos.toByteArray();
        // DEFAULT inserts line breaks every 76 characters, which the result keeps.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    public static String encodeToBase64(final Bitmap bitmap){
        return encodeToBase64(bitmap, 100);

    }

    /**
     * Get the best fit URL of an image based on its width.
     * <p>
     * This method will compute each resized image width and get the best fit one.
     */
    public static String getBestFitByWidthImageUrl(final Product product, final int limitList) {

        if(product == null || product.getImage() == null) {
            return null;
        }

        Iterator<Image> it = null;

        if(product.getImage().getResizedImages() != null) {
            it = product.getImage().getResizedImages().iterator();
        } else {
            return ImageExtensionsKt.getOriginal(product.getImage());
        }

        Image i = null;
        // Starting at limitList means an image must give a difference below limitList, i.e. a
        // width above 0, to be chosen; if none does, url stays null.
        int width = limitList; // will compare this width with each resized image list
        String url = null;

        while(it.hasNext()){

            i = it.next();

            // if image size is null, its the original url
            if(i.getSize() == null) {
                url = ImageExtensionsKt.getNormalizedUrl(i);
                break;
            }

            // extract the numeric width from the size attribute
            final int imageToProductWidthDifference = limitList - Integer.parseInt(i.getSize().replaceFirst(REGEX_TO_CHECK_FOR_INTEGER, "$1"));
            // Keeps the smallest difference seen, so the widest image not wider than limitList
            // wins; once a resized width exceeds limitList the difference goes negative and that
            // larger image wins instead, e.g. 360 against 300 gives -60.
            if(width > imageToProductWidthDifference){

                width = imageToProductWidthDifference;
                url =  ImageExtensionsKt.getNormalizedUrl(i);
            }
        }

        return url;
    }

    /**
     * The url of the resized image closest to the given width, or null when there are no images.
     */
    public static String getMostAccurateImage(final ImageGallery images, final int width) {
        return images != null ? ProductImageUtil.getClosestImageToWidth(images, width) : null;
    }

    public static String getBestFitByWidthImageUrlForHeroProduct(final Product product, final int limitList) {

        if(product == null || product.getHeroImage() == null) {
            return null;
        }

        Iterator<Image> it = null;

        if(product.getHeroImage().getResizedImages() != null) {
            it = product.getHeroImage().getResizedImages().iterator();
        } else {
            // The fallback reads the hero image's original, and is reached when the
            // hero image has no resized list.
            return ImageExtensionsKt.getOriginal(product.getHeroImage());
        }

        Image i = null;
        int width = limitList; // will compare this width with each resized heroImage list
        String url = null;

        while(it.hasNext()){

            i = it.next();

            // if heroImage size is null, its the original url
            if(i.getSize() == null) {
                url = ImageExtensionsKt.getNormalizedUrl(i);
                break;
            }

            // extract the numeric width from the size attribute
            final int imageToProductWidthDifference = limitList - Integer.parseInt(i.getSize().replaceFirst(REGEX_TO_CHECK_FOR_INTEGER, "$1"));
            if(width > imageToProductWidthDifference){

                width = imageToProductWidthDifference;
                url =  ImageExtensionsKt.getNormalizedUrl(i);
            }
        }

        return url;
    }

    /**
     * Get the screen width of the activity/application
     *
     * @param ctx current context
     * @return the screen width as integer
     */
    public static int getScreenWidth(Context ctx) {

        Display display;
        if(ctx instanceof Activity) {
            display = ((Activity) ctx).getWindowManager().getDefaultDisplay();
        } else {
            String windowService= Context.WINDOW_SERVICE;
            WindowManager wm = (WindowManager) ctx.getSystemService(windowService);
            display = wm.getDefaultDisplay();
        }
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static String formatIntegerPrice(String integer) {

        // Grouping separator '.' and decimal ',' give e.g. "1234567" as "1.234.567"; a non-numeric
        // string throws NumberFormatException.
        DecimalFormat df = new DecimalFormat();
        DecimalFormatSymbols sym = new DecimalFormatSymbols();
        sym.setDecimalSeparator(',');
        sym.setGroupingSeparator('.');
        df.setDecimalFormatSymbols(sym);
        return df.format(Double.parseDouble(integer));
    }

    /**
     * Opens the given url in the WebViewActivity.
     */
    public static void openUrlInWebview(Context ctx, final String url) {
        Intent intent = new Intent(ctx, WebViewActivity.class);
        intent.putExtra("next", url);
        ctx.startActivity(intent);
        if (ctx instanceof Activity) {
            ((Activity) ctx).overridePendingTransition(R.anim.trans_bottom_in,  R.anim.no_anim);
        }
    }

    /**
     * Helper method that creates the ref parameter, given the screen name, product id and counter.
     *
     * @param screenName Name of the screen that calls this
     * @param productId Product id
     * @param counter Warranty position index within the array
     */
    public static String buildWarrantyPushStatsRef(String screenName, String productId, int counter) {

        // The counter is zero-based, so position 0 becomes "g1", e.g. ("cart", "42", 0) gives
        // "ew_cart_42_g1".
        return String.format("ew_%1$s_%2$s_%3$s", screenName, productId, "g" + (counter + 1));
    }


    /**
     * Convert DP to pixels considering the dpi of the display.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density, so 10dp on a 480 dpi screen gives 30px.
        return dp * (metrics.densityDpi / 160f);
    }


    public static long getUserIdFromTokens(final String tokens) {

        UserTokensResponse tokensResponse = decodeAndDeserializeUserTokens(tokens);
        // 0 stands for no user id whenever the tokens are blank or cannot be decoded.
        return tokensResponse != null ? tokensResponse.getUserId() : 0;
    }

    public static String getUserKeyFromTokens(final String tokens){

        UserTokensResponse tokensResponse = decodeAndDeserializeUserTokens(tokens);
        return tokensResponse != null ? tokensResponse.getUserKey() : null;
    }

    private static UserTokensResponse decodeAndDeserializeUserTokens(final String tokens) {

        if(Strings.isBlank(tokens)) {
            return null;
        }

        try {
            // The token is Base64-encoded JSON; malformed Base64 or JSON is caught below and
            // yields null.
            byte[] data = Base64.decode(tokens, Base64.DEFAULT);
            String text = new String(data, "UTF-8");

            GsonBuilder builder = new GsonBuilder();
            // Longs are written as strings; this policy only affects serialization, so parsing
            // here is unchanged by it.
            builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
            Gson gson = builder.create();

            return gson.fromJson(text, UserTokensResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Settings.Global needs API 17; the lint check is suppressed here.
     */
    @SuppressLint("NewApi")
    public static boolean isDoNotKeepActivitiesEnabled(final Context ctx) {

        // A value of 1 means the developer option that destroys every activity on leave is on;
        // absent setting counts as off.
        return Settings.Global.getInt(ctx.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1;
    }

    public static boolean isLowOnMemory(final Context context) {

        try {
            ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            return memInfo.lowMemory;
        } catch (Exception e) {
           return false;
        }
    }

    public static void sendEventToPushStats(String eventRef, String referer) {

        NetworkBaseInjection.provideApiService().pushStatsNotifications(referer, eventRef, new VoidRestApiCallback(), true);
    }

    /**
     * Ensures we're on a background thread.
     *
     * @throws IllegalArgumentException
     *              when we're on the UI thread
     */
    public static void assertBackgroundThread() {

        if(!isOnBackgroundThread()) {
            // Throws IllegalArgumentException on the main thread rather than
            // IllegalStateException; callers catch that type.
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
    }


    public static boolean isOnMainThread() {
        // A thread without a looper returns null here and counts as a background thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }

    /**
     * @return the list itself, or an empty list when it is null, so it can be iterated at once
     */
    public static <T> List<T> emptyIfNull(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }

    public static <T> List<T> objectToArrayList(T obj) {
        List<T> arrayList = new ArrayList<>(1);
        arrayList.add(obj);
        return arrayList;
    }

    public static String getScreenNameFromIntent(Intent intent) {
        String screenName = null;
        if (intent != null && intent.getComponent() != null) {
            screenName = intent.getComponent().getClassName();
        }
        if (!Strings.isBlank(screenName)) {
            // We don't care about the full package path, eg. _common.controllers, we just want the final name
            String[] path = screenName.split("\\.");
            // split always returns at least one element for non-empty input, so the last segment
            // is the simple class name.
            screenName = (path.length > 0) ? path[path.length -1] : screenName;
        }
        return (screenName != null) ? screenName : "";
    }

    public static String getRefererFromIntents(Intent... intents) {
        String referer = null;
        // The first intent carrying a "referer" extra wins; null entries are skipped.
        for (Intent intent : intents) {
            if (intent != null && intent.getStringExtra("referer") != null) {
                referer = intent.getStringExtra("referer");
                break;
            }
        }
        return referer;
    }

    /**
     * Told when a text changed by animateTextChangeWithFade is shown.
     */
    public interface OnTextChangeAnimationEndListener {
        void onTextChangeAnimationEnd();
    }

    /**
     * Fades the text view out, puts the new text in and fades it back in; the listener, when
     * given, hears when the new text is fully shown.
     */
    public static void animateTextChangeWithFade(final TextView textView, final CharSequence text,
                                                 @Nullable final OnTextChangeAnimationEndListener listener) {
        final long halfDuration = textView.getResources().getInteger(android.R.integer.config_shortAnimTime);
        textView.animate().alpha(0f).setDuration(halfDuration).withEndAction(new Runnable() {
            @Override
            public void run() {
                textView.setText(text);
                textView.animate().alpha(1f).setDuration(halfDuration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onTextChangeAnimationEnd();
                        }
                    }
                });
            }
        });
    }

    /**
     * Whether the activity can still show something: it exists and is neither finishing nor
     * destroyed.
     */
    public static boolean canUseActivity(@Nullable final Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean checkPlayServicesAvailable(final Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isEmptyWithNullCheck(@Nullable final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Both a region and a locality are chosen, each with a real id.
     */
    public static boolean isValidLocation(@Nullable final Region region, @Nullable final Locality locality) {
        return region != null && locality != null && isValidId(region.getId()) && isValidId(locality.getId());
    }

    /**
     * Whether the user has at least one saved payment card; no answer counts as none.
     */
    public static boolean userHasCardsSaved(@Nullable final PaymentListTokensResponse response) {
        return response != null && !isEmptyWithNullCheck(response.getPaymentCardList());
    }

    /**
     * Draws the image in shades of grey, as toGrayScale does.
     */
    public static void setBlackAndWhite(@Nullable final ImageView imageView) {
        toGrayScale(imageView);
    }

    /**
     * An id the API hands out is positive; a missing or zero id is none.
     */
    public static boolean isValidId(@Nullable final Integer id) {
        return id != null && id > 0;
    }

    /**
     * Draws the image in shades of grey, e.g. for an item that is no longer available.
     */
    public static void toGrayScale(@Nullable final ImageView imageView) {
        if (imageView != null) {
            imageView.setColorFilter(getGrayScaleFilter());
        }
    }

    public static void toGrayScale(@Nullable final Drawable drawable) {
        if (drawable != null) {
            drawable.setColorFilter(getGrayScaleFilter());
        }
    }

    /**
     * Undoes toGrayScale.
     */
    public static void toColorScale(@Nullable final ImageView imageView) {
        if (imageView != null) {
            imageView.clearColorFilter();
        }
    }

    public static void toColorScale(@Nullable final Drawable drawable) {
        if (drawable != null) {
            drawable.clearColorFilter();
        }
    }

    private static ColorFilter getGrayScaleFilter() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * The url of the product image's resized version at the given position, or of the original
     * when there are not that many.
     */
    @Nullable
    public static String getImageUrlForProduct(@Nullable final Product product, final int resizedImageIndex) {
        if (product == null || product.getImage() == null) {
            return null;
        }
        List<Image> resizedImages = product.getImage().getResizedImages();
        if (resizedImages != null && resizedImageIndex >= 0 && resizedImageIndex < resizedImages.size()) {
            return ImageExtensionsKt.getNormalizedUrl(resizedImages.get(resizedImageIndex));
        }
        return ImageExtensionsKt.getOriginal(product.getImage());
    }

    /**
     * The first error message among the notifications, or null when there is none.
     */
    @Nullable
    public static Message getFirstErrorFromNotifications(@Nullable final Notifications notifications) {
        if (notifications == null || notifications.getError() == null || notifications.getError().isEmpty()) {
            return null;
        }
        return notifications.getError().get(0);
    }

    /**
     * The quantities 1 to maxQuantity a quantity picker offers.
     */
    public static List<Integer> buildQuantitiesIntegerArray(final int maxQuantity) {
        List<Integer> quantities = new ArrayList<>();
        for (int quantity = 1; quantity <= maxQuantity; quantity++) {
            quantities.add(quantity);
        }
        return quantities;
    }

    public static boolean isValidLoggedInUser(@Nullable final User user) {
        return user != null && !Strings.isBlank(user.getEmail());
    }

    /**
     * Catches Throwable, so even Errors thrown by close are swallowed.
     */
    public static void closeSilently(Closeable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        }
        catch (Throwable ignored) {
            // Ignored
        }
    }

    public static void startActivityIfPossibleFrom(Context ctx, Intent intent) {
        if (intent != null) {
            ctx.startActivity(intent);
        }
    }

    public static int createColorFrom(final ARGB color) {
        // Alpha arrives as a 0..1 ratio and is scaled, while red, green and blue are passed as
        // 0..255 values.
        return Color.argb(getColorSpaceRangeValueFrom(color.getAlpha()), color.getR(), color.getG(), color.getB());
    }

    public static boolean handleDeeplink(Context ctx, BannerGoto goTo, String position) {
        // An empty deep link short-circuits to false without touching the handler.
        return !Strings.isBlank(goTo.getDeepLink()) &&
                DeepLinkHandler.INSTANCE.open(ctx, goTo.getDeepLink(),
                false,
                null,
                BannerTrackingData.create(goTo.getUrl(), position),
                goTo.getUrl(),
                null,false,null);
    }

    public static boolean equalsWithNullCheck(Object objA, Object objB) {
        // Two nulls compare equal; the reference check also covers the same instance.
        return objA == objB || (objA != null && objA.equals(objB));
    }

    public static PopupMenu getContextualMenuForEdit(View v) {
        PopupMenu menu = new PopupMenu(v.getContext(), v);
        menu.getMenu().clear();
        menu.inflate(R.menu.menu_edit_delete);
        // Reuses the edit/delete menu with its remove item hidden, leaving only edit.
        menu.getMenu().findItem(R.id.action_remove).setVisible(false);

        return menu;
    }

    public static PopupMenu getContextualMenuForEditDelete(View v) {
        PopupMenu menu = new PopupMenu(v.getContext(), v);
        menu.getMenu().clear();
        menu.inflate(R.menu.menu_edit_delete);

        return menu;
    }

    public static <V, K> void addNonNullKeyValueToMap(Map<K, V> params, K key, V value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public static int valueOf(@Nullable Integer integer) {
        return valueOf(integer, 0);
    }

    public static int valueOf(@Nullable Integer integer, int whenNull) {
        return integer == null ? whenNull : integer;
    }

    public static boolean valueOf(@Nullable Boolean bool) {
        return valueOf(bool, false);
    }

    public static boolean valueOf(@Nullable Boolean bool, boolean whenNull) {
        return bool == null ? whenNull : bool;
    }

    public static long valueOf(@Nullable Long longValue) {
        return longValue == null ? 0 : longValue;
    }

    public static <T> List<T> filter(Collection<T> target, Predicate<T> predicate) {
        // Sized to the full input as an upper bound; order of the input is kept.
        List<T> result = new ArrayList<T>(target.size());
        for (T element : target) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public static int getColorFromRGB(final int R, final int G, final int B){
        return Color.rgb(R,G,B);
    }

    /**
     * Returns a formatted time,  with small font and superscript
     * @param hour integer part of the time
     * @param minutes decimal part of the time
     * @return CharSequence formatted time , which can be applied directly over a TextView
     */
    public static CharSequence getFormattedTime (String hour, String minutes) {
        SpannableString ss = new SpannableString(hour + minutes);
        // Both spans cover only the minutes part, from the end of hour to the end of the text.
        ss.setSpan(new RelativeSizeSpan(0.65f), hour.length(), ss.length(), 0);
        ss.setSpan(new SuperscriptSpan(), hour.length(), ss.length(), 0);
        return ss;
    }

    // The ratio needs to be between 0 and 1.
    private static int getColorSpaceRangeValueFrom(final float color) {
        // A ratio of 0.5 gives 127 because the cast truncates; values outside 0..1 leave the byte
        // range.
        return (int)(255.0f*color);
    }

    public static boolean isActivityAlive(final Activity activity) {
        // isDestroyed needs API 17.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    public static Context safeGetApplicationContext(final Context context) {
        // Returns an Application unchanged since it is already the application context.
        return context instanceof Application
                ? context
                : context.getApplicationContext();
    }

    public static boolean isRequestSuccessful(final int httpCode) {
        // Only 2xx codes count as success; redirects (3xx) do not.
        return httpCode >= 200 && httpCode < 300;
    }
}
