package ro.calmero.android.x_base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * PagerAdapter that inflates one layout per page and recycles views that were destroyed instead of
 * inflating new ones.
 */
public class BaseAdapterPagerViews<T> extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private int layoutResId;
    private ArrayList<View> convertableViews;

    protected Context context;
    protected ArrayList<T> pageViewsDataSet;

    public BaseAdapterPagerViews(Context context, int layoutResId, ArrayList<T> pageViewsDataSet) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertableViews = new ArrayList<>();
        this.layoutResId = layoutResId;
        this.pageViewsDataSet = pageViewsDataSet;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions past the end map back onto the data. For example, size 3 and position 7 give
        // page 1. An empty data set throws ArithmeticException here.
        if (position >= pageViewsDataSet.size()) { // wrap positions beyond the data set size
            position %= pageViewsDataSet.size();
        }
        View view;
        if (convertableViews.isEmpty()) {
            view = layoutInflater.inflate(layoutResId, null);
            view.setTag(new ViewHolder(view));
        } else {
            // A reused view keeps its ViewHolder tag, so setData and setActions must overwrite
            // every field they touch.
            view = convertableViews.remove(0);
        }

        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Receives the wrapped position, not the pager's position.
        setData(viewHolder, pageViewsDataSet.get(position), position);
        setActions(viewHolder, pageViewsDataSet.get(position), position);

        container.addView(view);

        return view;
    }

    protected ArrayList<View> getConvertableViews() {
        return convertableViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Removed views are kept for the next instantiateItem, which takes them in FIFO order.
        convertableViews.add(view);
    }

    @Override
    public int getCount() {
        return pageViewsDataSet.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // The view itself is the page key returned from instantiateItem.
        return v == o;
    }

    protected void setData(ViewHolder viewHolder, final T item, final int position) {
        /*
        You use this block to set the data (texts, images) shown in the views.
         */
    }
    protected void setActions(ViewHolder viewHolder, T item, int position) {
        /*
        You use this block to setup those actions of your view(s), i.e. on click, long-click, specifying onClick listeners that forward all events to the caller via callbacks
         */
    }
}
