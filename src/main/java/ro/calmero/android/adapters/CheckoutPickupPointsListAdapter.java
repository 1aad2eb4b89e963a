/*
 * Shows pickup points in a RecyclerView and lets the caller add, clear or replace them. Each
 * change edits the stored list in place, sends the matching RecyclerView notification and then
 * calls the data-source listener, so observers run after the adapter knows of the change.
 * PickupPointVH binds one point, styling active and inactive points differently, and reports a tap
 * only for active points.
 */
package ro.calmero.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.utils.UtilsKt;
import ro.calmero.android.cleancode.delivery_v2.utils.PickupPointUtilsKt;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.holders.PickupPointUiModel;
import ro.calmero.android.utils.LocationUtilsKt;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.Preconditions;

@Deprecated
public class CheckoutPickupPointsListAdapter extends RecyclerView.Adapter<CheckoutPickupPointsListAdapter.PickupPointVH> {

    private static final String TAG = "CheckoutPickupPointsLis";

    /**
     * List stored from the constructor and mutated in place by addItems, clearItems and
     * changeItems; getItems returns this same list.
     */
    private List<PickupPointUiModel> mPickupPointsList;
    private OnPickupPointSelectedListener mItemClickListener;
    private OnDataSourceChangedListener mDataSourceChangedListener;
    /**
     * When false, the icon never uses the favorite style, whatever the item says.
     */
    private boolean isFavoritePickupPointEnabled;

    public interface OnDataSourceChangedListener {
        void onItemsAdded();

        void onItemsRemoved();

        void onItemsChanged();
    }

    public interface OnPickupPointSelectedListener {
        void onPickupPointSelected(PickupPointUiModel pup);
    }

    public CheckoutPickupPointsListAdapter(List<PickupPointUiModel> items,
                                           OnDataSourceChangedListener dataSourceChangedListener,
                                           OnPickupPointSelectedListener itemClickListener,
                                           boolean isFavoritePickupPointEnabled) {

        // A null list fails here with the given message.
        this.mPickupPointsList = Preconditions.checkNotNull(items, "data source must not be null");
        this.mDataSourceChangedListener = dataSourceChangedListener;
        this.mItemClickListener = itemClickListener;
        this.isFavoritePickupPointEnabled = isFavoritePickupPointEnabled;
    }

