package ro.calmero.android.x_base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base ArrayAdapter for list rows. Each row view gets a ViewHolder as its tag, and subclasses fill
 * it in setData and, optionally, setActions.
 */
public abstract class BaseAdapter<T> extends ArrayAdapter<T> {
    protected int padBot, padTop, padL, padR;
    protected LayoutInflater layoutInflater;
    protected Context context;
    protected List<T> dataSet;
    protected int layoutResId;

    public BaseAdapter(Context context, int textViewResourceId, List<T> objects) {
        // Passes 0 as the text view id, so ArrayAdapter's own text binding is not used. Rows come
        // from getView below.
        super(context, 0, objects);

        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutResId = textViewResourceId;
        // A private copy of the caller's list. A null list becomes empty rather than failing later
        // in changeDataSet.
        dataSet = (objects != null) ? new ArrayList<>(objects) : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        if (dataSet!=null) {
            return super.getCount();
        } else return 0;
    }

    /**
     * Method that allows modifications within the adapter dataSet list
     */
    public void changeDataSet(List<T> newDataSet) {
        // Copies the incoming list first, so passing dataSet or the adapter's own list is not
        // emptied by the clears below. A null argument throws here, before any data is cleared.
        List<T> copy = new ArrayList<>(newDataSet);
        dataSet.clear();
        dataSet.addAll(copy);
        clear();
        addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view without a tag cannot supply a ViewHolder, so it is re-inflated instead
        // of reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = layoutInflater.inflate(layoutResId, null);
            convertView.setTag(new ViewHolder(convertView));
            // Records the layout's original padding once, from the first inflated row. A side that
            // is 0 is read again from the next inflated row.
            if (padBot==0) padBot = convertView.getPaddingBottom();
            if (padL==0) padL = convertView.getPaddingLeft();
            if (padR==0) padR = convertView.getPaddingRight();
            if (padTop==0) padTop = convertView.getPaddingTop();
        }

        T item = getItem(position);
        ViewHolder views = (ViewHolder) convertView.getTag();

        // Runs on every bind, recycled views included, so anything it changes must be reset here
        // for each position.
        initWithView(convertView); // Method for modifying views before actions and data are set.
        setData(views, item, position);
        setActions(views, item, position);
        
        return convertView;
    }

    protected void initWithView(View view) {
        /*
            Method to override for initializing the view (the list item View)
            with different parameters. Called on every getView, before data and actions are set.
         */
    }

    protected void setActions(ViewHolder views, final T item, final int position) {
        /*
        You use this block to setup those actions of your view(s), i.e. on click, long-click, specifying onClick listeners that forward all events to the caller via callbacks
         */
    }

    protected abstract void setData(ViewHolder views, T item, int position);
}
