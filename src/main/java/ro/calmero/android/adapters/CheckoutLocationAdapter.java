package ro.calmero.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.DeliveryLocation;
import ro.calmero.android.views.fastscrollerrecyclerview.FastScrollRecyclerView;

/**
 * A simple RecyclerView adapter used to display the collected locations.
 *
 * @param <T> a subclass that extends {@link DeliveryLocation} class
 */
@Deprecated
public class CheckoutLocationAdapter<T extends DeliveryLocation>
        extends RecyclerViewArrayAdapter<T, CheckoutLocationAdapter.LocationVH<T>>
        implements FastScrollRecyclerView.SectionedAdapter {

    /**
     * A callback to notify the view objects about the item selection event.
     *
     * @param <T> a subclass that extends {@link DeliveryLocation} class
     */
    public interface OnLocationListener<T> {
        /**
         * Notifies the view objects about the item selection event.
         *
         * @param item Collected {@link DeliveryLocation} from {@code CheckoutLocationAdapter}
         * @param position the position of the clicked item
         */
        void onItemSelected(T item, int position);
    }

    private OnLocationListener<T> mCallback;

    /**
     * Constructor for the adapter class.
     *
     * @param items complete collected collection of DeliveryLocation objects
     * @param callback the callback listener
     */
    public CheckoutLocationAdapter(@NonNull final List<T> items, OnLocationListener<T> callback) {
        super(items);
        mCallback = callback;
    }

    @Override
    public LocationVH<T> onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The inflated root must be a TextView, since bind casts itemView to one.
        return new LocationVH<>(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_location, parent, false), mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationVH<T> holder, final int position) {
        holder.bind(getItem(position));
    }

    /**
     * Replaces old item set content with a new location collection set.
     *
     * @param locationsList a new collection of {@link DeliveryLocation} objects
     */
    public void changeDataSet(@NonNull final List<T> locationsList) {

        // An empty adapter is filled with addAll; otherwise setNewItems replaces the existing
        // content.
        if (getItemCount() == 0) {
            super.addAll(locationsList);
        } else {
            super.setNewItems(locationsList);
        }
    }

    @Override
    public String getSectionName(final int position) {
        T locationItem = getItem(position);

        return String.valueOf(locationItem.getName().charAt(0));
    }

    static class LocationVH<T extends DeliveryLocation> extends RecyclerView.ViewHolder {

        private OnLocationListener<T> mCallback;

        LocationVH(final View itemView, OnLocationListener<T> callback) {
            super(itemView);
            mCallback = callback;
        }

        public void bind(@NonNull final T locationData) {
            ((TextView) itemView).setText(locationData.getName());

            // With no callback no click listener is set, so rows are not clickable.
            if (mCallback != null) {

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        // Reports the holder's current adapter position at click time rather than
                        // the one it was bound at. RecyclerView gives NO_POSITION (-1) if the item
                        // has since been removed.
                        mCallback.onItemSelected(locationData, getAdapterPosition());
                    }
                });
            }
        }
    }
}
