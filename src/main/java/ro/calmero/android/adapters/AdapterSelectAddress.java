/*
 * Extends the delivery-address list with single-choice selection: each row shows a radio button
 * that is checked when the row's id matches the selected address. Tapping any other row reports
 * its position through an inner callback, which moves the selection and refreshes the old and new
 * rows. The selection is kept both as an Address and as a position; addItems finds the position
 * again by id after a load, and removeItem shifts or clears it. getSelectedAddress returns the
 * current choice, which may be null.
 */
package ro.calmero.android.adapters;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.holders.Address;
import ro.calmero.android.utils.OnOptionsListener;
import ro.calmero.android.utils.Utils;

public class AdapterSelectAddress extends DeliveryAddressesAdapter {

    /**
     * Current selection; it starts as the address passed in and is matched by id rather than by
     * identity.
     */
    private Address prevSelectedAddress;
    /**
     * -1 means no row position is known for the selection.
     */
    private int mSelectedAddressPos = -1;

    public AdapterSelectAddress(RecyclerView recyclerView,
                                OnOptionsListener callback, final Address prevSelectedAddress) {
        super(null, recyclerView, callback);
        this.prevSelectedAddress = prevSelectedAddress;
    }

    public Address getSelectedAddress() {
        return prevSelectedAddress;
    }

    @Override
    public void addItems(List<Address> items) {
        // After the parent stores the items, the scan swaps in the matching instance from the new
        // list; with duplicate ids the last match wins, and i is the index within the given list.
        super.addItems(items);

        if (prevSelectedAddress != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == prevSelectedAddress.getId()) {
                    mSelectedAddressPos = i;
                    prevSelectedAddress = items.get(i);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the inner selection callback, so taps reach mSelectedAddressPos in this
        // adapter.
        return new SelectAddressViewHolder(
                mInflater.inflate(R.layout.item_simple_address, parent, false),
                mCallback,
                mAddressSelectedCallback
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectAddressViewHolder holder = (SelectAddressViewHolder) viewHolder;
        final Address address = getItem(position);
        // The current selection is passed on both calls, so the checked state and the click check
        // compare ids against it.
        holder.bindAddress(address, position, prevSelectedAddress);
        holder.setActions(address, position, prevSelectedAddress);
    }

    @Override
    public void removeItem(int position) {
        // Example: with row 3 selected, removing row 1 moves the selection to 2, while removing
        // row 3 clears both the position and the address.
        if (mSelectedAddressPos == position) {
            mSelectedAddressPos = -1;
            prevSelectedAddress = null;
        } else if (mSelectedAddressPos > position) {
            mSelectedAddressPos--;
        }
        super.removeItem(position);
    }

     /**
      * Refreshes both the newly chosen row and the previously chosen one, so the old radio button
      * is unchecked on rebind; previousPosSelected is -1 when nothing was chosen before.
      */
     private OnAddressSelected mAddressSelectedCallback = new OnAddressSelected() {
        @Override
        public void onSelect(int position) {
            int previousPosSelected = mSelectedAddressPos;
            mSelectedAddressPos = position;

            notifyItemChanged(position);
            notifyItemChanged(previousPosSelected);

            prevSelectedAddress = getItem(position);
        }
    };

    public interface OnAddressSelected {

        void onSelect(final int position);
    }

    public static class SelectAddressViewHolder extends AddressViewHolder {

        public TextView tvAddressesHeader;
        public RadioButton rbSelectedAddress;
        private OnAddressSelected mOnAddressSelected;

        public SelectAddressViewHolder(View itemView, OnOptionsListener callback, OnAddressSelected addressSelectedCallback) {
            super(itemView, callback);
            rbSelectedAddress = (RadioButton) itemView.findViewById(R.id.rb_selected_address);
            tvAddressesHeader = (TextView) itemView.findViewById(R.id.tv_addresses_header);
            mOnAddressSelected = addressSelectedCallback;
        }

        public void bindAddress(final Address address, final int position, final Address prevSelectedAddress) {
            // The parent binds the common address fields first; a null address stops here, leaving
            // the radio button and header untouched.
            super.bindAddress(address);

            if (address == null)
                return;

            rbSelectedAddress.setVisibility(View.VISIBLE);
            // The header shows only above the first row.
            tvAddressesHeader.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            rbSelectedAddress.setChecked(prevSelectedAddress != null && address.getId() == prevSelectedAddress.getId());
        }

        /**
         * position and prevSelectedAddress are captured at bind time; onSelect rebinds the rows it
         * changes, so their captured values are refreshed.
         */
        public void setActions(final Address address, final int position, final Address prevSelectedAddress) {
            ibOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = Utils.getContextualMenuForEdit(v);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            // The popup handles only the edit action; other items return false.
                            if (mCallback != null && address != null) {
                                switch (item.getItemId()) {
                                    case R.id.action_edit:
                                        mCallback.onEdit(address, position);
                                        return true;
                                }
                            }
                            return false;
                        }

                    });
                    popup.show();
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing.
                    if (prevSelectedAddress == null || address.getId() != prevSelectedAddress.getId())
                        mOnAddressSelected.onSelect(position);
                }
            });
        }
    }
}
