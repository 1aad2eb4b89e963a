/*
 * Reads product and offer data to build what product screens show: the name, a refurbished label
 * or bundle title, the gift package config, whether an old price is shown, and the pages of a
 * gallery. Image loading goes through Glide. A bundle product can appear as one combined picture
 * of its first two items via BundlesGenerateParams, while other images load a single URL chosen by
 * screen width or as the widest size. Gallery pages come from buildImagesWithTypeList, and the
 * gallery load methods pick one entry per page through getClosestImageUrl and getImageWidth. Every
 * load method hides the bundle layout and shows the target image. Cart presentation models are
 * also turned back into Product and LineSingle objects.
 */
package ro.calmero.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.extensions.ImageExtensionsKt;
import ro.calmero.android.cleancode._common.extensions.ProductUtilsKt;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableProduct;
import ro.calmero.android.cleancode.cart.presentation.model.LineSinglePresentationModel;
import ro.calmero.android.cleancode.microsite.util.CampaignType;
import ro.calmero.android.holders.GalleryVideo;
import ro.calmero.android.holders.Image;
import ro.calmero.android.holders.ImageGallery;
import ro.calmero.android.holders.ImageWrapper;
import ro.calmero.android.holders.LineSingle;
import ro.calmero.android.holders.Offer;
import ro.calmero.android.holders.Price;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.ProductKt;
import ro.calmero.android.utils.objects.glide.bundles.BundlesGenerateParams;

public class ProductUtils {

    public static final int ADD_TO_CART_REGULAR_PROD = 0;
    public static final int ADD_TO_CART_BUNDLE_FIRST_PROD = 1;
    public static final int ADD_TO_CART_BUNDLE_DISPLAY_PROD = 2;

    private static final String TAG = "ProductUtils";

    private ProductUtils() {
    }

    /**
     * Uses the product's own offer, which must be non-null unless isResealed is set.
     */
    public static CharSequence getProductName(Context context, Product product, boolean isResealed) {
        return getProductName(context, product, product.getOffer(), isResealed);
    }

    /**
     * The refurbished name takes precedence over a bundle title, which takes precedence over the
     * plain product name. offer is read only when isResealed is false.
     */
    public static CharSequence getProductName(Context context, Product product, Offer offer, boolean isResealed) {
        if (isResealed) {
            return getProductResealedName(context, product);
        }

        if (offer.getBundleFirst() != null) {
            return BundlesUtils.buildBundlesTitle(context, offer.getBundleFirst());
        }

        return product.getName();
    }

