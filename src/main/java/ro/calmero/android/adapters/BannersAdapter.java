/*
 * Pager adapter for banner images that simulates endless scrolling. With more than one banner it
 * reports a fixed large page count and maps each page to a banner by modulo, and
 * getViewPagerStartingPosition picks a middle page that maps to the first banner, so the user can
 * swipe both ways. Each page is an inflated ImageView sized with mImageSize whose click reports
 * the banner and its real index. getItemPosition returns POSITION_NONE, so notifyDataSetChanged
 * rebuilds every page.
 */
package ro.calmero.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.holders.Banner;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.utils.objects.LoopingPagerAdapter;

public class BannersAdapter extends PagerAdapter implements LoopingPagerAdapter {

    private static final String TAG = "BannersAdapter";
    /**
     * Number of virtual pages reported when looping.
     */
    private static final int INFINITE_LOOPING_VALUE = 2000;

    private OnBannerSelectedListener mSelectedListener;
    private List<Banner> mBannersList;
    private int mImageSize = 0;

    public BannersAdapter(List<Banner> bannersList, OnBannerSelectedListener listener) {
        // Copies the list, so later changes to the caller's list don't reach the pager.
        mBannersList = (bannersList == null) ? new ArrayList<Banner>() : new ArrayList<>(bannersList);
        mSelectedListener = listener;
    }

    public void addItems(List<Banner> items) {
        // Appends to the current list; items must not be null.
        mBannersList.addAll(items);
        notifyDataSetChanged();
    }

    public List<Banner> getItems() {
        return mBannersList;
    }

    public void updateWithItems(List<Banner> banners) {
        mBannersList = new ArrayList<>(banners);
        notifyDataSetChanged();
    }

    /**
     * Read only when a page is created, so pages already built keep their old size.
     */
    public void setImageSize(final int imageSize) {
        mImageSize = imageSize;
    }

    //infinite scrolling
    public int getViewPagerStartingPosition() {
        // Steps down from the middle page to the nearest multiple of the banner count. Example: 3
        // banners give 1000 % 3 = 1, so 999 is returned, which maps to banner 0.
        if (mBannersList.size() == 0)
            return 0;

        int position = INFINITE_LOOPING_VALUE / 2;
        int productsSize = mBannersList.size();
        int remainder = position % productsSize;
        while (remainder != 0) {
            position--;
            remainder = position % productsSize;
        }
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The virtual page index becomes a list index, so the page with index 1001 shows banner 2
        // of 3.
        final Banner banner =  mBannersList.get(getRealPosition(position));

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        ImageView v = (ImageView) inflater.inflate(R.layout.banner_item, container, false);
        if (banner != null) {
            ViewUtils.setImageAndVisibilityWithSize(v, banner.getImage(), View.INVISIBLE, mImageSize);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedListener != null)
                        mSelectedListener.onBannerSelected(banner, getRealPosition(position));
                }
            });
        }

        container.addView(v);
        return v;
    }

    @Override
    public int getCount() {
        // One banner yields a single page with no looping, and an empty list yields no pages.
        return (mBannersList.size() > 1) ? INFINITE_LOOPING_VALUE : mBannersList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getRealCount() {
        return mBannersList.size();
    }

    @Override
    public int getRealPosition(int position) {

        // Returns 0 for an empty list, avoiding a modulo by zero.
        return (mBannersList.size() == 0) ? 0 : position % mBannersList.size();
    }

    public Banner getItem(int position) {

        // Out-of-range positions return null instead of throwing.
        return (position >=0 && position < mBannersList.size()) ? mBannersList.get(position) : null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // Interfaces
    public interface OnBannerSelectedListener {

        void onBannerSelected(final Banner banner, final int position);
    }
}
