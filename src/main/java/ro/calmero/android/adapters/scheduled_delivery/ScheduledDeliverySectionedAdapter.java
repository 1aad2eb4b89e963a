/*
 * Shows delivery time intervals grouped into sections with headers, with an optional top header at
 * adapter position 0 that shows product images. Three position spaces are in play. The adapter
 * position counts the top header. The sectioned position counts section headers and items only.
 * The raw position counts items only. The top header is handled by shifting positions by one, and
 * the base class conversions handle the rest. The selection is kept as a sectioned position. Item
 * view holders receive the inner listener, which turns their adapter positions into sectioned
 * ones, redraws the old and new rows, and tells the outer listener whether the choice maps to an
 * item.
 */
package ro.calmero.android.adapters.scheduled_delivery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.adapters.scheduled_delivery.viewholder.ScheduledDeliveryHeaderVH;
import ro.calmero.android.adapters.scheduled_delivery.viewholder.ScheduledDeliveryIntervalVH;
import ro.calmero.android.adapters.scheduled_delivery.viewholder.ScheduledDeliveryTopHeaderVH;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.utils.NumberUtils;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.views.checkout.delivery.model.LineSingleBundleInfo;

/**
 * Adapter with scheduled delivery periods and header
 * <p>
 * The items are grouped into sections, each section with its own header.
 * <p>
 * Optionally a top header is inserted before the sections.
 * See {@link ScheduledDeliveryTopHeaderVH}
 */
