/*
 * Keeps an ArrayList copy of the items and turns each change into the matching RecyclerView
 * notification. add, addAll and remove report the exact positions that changed, while clear and
 * setNewItems redraw everything. Subclasses supply only the view holder methods.
 */
package ro.calmero.android.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter backed by a list of items, in the manner of ArrayAdapter: each change to the
 * list notifies the adapter.
 */
public abstract class RecyclerViewArrayAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mObjects;

    public RecyclerViewArrayAdapter() {
        this(new ArrayList<T>());
    }

    public RecyclerViewArrayAdapter(List<T> objects) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        mObjects = new ArrayList<>(objects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getItems() {
        // Returns the live list itself, so any change made through it triggers no notification.
        return mObjects;
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    public void add(T object) {
        mObjects.add(object);
        // The new item sits last, so for example a list that had 3 items reports an insertion at
        // position 3.
        notifyItemInserted(mObjects.size() - 1);
    }

    public void addAll(Collection<? extends T> collection) {
        int start = mObjects.size();
        mObjects.addAll(collection);
        // start is captured before the add, so adding 2 items to 5 reports an insertion of 2 items
        // at positions 5 and 6. An empty collection reports a range of 0 items.
        notifyItemRangeInserted(start, collection.size());
    }

    public void remove(T object) {
        int position = mObjects.indexOf(object);
        // indexOf finds the first equal item. If there is no match, nothing is removed and nothing
        // is notified.
        if (position >= 0) {
            mObjects.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all the items.
     */
    public void setNewItems(Collection<? extends T> collection) {
        mObjects.clear();
        mObjects.addAll(collection);
        notifyDataSetChanged();
    }
}
