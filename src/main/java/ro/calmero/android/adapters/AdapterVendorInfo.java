/*
 * RecyclerView adapter that lists VendorInfo titles. addItems appends batches to a list that is
 * created on first use. Each row binds one entry's title, and tapping a row opens
 * ActivityVendorDetails for that entry. Until the first non-null addItems call the list stays null
 * and the adapter reports zero items.
 */
package ro.calmero.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.activities.ActivityVendorDetails;
import ro.calmero.android.cleancode.vendor.presentation.model.VendorInfo;

public class AdapterVendorInfo extends RecyclerView.Adapter<AdapterVendorInfo.VendorInfoViewHolder> {

    private List<VendorInfo> dataSet;

    public AdapterVendorInfo() {
        setHasStableIds(false);
    }

    @Override
    public VendorInfoViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vendor_info, parent, false);
        return new VendorInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VendorInfoViewHolder holder, final int position) {
        holder.bind(dataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSet == null
                ? 0
                : dataSet.size();
    }

    public void addItems(final List<VendorInfo> items) {
        // A null batch is ignored; an empty batch still notifies a range of size zero.
        if (items == null) return;

        if (dataSet == null) {
            dataSet = new ArrayList<>();
        }

        // Insertion starts at the old size, so existing rows are not redrawn: with 3 items present
        // and 2 added, positions 3 to 4 are notified.
        final int start = dataSet.size();
        dataSet.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public boolean isLastItem(final int pos) {
        // With no items this compares against -1, so it is false for any valid position.
        return pos == getItemCount() - 1;
    }

    public static class VendorInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView tvVendorTitle;

        public VendorInfoViewHolder(final View itemView) {
            super(itemView);
            tvVendorTitle = itemView.findViewById(R.id.tv_vendor_title);
        }

        public void bind(final VendorInfo vendorInfo) {
            tvVendorTitle.setText(vendorInfo.getTitle());
            // The listener is replaced on every bind, so a recycled row opens the entry it now
            // shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ActivityVendorDetails.launch(itemView.getContext(), vendorInfo);
                }
            });
        }
    }
}
