/*
 * Shows one filter's values as rows of names, each row optionally carrying a delete control that
 * deselects the value and reports the updated filter. The constructor picks the row layout and
 * stores the list and filter through setData. Each bind sets the row's name and attaches the
 * delete action for that position. A delete marks the item unselected, puts a copy of the list
 * into the filter, and passes the filter to the listener.
 */
package ro.calmero.android.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.dialogs.SaveEditUserSearchDialog;
import ro.calmero.android.holders.Filter;
import ro.calmero.android.holders.Item;

public class FilterValuesSaveSearchAdapter extends RecyclerView.Adapter<FilterValuesSaveSearchAdapter.ViewHolder> {

    /**
     * A resId of 0 means R.layout.filter_value_item.
     */
    private int mItemResLayoutId;

    private List<Item> dataSet;
    private Filter mFilter;
    private Activity mActivity;
    private SaveEditUserSearchDialog.OnFilterDeletedListener mOnFilterDeletedListener;
    private RecyclerView mRecyclerView;


    public FilterValuesSaveSearchAdapter(Activity activity, List<Item> inDataSet, Filter filter, SaveEditUserSearchDialog.OnFilterDeletedListener listener) {
        this(0, activity, inDataSet, filter, listener);
    }

    public FilterValuesSaveSearchAdapter(int resId, Activity activity, List<Item> inDataSet, Filter filter, SaveEditUserSearchDialog.OnFilterDeletedListener listener) {
        mActivity = activity;
        mOnFilterDeletedListener = listener;
        mItemResLayoutId = resId == 0 ? R.layout.filter_value_item : resId;

        setData(inDataSet, filter);
    }

    /**
     * Stores the list reference itself and sends no notify, so rows already shown don't change
     * until the adapter is notified.
     */
    public void setData(List<Item> inDataSet, Filter filter) {
        dataSet = inDataSet;
        mFilter = filter;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        mRecyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflate the configured item layout
        View v = LayoutInflater.from(mActivity).inflate(mItemResLayoutId, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Item item = dataSet.get(position);
        holder.bind(item);

        // The position is fixed when the row is bound and later read by the delete click.
        holder.setActions(item, position);
    }


    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView valueTitle;
        public View deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);

            // When the layout root is a TextView, that view is the title and deleteButton stays
            // null, so setActions attaches nothing.
            if (itemView instanceof TextView) {
                valueTitle = ((TextView) itemView);
            } else {
                valueTitle = itemView.findViewById(R.id.filterValueItem);
                deleteButton = itemView.findViewById(hu.emag.android.R.id.xButtonArea);
            }
        }

        public void bind(Item item) {
            valueTitle.setText(item.getName());
        }

        public void setActions(final Item item, final int pos) {
            if (null != deleteButton) {
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The delete acts only when both the filter and the listener are set;
                        // otherwise the click does nothing.
                        if (null != mFilter && null != mOnFilterDeletedListener) {

                            // This changes the item in the caller's own list, because setData kept
                            // the reference.
                            dataSet.get(pos).setSelected(false);
                            // The filter receives a new list holding the same items, including the
                            // deselected one, which is marked rather than removed.
                            mFilter.setItems(new ArrayList<>(dataSet));
                            mOnFilterDeletedListener.onNewFilters(mFilter);
                        }
                    }
                });
            }
        }
    }

}
