/*
 * Feeds a product media pager, in normal or fullscreen layout, where each page is a list of
 * ImageWrapper sizes: pages with an index up to imageListNo are images and later pages are video
 * thumbnails. setDataSet, called from the constructor, derives imageListNo from the page and video
 * counts, and isVideoType, getFirstVideoPosition and startFullScreenVideo all rely on that split.
 * setData toggles the play button and loads either the bundle composite for the first page or the
 * regular image through ProductUtils, while setActions routes taps to the fullscreen gallery or to
 * the video player. The static helpers append video thumbnails to image lists so callers can build
 * the combined pages.
 */
package ro.calmero.android.cleancode.product.presentation.details._gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.activities.GalleryVideoPlayActivity;
import ro.calmero.android.cleancode._common.extensions.ProductUtilsKt;
import ro.calmero.android.cleancode.product.presentation.details._gallery.fullscreen.FullScreenGalleryActivity;
import ro.calmero.android.holders.GalleryVideo;
import ro.calmero.android.holders.Image;
import ro.calmero.android.holders.ImageGallery;
import ro.calmero.android.holders.ImageWrapper;
import ro.calmero.android.holders.Offer;
import ro.calmero.android.holders.Product;
import ro.calmero.android.utils.ProductUtils;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.x_base.BaseAdapterPagerViews;
import ro.calmero.android.x_base.ViewHolder;

/**
 * Adapter for setting the product images and the videos to a ViewPager and in FullScreen Mode
 */
@Deprecated
public class ProductGalleryAdapter extends BaseAdapterPagerViews<ArrayList<ImageWrapper>> {

    private static final String TAG = "ProductGalleryAdapter";

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    private ArrayList<ArrayList<ImageWrapper>> dataSet;
    private List<GalleryVideo> videoDataSet;

    /**
     * Passed only to the bundle image loader; stays 0 until setAlpha, which affects pages bound
     * afterwards.
     */
    private float alpha = 0; // alpha for the bundle product image only

    /**
     * Index of the last image page; any page with a greater index is a video.
     */
    private int imageListNo;
    private Product mProduct;
    /**
     * Forwarded unchanged to the fullscreen gallery intent.
     */
    private Offer resealedOffer;
    private boolean mIsResealed;
    private boolean mIsFullScreenMode;

    public ProductGalleryAdapter(Context context,
                                 boolean isFullscreenMode,
                                 ArrayList<ArrayList<ImageWrapper>> dataSet,
                                 int displayWidth,
                                 Product product,
                                 boolean isResealed,
                                 Offer resealedOffer) {
        // The layout is fixed here; the same flag later decides click routing and which loader
        // runs.
        super(context, isFullscreenMode ? R.layout.fullscreen_item : R.layout.pager_img_product_item, dataSet);
        this.mIsFullScreenMode = isFullscreenMode;
        this.mProduct = product;
        this.resealedOffer = resealedOffer;
        this.mIsResealed = isResealed;
        // product must be non-null; the video list comes from the product, not from a separate
        // argument.
        setDataSet(dataSet, product.getVideoGallery());
    }

    @Override
    protected void setData(ViewHolder views, ArrayList<ImageWrapper> dataSet, final int position) {
        super.setData(views, dataSet, position);

        //set video icon if view type is video
        boolean videoType = isVideoType(position);

        // With imageListNo 4 the play button shows from page 5 onward.
        if (videoType) {
            views.getImageView(R.id.play_video_button).setVisibility(View.VISIBLE);
        } else {
            views.getImageView(R.id.play_video_button).setVisibility(View.GONE);
        }

        //check if bundle has to be shown
        boolean showBundleImage = (position == 0) && ProductUtilsKt.getHasBundleFirst(mProduct) && !mIsResealed && !ProductUtilsKt.getHasMetroBundleFirst(mProduct);

        // Page 0 gets the bundle composite only when the product has a bundle first, is not
        // resealed and is not the metro bundle case.
        if (mIsFullScreenMode) { //in full screen mode
            if (showBundleImage) {
                // Fullscreen passes the progress_load view to the loader, the normal page passes
                // null for it.
                ProductUtils.loadProductGalleryImageFromBundle(mProduct, views.getImageView(R.id.product_galery_image_normal), (ViewGroup) views.get(R.id.lay_bundle_products_images), views.get(R.id.progress_load), alpha);
            } else {
                ProductUtils.loadProductFullScreenImage(dataSet, (ImageView) views.get(R.id.product_galery_image_normal), (ViewGroup) views.get(R.id.lay_bundle_products_images), views.get(R.id.progress_load));
            }
        } else { //in normal galery page
            if (showBundleImage) {
                ProductUtils.loadProductGalleryImageFromBundle(mProduct, views.getImageView(R.id.product_galery_image_normal), (ViewGroup) views.get(R.id.lay_bundle_products_images), null, alpha);
            } else {
                ProductUtils.loadProductLargeImage(dataSet, (ImageView) views.get(R.id.product_galery_image_normal), (ViewGroup) views.get(R.id.lay_bundle_products_images));
            }

        }
    }