public class ScheduledDeliverySectionedAdapter<T extends ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper>
        extends SectionedRecyclerViewAdapter<T, T>
        implements DrawableDividerProvider {
    /**
     * Every item row reports ITEM_TYPE. HEADER_VIEW_TYPE is used only for the top header at
     * adapter position 0.
     */
    private static final int ITEM_TYPE = 322;
    private static final int HEADER_VIEW_TYPE = 323;

    /**
     * Takes positions in adapter space, top header included, from the item view holders.
     */
    private final InnerItemListener mCallbackWrapper;

    public interface OuterItemListener {
        void onDeliveryScheduleChanged(boolean isValidAndPreviouslySelectedItem);
    }

    public interface InnerItemListener {
        void onDeliveryScheduleSelected(int position);

        void onWeekendDeliverySelected(int position, boolean checked);
    }

    /**
     * Sectioned position of the selected row, or -1 when nothing is selected.
     */
    private int mSelectedPositionWithSectionsOffset = -1;
    private List<LineSingleBundleInfo> productsImageList;
    private boolean mShouldDisplayHeader = false;
    /**
     * setNewSections sets this to true when any section's data has a free promo, and nothing in
     * this class sets it back to false.
     */
    private boolean hasFreePromo = false;

    /**
     * The Wrapped model for ScheduledDeliver item
     */
    public static class ScheduledDeliveryEtaIntervalWrapper implements Serializable {

        public enum Type implements Serializable {
            STANDARD_DELIVERY,
            SCHEDULED_DELIVERY,
            SAMEDAY_DELIVERY,
            FLEXIBLE_DELIVERY,
            SIXH_DELIVERY
        }

        private ScheduledDeliveryEtaInterval interval;
        private Type intervalType;

        private boolean freePromo;
        private boolean hasCostDiscount;

        /**
         * Stays null until setWeekendDeliverySelection is called, so a missing choice can be told
         * apart from an explicit false.
         */
        private Boolean isWeekendDeliverySelected;
        String weekendDeliveryLabel;
        private boolean shouldShowWeekendDelivery;

        public ScheduledDeliveryEtaIntervalWrapper(ScheduledDeliveryEtaInterval interval, Type intervalType) {
            this.interval = interval;
            this.intervalType = intervalType;
            setFreePromo(false);
        }

        public ScheduledDeliveryEtaInterval getInterval() {
            return interval;
        }

        public Type getIntervalType() {
            return intervalType;
        }

        public boolean hasFreePromo() {
            return freePromo;
        }

        public boolean hasCostDiscount() {
            return hasCostDiscount;
        }

        public void setFreePromo(boolean freePromo) {
            this.freePromo = freePromo;
        }

        public void setHasCostDiscount(boolean hasCostDiscount) {
            this.hasCostDiscount = hasCostDiscount;
        }

        public void setWeekendDeliverySelection(Boolean isAccepted) {
            this.isWeekendDeliverySelected = isAccepted;
        }

        public Boolean isWeekendDeliverySelected() {
            return isWeekendDeliverySelected;
        }

        /**
         * The default comes from the interval itself, and is false when there is no interval.
         */
        public boolean getWeekendDeliveryDefaultSelection() {
            return interval != null && interval.isWeekendDelivery();
        }

        public String getWeekendDeliveryLabel() {
            return weekendDeliveryLabel;
        }

        public void setWeekendDeliveryLabel(String weekendDeliveryLabel) {
            this.weekendDeliveryLabel = weekendDeliveryLabel;
        }

        public boolean isShouldShowWeekendDelivery() {
            return shouldShowWeekendDelivery;
        }

        public void setShouldShowWeekendDelivery(boolean shouldShowWeekendDelivery) {
            this.shouldShowWeekendDelivery = shouldShowWeekendDelivery;
        }
    }

    /**
     * @param sections            The items of the adapter
     * @param callbackListener    A Listener that informs the parent listener if a valid item is selected.
     * @param productsImageList   Image list to display on the top header
     * @param mShouldDisplayTopDeliveryHeader boolean marker informing if the top header should be displayed
     */
    public ScheduledDeliverySectionedAdapter(List<T> sections,
                                             final OuterItemListener callbackListener,
                                             List<LineSingleBundleInfo> productsImageList,
                                             boolean mShouldDisplayTopDeliveryHeader) {
        super(sections);
        Preconditions.checkNotNull(callbackListener);
        this.mShouldDisplayHeader = mShouldDisplayTopDeliveryHeader;
        this.productsImageList = productsImageList;

        this.mCallbackWrapper = new InnerItemListener() {

            @Override
            public void onDeliveryScheduleSelected(int newPosition) {
                // Removes the top header offset. For example, with the header shown, adapter
                // position 3 becomes sectioned position 2.
                if (mShouldDisplayHeader) {
                    newPosition -= 1;
                }
                notifyItemSelectionChanged(newPosition);
                // Checked after the selection is stored. The outer listener receives true only
                // when the position converts to a raw item index within range.
                boolean isValidAndPreviouslySelectedItem = isValidItemSelection(newPosition);
                callbackListener.onDeliveryScheduleChanged(isValidAndPreviouslySelectedItem);
            }

            @Override
            public void onWeekendDeliverySelected(int position, boolean isChecked) {
                if (mShouldDisplayHeader) {
                    position -= 1;
                }
                // Ignores positions outside the sectioned range, such as -1 produced from adapter
                // position 0.
                if (ScheduledDeliverySectionedAdapter.this.isValidAdapterPosition(position)) {
                    getItemInner(position).setWeekendDeliverySelection(isChecked);
                }
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        if (mShouldDisplayHeader) {
            // Position 0 is the top header. Every other position is passed to the base class
            // shifted down by one, so adapter position 1 is treated as sectioned position 0.
            return position == 0 ? HEADER_VIEW_TYPE : super.getItemViewType(position - 1);
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (mShouldDisplayHeader ? 1 : 0);
    }

    @Override
    public void setNewSections(List<Section<T>> data) {
        // The base class updates the sections first, and only then is the promo flag derived from
        // the new data.
        super.setNewSections(data);

        for (Section<T> section : data) {
            if (section.getData().hasFreePromo()) {
                hasFreePromo = true;
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.include_delivery_estimate_interval_header, parent, false);
            return new ScheduledDeliveryTopHeaderVH(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER_VIEW_TYPE) {
            ScheduledDeliveryTopHeaderVH scheduledDeliveryTopHeaderVH = (ScheduledDeliveryTopHeaderVH) holder;
            scheduledDeliveryTopHeaderVH.bind(productsImageList);
        } else {
            // The base class expects sectioned positions, so the top header offset is removed
            // before delegating.
            int sectionRelativePosition = mShouldDisplayHeader ? position - 1 : position;
            super.onBindViewHolder(holder, sectionRelativePosition);
        }
    }

    /**
     * Checks that the sectioned position maps to an item in the range
     * <code>0 - getNonSectionsItemCount()</code>
     */
    private boolean isValidItemSelection(int newSectionedPosition) {
        // Converts the sectioned position to a raw item index, then range-checks that index
        // against the number of items, excluding section headers.
        int firstPosition = 0;
        int nonSectionsItemCount = super.getNonSectionsItemCount();
        int rawPosition = sectionedPositionToPosition(newSectionedPosition);
        return NumberUtils.isBetween(rawPosition, firstPosition, nonSectionsItemCount);
    }

    /**
     * Checks that the sectioned position (top header not counted) is in the range
     * <code>0 - items and section headers count</code>
     */
    private boolean isValidAdapterPosition(int sectionedPosition) {
        // The upper bound comes from the base class count, which excludes the top header.
        return NumberUtils.isBetween(sectionedPosition, 0, super.getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        View sectionView = LayoutInflater.from(context).inflate(R.layout.item_checkout_delivery_schedule_section_header, parent, false);
        return new ScheduledDeliveryHeaderVH<>(sectionView);
    }

    @Override
    public void onBindSectionViewHolder(RecyclerView.ViewHolder holder, Section<T> section) {
        ScheduledDeliveryHeaderVH deliveryHeaderVH = (ScheduledDeliveryHeaderVH) holder;
        deliveryHeaderVH.bind(section);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();

        View sectionView = LayoutInflater.from(context).inflate(R.layout.item_checkout_delivery_schedule, parent, false);
        return new ScheduledDeliveryIntervalVH(sectionView, mCallbackWrapper);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduledDeliveryIntervalVH viewHolder = (ScheduledDeliveryIntervalVH) holder;
        // The position here is sectioned. The wrapper is fetched by raw index, but the selection
        // is compared in sectioned space.
        T intervalWrapper = getItemInner(position);
        viewHolder.bind(intervalWrapper, isItemSelectedAtPosition(position));
    }

    @Override
    public long getNonSectionItemId(int rawDataPosition) {
        // The stable id is simply the raw item index.
        return rawDataPosition;
    }

    @Override
    public int getNonSectionItemViewType(int rawPosition) {
        return ITEM_TYPE;
    }

    @Override
    public Drawable divider(int position, RecyclerView parent) {
        return null;
    }

    private T getItemInner(int position) {
        int rawPosition = sectionedPositionToPosition(position);
        return getItem(rawPosition);
    }

    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }

    private void notifyItemSelectionChanged(int newSelectedIndex) {
        // The stored selection is sectioned, but notifications need adapter positions. For
        // example, with the header shown, an old value of 2 and a new value of 4 redraw adapter
        // rows 3 and 5.
        int compensationViews = mShouldDisplayHeader ? 1 : 0;
        final int oldPosition = this.mSelectedPositionWithSectionsOffset;
        this.mSelectedPositionWithSectionsOffset = newSelectedIndex;

        // Skips the redraw when there was no previous selection, because -1 fails the range check.
        if (isValidAdapterPosition(oldPosition)) {
            notifyItemChanged(oldPosition + compensationViews);
        }

        if (isValidAdapterPosition(newSelectedIndex)) {
            notifyItemChanged(newSelectedIndex + compensationViews);
        }
    }

    private boolean isItemSelectedAtPosition(int position) {
        return mSelectedPositionWithSectionsOffset != -1
                && mSelectedPositionWithSectionsOffset == position;
    }

    /**
     * The selected index refers to the new raw item list and is applied after the base class has
     * replaced the items.
     */
    public void setNewItems(List<T> newItems, final int newSelectedIndexPositional) {
        super.setNewItems(newItems);
        setItemSelectedAtPosition(newSelectedIndexPositional);
    }

    public void setItemSelectedAtPosition(final int newSelectedIndexPositional) {
        final int newPositionSectioned = positionToSectionedPosition(newSelectedIndexPositional);
        // The header offset is added here only because the shared callback removes it again. For
        // example, sectioned position 3 becomes 4 and then 3 again, so a programmatic selection
        // follows the same path as a tap, including the outer listener call.
        int newPositionWithTopHeader = mShouldDisplayHeader ? newPositionSectioned + 1 : newPositionSectioned; //Top header offset
        mCallbackWrapper.onDeliveryScheduleSelected(newPositionWithTopHeader);
    }

    public ScheduledDeliveryEtaIntervalWrapper getSelectedItem() {
        // Returns null when nothing is selected, because -1 fails the range check.
        if (isValidAdapterPosition(mSelectedPositionWithSectionsOffset)) {
            return getItemInner(mSelectedPositionWithSectionsOffset);
        }

        return null;
    }
}