    /**
     * Returns null for a null or empty name. Otherwise it returns the refurbished label, a space
     * and the name, with only the label coloured with R.color.green.
     */
    private static CharSequence getProductResealedName(Context context, Product product) {
        if (TextUtils.isEmpty(product.getName())) {
            return null;
        }

        final String textResealed = context.getString(R.string.label_refurbished);
        final SpannableString spannableName = new SpannableString(textResealed + " " + product.getName());
        spannableName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.green)), 0,
                textResealed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableName;
    }

    /**
     * Retrieves the promo pack of a product, first checking if the product has a pack (from a bundle)
     * Then selected gift
     * Then the gift from the gifts list
     */
    public static String getPromoPackFromProduct(Product product) {
        if (ProductUtilsKt.getHasBundleFirst(product)) {
            return product.getOffer().getBundleFirst().getPackageConfig();
        } else if (product.getOffer().getSelectedGift() != null) {
            return product.getOffer().getSelectedGift().getPackageConfig();
        } else if (product.getOffer().getGifts() != null && !product.getOffer().getGifts().isEmpty()) {
            // Only the first gift of the list is consulted. With no bundle, no selected gift and
            // an empty or null list, the result is null.
            return product.getOffer().getGifts().get(0).getPackageConfig();
        }
        return null;
    }

    /**
     * Loads the listing thumbnail into targetImage. An eligible bundle gets a combined picture;
     * everything else gets the product's own best-fit image, with placeholder, error drawable and
     * fade-in. layBundle is hidden on every path.
     */
    public static void loadProductListingIconImage(Product item, final ImageView targetImage,
                                                   final ViewGroup layBundle, Drawable placeholderDrawable, Drawable errorDrawable) {

        Context context = targetImage.getContext();
        String url1;
        String url2;

        // The combined picture is used only when the offer has a first bundle, its flags exist and
        // are not marked used, and getHasMetroBundleFirst is false. Anything else takes the
        // single-image branch.
        if (ProductUtilsKt.getHasBundleFirst(item) && item.getOffer().getFlags() != null && !item.getOffer().getFlags().isUsed()
                && !ProductUtilsKt.getHasMetroBundleFirst(item)) {

            LogUtils.LOGD(TAG, "image wrapper not set");

            List<Product> prodList = item.getOffer().getBundleFirst().getItems();
            // Needs at least two bundle items whose first two both have an image; further items
            // are ignored.
            if (prodList != null && prodList.size() > 1 && prodList.get(0).getImage() != null && prodList.get(1).getImage() != null) {
                url1 = Utils.getBestFitByWidthImageUrl(prodList.get(0), Utils.getScreenWidth(context));
                url2 = Utils.getBestFitByWidthImageUrl(prodList.get(1), Utils.getScreenWidth(context));
            } else {
                url1 = null;
                url2 = null;
            }

            if (url1 != null && url2 != null) {
                LogUtils.LOGE(TAG, "Displaying normal layout");
                LogUtils.LOGE("Glide Bundle", "Displaying normal layout");
                BundlesGenerateParams params = new BundlesGenerateParams(url1, url2, R.drawable.icon_plus_sign_big_black);
                // The BundlesGenerateParams with both URLs and the plus-sign drawable is handed to
                // Glide as the load model. Both listener callbacks return false, so Glide's normal
                // handling of success and failure is kept.
                Glide.with(context)
                        .load(params)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(targetImage);
                layBundle.setVisibility(View.GONE);
                targetImage.setVisibility(View.VISIBLE);
            } else {
                LogUtils.LOGE(TAG, "A problem occurred with bundle images, product_id = [" + ProductKt.getOfferId(item) + "] ");
                // Missing bundle images fall back to the cutie_full_view drawable instead of
                // leaving the view empty.
                targetImage.setImageResource(R.drawable.cutie_full_view);
                targetImage.setVisibility(View.VISIBLE);
                layBundle.setVisibility(View.GONE);
            }
        } else {
            LogUtils.LOGD(TAG, "image wrapper not set");

            final String productImageUrl;
            // Hero products take their URL from the hero variant of the best-fit lookup; both
            // variants use the screen width.
            if (item.getFlags() != null && item.getFlags().isHero()) {
                productImageUrl = Utils.getBestFitByWidthImageUrlForHeroProduct(item, Utils.getScreenWidth(context));
            } else {
                productImageUrl = Utils.getBestFitByWidthImageUrl(item, Utils.getScreenWidth(context));
            }
            LogUtils.LOGD(TAG, "productImageUrl = [" + productImageUrl + "]");

            // Strings.nullToEmpty keeps a null URL from reaching Glide. The request shows
            // placeholderDrawable while loading and errorDrawable on failure.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(Strings.nullToEmpty(productImageUrl))
                    .placeholder(placeholderDrawable)
                    .error(errorDrawable);

            requestBuilder
                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                    .into(targetImage);

            layBundle.setVisibility(View.GONE);
            targetImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Product id 42 gives "bundle_42".
     */
    public static String getBundlePushStatsRefUsing(int productId) {
        return String.format("bundle_%s", String.valueOf(productId));
    }

    /**
     * True when getFlagsWithBundle reports a discount and getPriceWithBundle's discount is not
     * restricted from view, or when the offer's campaign type is INSTALLMENTS.
     */
    public static boolean shouldDisplayOldPrice(Product product) {
        // Any exception, such as from null flags, price or discount, turns into false. Because ||
        // short-circuits, a null campaign type is only reached when there is no visible discount,
        // and then also yields false.
        try {
            boolean discountCondition = ProductUtilsKt.getFlagsWithBundle(product.getOffer()).getHasDiscount()
                    && !ProductUtilsKt.getPriceWithBundle(product.getOffer()).getDiscount().isRestrictedFromView();

            return discountCondition || product.getOffer().getCampaignType().equals(CampaignType.INSTALLMENTS);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    /**
     * The pages of a product's gallery, each page holding the sizes of one picture: a bundle page
     * first when the combined bundle picture is shown, then one page per gallery image (the
     * resealed offer's own photos when it has some), then one page per video, from its thumbs.
     */
    public static ArrayList<ArrayList<ImageWrapper>> buildImagesWithTypeList(Product product, boolean isResealed, Offer resealedOffer) {
        ArrayList<ArrayList<ImageWrapper>> pages = new ArrayList<>();

        // The bundle page is added even when no bundle item has an image, so it may be empty.
        // Resealed views and bundles where getHasMetroBundleFirst is true get no bundle page.
        if (ProductUtilsKt.getHasBundleFirst(product) && !isResealed && !ProductUtilsKt.getHasMetroBundleFirst(product)) {
            ArrayList<ImageWrapper> bundlePage = new ArrayList<>();
            List<Product> bundleItems = product.getOffer().getBundleFirst().getItems();
            if (bundleItems != null) {
                for (Product bundleItem : bundleItems) {
                    if (bundleItem.getImage() != null) {
                        // Each bundle item with an image contributes its original image, tagged
                        // IMAGE_TYPE_BUNDLE, to the single bundle page.
                        bundlePage.add(new ImageWrapper(new Image(null, ImageExtensionsKt.getOriginal(bundleItem.getImage())),
                                ImageWrapper.IMAGE_TYPE_BUNDLE));
                    }
                }
            }
            pages.add(bundlePage);
        }

        List<ImageGallery> gallery = product.getImageGallery();
        // The resealed offer's gallery replaces the product's only when it is non-empty; otherwise
        // the product gallery is used.
        if (isResealed && resealedOffer != null && resealedOffer.getImageGallery() != null
                && !resealedOffer.getImageGallery().isEmpty()) {
            gallery = resealedOffer.getImageGallery();
        }
        if (gallery != null) {
            for (ImageGallery image : gallery) {
                pages.add(buildImagePage(image));
            }
        }

        List<GalleryVideo> videos = product.getVideoGallery();
        if (videos != null) {
            for (GalleryVideo video : videos) {
                // A video without thumbs still gets an empty page, so there stays one page per
                // video.
                pages.add(video.getThumbs() != null ? buildImagePage(video.getThumbs()) : new ArrayList<ImageWrapper>());
            }
        }
        return pages;
    }

    /**
     * The resized images of one picture; the original alone when there are none.
     */
    private static ArrayList<ImageWrapper> buildImagePage(ImageGallery image) {
        ArrayList<ImageWrapper> page = new ArrayList<>();
        if (image.getResizedImages() != null) {
            for (Image resized : image.getResizedImages()) {
                page.add(new ImageWrapper(resized, ImageWrapper.IMAGE_TYPE_REGULAR));
            }
        }
        // Covers both a null and an empty resized list: the page then holds one entry made from
        // the original image, so no page built by this method is empty.
        if (page.isEmpty()) {
            page.add(new ImageWrapper(new Image(null, ImageExtensionsKt.getOriginal(image)), ImageWrapper.IMAGE_TYPE_REGULAR));
        }
        return page;
    }

    /**
     * Width of a "WIDTHxHEIGHT" size; an image without size is the original, the widest of all.
     */
    private static int getImageWidth(ImageWrapper image) {
        if (image.getSize() == null) {
            return Integer.MAX_VALUE;
        }
        // Parses the part before the first "x", so "800x600" gives 800 and " 640 x480" gives 640.
        // Sizes such as "abc", "" or "x600" fail to parse and give 0, so they count as the
        // narrowest.
        try {
            return Integer.parseInt(image.getSize().split("x")[0].trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * The url of the page's image whose width is closest to the given one.
     */
    private static String getClosestImageUrl(List<ImageWrapper> images, int width) {
        // Entries with a null URL are skipped, and an empty or all-null page gives null. The
        // strict < keeps the first of equally close entries.
        String url = null;
        long bestDifference = Long.MAX_VALUE;
        for (ImageWrapper image : images) {
            // Subtracting in long avoids int overflow when width or the image width is
            // Integer.MAX_VALUE. Example: width 1080 against sizes 720 and 1200 gives differences
            // 360 and 120, so the 1200 image wins; an entry without size is about 2.1 billion
            // away.
            long difference = Math.abs((long) width - getImageWidth(image));
            if (image.getNormalizedUrl() != null && difference < bestDifference) {
                bestDifference = difference;
                url = image.getNormalizedUrl();
            }
        }
        return url;
    }

    /**
     * The combined picture of the first two bundle products, as in the listing; the progress view,
     * when given, shows until it has loaded. The alpha is not applied to the combined picture.
     */
    public static void loadProductGalleryImageFromBundle(Product product, final ImageView targetImage, final ViewGroup layBundle,
                                                         final View progress, float alpha) {
        Context context = targetImage.getContext();
        // A missing first bundle is treated like too few images and ends in the fallback drawable.
        List<Product> prodList = product.getOffer().getBundleFirst() != null ? product.getOffer().getBundleFirst().getItems() : null;
        String url1 = null;
        String url2 = null;
        if (prodList != null && prodList.size() > 1 && prodList.get(0).getImage() != null && prodList.get(1).getImage() != null) {
            url1 = Utils.getBestFitByWidthImageUrl(prodList.get(0), Utils.getScreenWidth(context));
            url2 = Utils.getBestFitByWidthImageUrl(prodList.get(1), Utils.getScreenWidth(context));
        }
        // Visibility is set before the branch, so both the fallback and the Glide load end with
        // the image shown and the bundle layout hidden.
        layBundle.setVisibility(View.GONE);
        targetImage.setVisibility(View.VISIBLE);
        if (url1 == null || url2 == null) {
            LogUtils.LOGE(TAG, "A problem occurred with bundle images, product_id = [" + ProductKt.getOfferId(product) + "] ");
            // The fallback hides progress itself, since no Glide load runs to trigger the
            // listener.
            targetImage.setImageResource(R.drawable.cutie_full_view);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
            return;
        }
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        // hideProgressWhenDone hides progress on both success and failure.
        Glide.with(context)
                .load(new BundlesGenerateParams(url1, url2, R.drawable.icon_plus_sign_big_black))
                .listener(hideProgressWhenDone(progress))
                .into(targetImage);
    }

    /**
     * The widest size of the page, for the full-screen gallery; the progress view, when given,
     * shows until it has loaded.
     */
    public static void loadProductFullScreenImage(List<ImageWrapper> images, final ImageView targetImage, final ViewGroup layBundle,
                                                  final View progress) {
        layBundle.setVisibility(View.GONE);
        targetImage.setVisibility(View.VISIBLE);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        // A width of Integer.MAX_VALUE makes an entry without size (distance 0) win; failing that,
        // the widest parsed size wins.
        Glide.with(targetImage.getContext())
                .load(Strings.nullToEmpty(getClosestImageUrl(images, Integer.MAX_VALUE)))
                .listener(hideProgressWhenDone(progress))
                .into(targetImage);
    }

    /**
     * The size of the page that best fits the screen width, for the product page gallery.
     */
    public static void loadProductLargeImage(List<ImageWrapper> images, final ImageView targetImage, final ViewGroup layBundle) {
        Context context = targetImage.getContext();
        layBundle.setVisibility(View.GONE);
        targetImage.setVisibility(View.VISIBLE);
        // No progress view is used here; the image fades in with R.anim.fade_in once loaded.
        Glide.with(context)
                .load(Strings.nullToEmpty(getClosestImageUrl(images, Utils.getScreenWidth(context))))
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .into(targetImage);
    }

    /**
     * Both callbacks hide the given view, if any, and return false, so Glide still puts the result
     * or the error drawable into the target.
     */
    private static RequestListener<Drawable> hideProgressWhenDone(final View progress) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                return false;
            }
        };
    }

    /**
     * A product carrying the cart line's part number key, name and product id, e.g. to add it to
     * the favourites.
     */
    public static Product createProductFrom(DisplayableProduct item) {
        // Only the part number key, name and id are copied from the line.
        LineSinglePresentationModel line = item.getLineSinglePresentationModel();
        Product product = new Product();
        product.setPartNumberKey(line.getPnk());
        product.setName(line.getName());
        try {
            // A non-numeric product id is logged and the id is left as the new Product had it; the
            // product is still returned.
            product.setId(Integer.parseInt(line.getProductId()));
        } catch (NumberFormatException ex) {
            LogUtils.LOGE(TAG, "Cart line without a numeric product id: " + line.getProductId());
        }
        return product;
    }

    /**
     * The cart line the model was built from, with its id, part number key and name.
     */
    public static LineSingle createLineSingleFrom(LineSinglePresentationModel line) {
        return new LineSingle(line.getId(), line.getPnk(), line.getName());
    }

    public static boolean hasPositiveDiscountPercentual(Price price) {
        // False for a null discount or a percentage of zero or less; price itself must be
        // non-null.
        return price.getDiscount() != null && price.getDiscount().getPercentual() > 0;
    }
}