    @Override
    protected void setActions(ViewHolder views, ArrayList<ImageWrapper> dataSet, final int position) {
        //full screen on click of the image
        final View.OnClickListener imageActionClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVideoType(position)) {
                    startFullScreenVideo(position);
                } else {
                    startFullScreen(position);
                }
            }
        };
        //play video on click of the image
        final View.OnClickListener videoActionClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //for the video images the action is play video
                if (isVideoType(position)) {
                    startFullScreenVideo(position);
                }
            }
        };
        // In fullscreen a container tap only plays videos; on the normal page it opens the video
        // or the image gallery. Either way, tapping the play button on a video page starts the
        // video.
        views.get(R.id.product_galery_image_container).setOnClickListener(mIsFullScreenMode ? videoActionClick : imageActionClick);
        views.get(R.id.play_video_button).setOnClickListener(!mIsFullScreenMode ? imageActionClick : videoActionClick);

    }

    /**
     * Start full screen for images
     */
    public void startFullScreen(int position) {
        //Do not show full screen if there are not images
        if (mProduct.getImageGallery() != null) {
            // The pager position is passed on, so the gallery opens at the tapped page.
            Intent intent = FullScreenGalleryActivity.getStartIntent(context, mProduct, mIsResealed, position, resealedOffer);

            context.startActivity(intent);
        }
    }

    /**
     * Start full screen for videos
     */
    public void startFullScreenVideo(final int pager_position) {
        // The video index is pager_position minus imageListNo minus 1; with imageListNo 4, page 5
        // maps to video 0 and page 6 to video 1.
        final List<GalleryVideo> videoGallery = mProduct.getVideoGallery();

        //Do not show full screen if there are not images
        if (mProduct.getImageGallery() == null || videoGallery == null) {
            return; //if there are no videos play nothing
        } else {
            //videos follow the images in the pager
            GalleryVideo galleryVideo = videoGallery.get(pager_position - imageListNo - 1);

            // Plays only when a non-blank high-quality MP4 URL exists; otherwise the tap does
            // nothing.
            if (galleryVideo != null && galleryVideo.getMp4Videos() != null && galleryVideo.getMp4Videos().getUrlHigh() != null && !Strings.isBlank(galleryVideo.getMp4Videos().getUrlHigh().getUrl())) {
                String urlToPlay = galleryVideo.getMp4Videos().getUrlHigh().getUrl();

                Intent intent = GalleryVideoPlayActivity.getStartIntent(context, urlToPlay, null);

                context.startActivity(intent);
            }
        }
    }

    //add videos to data set
    public static ArrayList<ArrayList<Image>> addVideoThumbnailsToData(final ArrayList<ArrayList<Image>> imageList, final ArrayList<GalleryVideo> videoDataList) {
        // Mutates and returns the same imageList, which must be non-null, adding one page of
        // resized images per non-null video with thumbs.
        if (videoDataList != null && !videoDataList.isEmpty()) {
            for (GalleryVideo video : videoDataList) {
                if (video != null && video.getThumbs() != null) {
                    imageList.add(video.getThumbs().getResizedImages());
                }
            }
        }

        return imageList;
    }

    //add video thumbnails to the image gallery
    public static ArrayList<ImageGallery> addVideoThumbsToImageGallery(ArrayList<ImageGallery> dataSet, ArrayList<GalleryVideo> videoDataList) {
        // A null list is replaced, so the result is never null.
        if (dataSet == null) {
            dataSet = new ArrayList<>();
        }

        if (videoDataList != null && !videoDataList.isEmpty()) {

            for (GalleryVideo video : videoDataList) {
                if (video != null && video.getThumbs() != null) {
                    //add thumbnail to imageGallery object
                    ImageGallery imageGallery = new ImageGallery();
                    // Each video thumbnail becomes its own ImageGallery entry, appended after the
                    // existing ones.
                    imageGallery.getResizedImages().addAll(video.getThumbs().getResizedImages());
                    dataSet.add(imageGallery);
                }
            }
        }

        return dataSet;

    }


    //true if the pager position holds a video
    public boolean isVideoType(int pager_position) {
        // Uses the private position split below, not an adapter view type.
        return getItemViewType(pager_position) == TYPE_VIDEO;
    }

    //get first video position in the dataset
    public int getFirstVideoPosition() {
        // The first video page sits right after the last image index.
        return imageListNo + 1;
    }

    public boolean hasVideos() {
        // True only for a non-null, non-empty list.
        return videoDataSet != null && videoDataSet.size() > 0;
    }


    private int getItemViewType(int position) {
        // Strictly greater, so index imageListNo itself is still an image.
        return position > imageListNo ? TYPE_VIDEO : TYPE_IMAGE;
    }


    /**
     * Sets the data set and the position of the last image before the videos.
     */
    public void setDataSet(ArrayList<ArrayList<ImageWrapper>> data, List<GalleryVideo> videoData) {
        // Stored first; hasVideos and getVideoDataSet read this field.
        setVideoDataSet(videoData);

        //list count minus the videos size plus 1, if videos exist
        this.imageListNo = data.size() - (videoData == null ? 0 : videoData.size() + 1);
        // The split is size minus (video count plus 1): 7 pages with 2 videos gives 4, so pages 0
        // to 4 are images and 5, 6 videos; with null videos it equals the size and every page is
        // an image. data must be non-null.
        this.dataSet = data;
    }

    public List<GalleryVideo> getVideoDataSet() {
        return videoDataSet;
    }

    public void setVideoDataSet(List<GalleryVideo> videoDataSet) {
        this.videoDataSet = videoDataSet;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    private void setImageAlpha(ImageView img, float alpha) {
        img.setAlpha(alpha);
    }

}