    @Override
    public PickupPointVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkout_pickupoint, parent, false);

        return new PickupPointVH(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(PickupPointVH holder, int position) {
        holder.bind(mPickupPointsList.get(position), isFavoritePickupPointEnabled);
    }

    public void addItems(List<PickupPointUiModel> pickupPointsList) {
        LogUtils.LOGI(TAG, "addItems() called with: pickupPointsList = [" + pickupPointsList + "]");
        // The sizes before and after appending give the inserted range; for example 4 points plus
        // 3 new ones gives notifyItemRangeInserted(4, 3).
        int oldPickPointsListSize = mPickupPointsList.size();
        mPickupPointsList.addAll(Preconditions.checkNotNull(pickupPointsList, "Supplied List for ADDING items must NOT be Null"));
        int newPickPointsListSize = mPickupPointsList.size();
        LogUtils.LOGD(TAG, "oldPickPointsListSize: " + oldPickPointsListSize);
        LogUtils.LOGD(TAG, "newPickPointsListSize: " + newPickPointsListSize);
        notifyItemRangeInserted(oldPickPointsListSize, newPickPointsListSize - oldPickPointsListSize);

        if (mDataSourceChangedListener != null) {
            mDataSourceChangedListener.onItemsAdded();
        }
    }

    public void clearItems() {
        LogUtils.LOGI(TAG, "clearItems() called");
        // The size is read before clearing, since the removal notification needs the old count.
        int pickupPointListSize = mPickupPointsList.size();
        mPickupPointsList.clear();
        notifyItemRangeRemoved(0, pickupPointListSize);
        if (mDataSourceChangedListener != null) {
            mDataSourceChangedListener.onItemsRemoved();
        }
    }

    public void changeItems(List<PickupPointUiModel> pickupPointsList) {
        LogUtils.LOGI(TAG, "changeItems() called with: pickupPointsList = [" + pickupPointsList + "]");
        Preconditions.checkNotNull(pickupPointsList, "Supplied List for CHANGING items must NOT be Null");

        // Compared before the list is replaced; equal sizes allow a range-changed notice over all
        // rows, otherwise the whole list is refreshed.
        boolean sameSize = mPickupPointsList.size() == pickupPointsList.size();

        mPickupPointsList.clear();
        mPickupPointsList.addAll(pickupPointsList);

        if (sameSize)
            notifyItemRangeChanged(0, mPickupPointsList.size());
        else
            notifyDataSetChanged();

        if (mDataSourceChangedListener != null) {
            mDataSourceChangedListener.onItemsChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mPickupPointsList.size();
    }

    /**
     * Returns the adapter's live list, so changes made through it bypass the notifications.
     */
    public List<PickupPointUiModel> getItems() {
        return mPickupPointsList;
    }

    /**
     * Holds the views of one pickup-point row and the selection callback passed from the adapter.
     */
    static class PickupPointVH extends RecyclerView.ViewHolder {
        private OnPickupPointSelectedListener mCallback;

        private AppCompatImageView ivIcon;
        private TextView tvName;
        private TextView tvAddress;
        private TextView tvCoordinates;
        private View tvRecommendedHeader;

        public PickupPointVH(View itemView, OnPickupPointSelectedListener callback) {
            super(itemView);
            mCallback = callback;
            initViews(itemView);
        }

        private void initViews(View v) {
            tvRecommendedHeader = v.findViewById(R.id.tv_recommended_header);
            tvName = (TextView) v.findViewById(R.id.tv_pickuppoint_name);
            tvAddress = (TextView) v.findViewById(R.id.tv_pickuppoint_address);
            tvCoordinates = (TextView) v.findViewById(R.id.tv_pickuppoint_distance);
            ivIcon = (AppCompatImageView) v.findViewById(R.id.iv_pickuppoint_icon);
        }

        /**
         * Binds one point: name, optional distance, colors and address by active state, and an
         * icon chosen from the point and its favorite and recommended flags.
         */
        public void bind(final PickupPointUiModel item, boolean isFavoritePickupPointEnabled) {
            PickupPoint pup = item.asPickupPoint();
            boolean isActive = pup.isActive();

            tvName.setText(pup.getName());

            // Distance text is shown only when the item reports a valid distance; otherwise the
            // view is hidden.
            if (item.hasValidDistance()) {
                String mapResultDistance = LocationUtilsKt.getDistanceLabelText(itemView.getContext(), item.getDistanceToPickupPoint());

                tvCoordinates.setText(mapResultDistance);
                tvCoordinates.setVisibility(View.VISIBLE);
            } else {
                tvCoordinates.setVisibility(View.GONE);
            }

            if (isActive) {
                int primaryColor = ContextCompat.getColor(itemView.getContext(), R.color.primary);
                // The recommended header shows only for active points; inactive ones hide it.
                tvRecommendedHeader.setVisibility(UtilsKt.toVisibility(item.isRecommendedPickupPoint(), View.GONE));

                tvName.setTextColor(primaryColor);
                tvAddress.setText(pup.getAddress());
                tvAddress.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_1));
                if (item.hasValidDistance()) {
                    tvCoordinates.setTextColor(primaryColor);
                }
            } else {
                int blackColor = ContextCompat.getColor(itemView.getContext(), R.color.black);
                tvRecommendedHeader.setVisibility(View.GONE);
                tvName.setTextColor(blackColor);
                // Inactive points show a "not available" text instead of their address.
                tvAddress.setText(R.string.not_available);
                tvAddress.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.unavailable_details));
                if (item.hasValidDistance()) {
                    tvCoordinates.setTextColor(blackColor);
                }
            }

            // The icon is a drawable resource id from createPickupPointDrawable, loaded through
            // Glide; the favorite style applies only when the item is a favorite and the feature
            // flag is on.
            Glide.with(itemView.getContext())
                    .load(Integer.valueOf(PickupPointUtilsKt.createPickupPointDrawable(pup,
                            item.isFavoritePickupPoint() && isFavoritePickupPointEnabled,
                            item.isRecommendedPickupPoint())))
                    .into(ivIcon);

            if (mCallback != null) {
                // Active state is read again at tap time, so taps on inactive points are ignored.
                itemView.setOnClickListener(v -> {
                    if (item.asPickupPoint().isActive()) {
                        mCallback.onPickupPointSelected(item);
                    }
                });
            }
        }
    }
}
