package ro.calmero.android.utils.objects;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ro.calmero.android.cleancode.ui.SyntheticImportVH;

/**
 * Recycler view adapter over a list of {@link ItemHolder}s. Each holder names its view type; the
 * view holders of a type are made by the factory registered for it with
 * {@link #withViewTypes(ItemViewHolder.Factory, OnItemClickedListener, int...)}, and clicks they
 * report go to the listener registered with it. A holder that changes tells the adapter itself
 * through {@link ItemHolder#notifyItemChanged()}.
 */
public class ItemAdapter<T extends ItemAdapter.ItemHolder> extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    /**
     * Finds the view holder factory for a view type.
     */
    private final SparseArray<ItemViewHolder.Factory> mFactoriesByViewType = new SparseArray<>();

    /**
     * Finds the click listener for a view type.
     */
    private final SparseArray<OnItemClickedListener> mListenersByViewType = new SparseArray<>();

    /**
     * Told of every change an item holder reports, after the adapter itself.
     */
    private OnItemChangedListener mOnItemChangedListener;

    /**
     * The item holders shown, in order.
     */
    private List<T> mItemHolders = new ArrayList<>();

    /**
     * Turns a change reported by an item holder into a notification at its position.
     */
    private final OnItemChangedListener mItemChangedNotifier = new OnItemChangedListener() {
        @Override
        public void onItemChanged(ItemHolder<?> itemHolder) {
            if (mOnItemChangedListener != null) {
                mOnItemChangedListener.onItemChanged(itemHolder);
            }
            final int position = mItemHolders.indexOf(itemHolder);
            if (position != RecyclerView.NO_POSITION) {
                notifyItemChanged(position);
            }
        }

        @Override
        public void onItemChanged(ItemHolder<?> itemHolder, Object payload) {
            if (mOnItemChangedListener != null) {
                mOnItemChangedListener.onItemChanged(itemHolder, payload);
            }
            final int position = mItemHolders.indexOf(itemHolder);
            if (position != RecyclerView.NO_POSITION) {
                notifyItemChanged(position, payload);
            }
        }
    };

    /**
     * Registers a factory and a click listener for the given view types.
     *
     * @return this adapter, for chaining
     */
    public ItemAdapter<T> withViewTypes(ItemViewHolder.Factory factory,
            @Nullable OnItemClickedListener listener, int... viewTypes) {
        for (int viewType : viewTypes) {
            mFactoriesByViewType.put(viewType, factory);
            mListenersByViewType.put(viewType, listener);
        }
        return this;
    }

    public void setOnItemChangedListener(@Nullable OnItemChangedListener listener) {
        mOnItemChangedListener = listener;
    }

    /**
     * @return the item holders shown, unmodifiable
     */
    public final List<T> getItems() {
        return Collections.unmodifiableList(mItemHolders);
    }

    /**
     * Replaces every item holder; a null list empties the adapter.
     *
     * @return this adapter, for chaining
     */
    public ItemAdapter<T> setItems(@Nullable List<T> itemHolders) {
        for (T itemHolder : mItemHolders) {
            itemHolder.removeOnItemChangedListener(mItemChangedNotifier);
        }
        mItemHolders = itemHolders == null ? new ArrayList<T>() : new ArrayList<>(itemHolders);
        for (T itemHolder : mItemHolders) {
            itemHolder.addOnItemChangedListener(mItemChangedNotifier);
        }
        notifyDataSetChanged();
        return this;
    }

    /**
     * Inserts an item holder at the given position; a position past the end appends it.
     *
     * @return this adapter, for chaining
     */
    public ItemAdapter<T> addItem(int position, @NonNull T itemHolder) {
        itemHolder.addOnItemChangedListener(mItemChangedNotifier);
        position = Math.min(position, mItemHolders.size());
        mItemHolders.add(position, itemHolder);
        notifyItemInserted(position);
        return this;
    }

    /**
     * Removes an item holder; nothing happens when it is null or not shown.
     *
     * @return the position it had, or -1
     */
    public int removeItem(@Nullable T itemHolder) {
        final int position = mItemHolders.indexOf(itemHolder);
        if (position >= 0) {
            mItemHolders.remove(position).removeOnItemChangedListener(mItemChangedNotifier);
            notifyItemRemoved(position);
        }
        return position;
    }

    /**
     * @return the first item holder with the given id, or null
     */
    @Nullable
    public T findItemById(long id) {
        for (T itemHolder : mItemHolders) {
            if (itemHolder.itemId == id) {
                return itemHolder;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mItemHolders.size();
    }

    @Override
    public long getItemId(int position) {
        return hasStableIds() ? mItemHolders.get(position).itemId : RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemHolders.get(position).getItemViewType();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemViewHolder.Factory factory = mFactoriesByViewType.get(viewType);
        if (factory == null) {
            throw new IllegalArgumentException("Unsupported view type: " + viewType);
        }
        return factory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
        onBindViewHolder(viewHolder, position, new ArrayList<>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // The factory registered for the holder's view type must make view holders of a matching
        // item holder type.
        viewHolder.bindItemView(mItemHolders.get(position), payloads);
        viewHolder.setOnItemClickedListener(mListenersByViewType.get(viewHolder.getItemViewType()));
    }

    @Override
    public void onViewRecycled(@NonNull ItemViewHolder viewHolder) {
        viewHolder.setOnItemClickedListener(null);
        viewHolder.recycleItemView();
    }

    /**
     * Wraps one item shown by the adapter.
     *
     * @param <T> the type of the item
     */
    public abstract static class ItemHolder<T> {

        /**
         * The item this holder wraps.
         */
        public final T item;

        /**
         * The id of the item, used to find it and as its stable id.
         */
        public final long itemId;

        private final List<OnItemChangedListener> mOnItemChangedListeners = new ArrayList<>();

        public ItemHolder(T item, long itemId) {
            this.item = item;
            this.itemId = itemId;
        }

        public T getItem() {
            return item;
        }

        public long getItemId() {
            return itemId;
        }

        /**
         * @return the view type the adapter shows this item with
         */
        public abstract int getItemViewType();

        public final void addOnItemChangedListener(OnItemChangedListener listener) {
            if (!mOnItemChangedListeners.contains(listener)) {
                mOnItemChangedListeners.add(listener);
            }
        }

        public final void removeOnItemChangedListener(OnItemChangedListener listener) {
            mOnItemChangedListeners.remove(listener);
        }

        /**
         * Has the item rebound in full.
         */
        public final void notifyItemChanged() {
            for (OnItemChangedListener listener : new ArrayList<>(mOnItemChangedListeners)) {
                listener.onItemChanged(this);
            }
        }

        /**
         * Has the item rebound with a payload telling what changed.
         */
        public final void notifyItemChanged(Object payload) {
            for (OnItemChangedListener listener : new ArrayList<>(mOnItemChangedListeners)) {
                listener.onItemChanged(this, payload);
            }
        }
    }

    /**
     * Shows one {@link ItemHolder}.
     *
     * @param <T> the type of the item holder
     */
    public abstract static class ItemViewHolder<T extends ItemHolder> extends SyntheticImportVH {

        private T mItemHolder;

        private OnItemClickedListener mOnItemClickedListener;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * @return the item holder bound now, or null while unbound
         */
        public final T getItemHolder() {
            return mItemHolder;
        }

        public final void bindItemView(@NonNull T itemHolder, @NonNull List<Object> payloads) {
            mItemHolder = itemHolder;
            onBindItemView(itemHolder, payloads);
        }

        /**
         * Fills the views from the item holder; payloads are empty for a full rebind.
         */
        protected void onBindItemView(T itemHolder, List<Object> payloads) {
        }

        public final void recycleItemView() {
            mItemHolder = null;
            onRecycleItemView();
        }

        protected void onRecycleItemView() {
        }

        public final void setOnItemClickedListener(@Nullable OnItemClickedListener listener) {
            mOnItemClickedListener = listener;
        }

        /**
         * Reports a click with the given id to the listener of this view type.
         */
        public final void notifyItemClicked(int id) {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onItemClicked(this, id);
            }
        }

        /**
         * Makes the view holders of the view types it is registered for.
         */
        public interface Factory {
            ItemViewHolder<?> createViewHolder(ViewGroup parent, int viewType);
        }
    }

    public interface OnItemClickedListener {
        void onItemClicked(ItemViewHolder<?> itemViewHolder, int clickId);
    }

    public interface OnItemChangedListener {
        void onItemChanged(ItemHolder<?> itemHolder);

        void onItemChanged(ItemHolder<?> itemHolder, Object payload);
    }
}
