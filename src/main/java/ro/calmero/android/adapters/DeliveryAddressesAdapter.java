/*
 * Lists delivery addresses, each row showing the contact person with phone and a one-line street,
 * locality and region, plus an options button that opens an edit/remove popup. The list starts as
 * null and is created on the first add. Every add, remove or clear calls notifyDataSetChanged and
 * then setEmptyViewVisibility, which shows the RecyclerView when there are items and the optional
 * empty view otherwise. Edit and remove choices go to the OnOptionsListener given at construction,
 * together with the address and the position it had when its row was bound.
 */
package ro.calmero.android.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.holders.Address;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.OnOptionsListener;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.ViewUtils;

public class DeliveryAddressesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DelivAddressesAdapter";
    protected LayoutInflater mInflater;
    protected List<Address> mAddressesList;
    protected RecyclerView mRecyclerView;
    protected View mEmptyView;
    protected OnOptionsListener mCallback;

    public DeliveryAddressesAdapter(View emptyView, RecyclerView recyclerView, OnOptionsListener callback) {
        mEmptyView = emptyView;
        mRecyclerView = recyclerView;
        // The inflater comes from the RecyclerView's context, so the recyclerView argument must
        // not be null.
        mInflater = LayoutInflater.from(mRecyclerView.getContext());
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, since no other view type is defined.
        return new AddressViewHolder(mInflater.inflate(R.layout.item_simple_address, parent, false), mCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressHolder = (AddressViewHolder) holder;
        Address address = getItem(position);
        addressHolder.bindAddress(address);
        // Setting the click listener again on each bind refreshes the position captured for the
        // menu callbacks.
        addressHolder.setActions(address, position);
    }

    /**
     * Picks a shadow background by position: a lone row gets top and bottom shadow, the first row
     * top, the last row bottom, and middle rows none. With three rows, position 0 gets the top
     * drawable, 1 none and 2 the bottom drawable.
     */
    protected void setAddressBackground(AddressViewHolder holder, int position) {
        boolean hasBackground;
        int backgroundResId;

        if (isOnlyOneItem()) {
            hasBackground = true;
            backgroundResId = R.drawable.bk_with_shadow_top_bottom;
        } else if (isFirstItem(position)) {
            hasBackground = true;
            backgroundResId = R.drawable.bk_with_shadow_top;
        } else if (isLastItem(position)) {
            hasBackground = true;
            backgroundResId = R.drawable.bk_with_shadow_bottom;
        } else {
            hasBackground = false;
            backgroundResId = android.R.color.white;
        }

        ViewUtils.setBackgroundResource(holder.itemView, backgroundResId, hasBackground);
    }

    protected boolean isOnlyOneItem() {
        return getItemCount() == 1;
    }

    protected boolean isFirstItem(int position) {
        return position == 0;
    }

    public boolean isLastItem(int position) {
        return position == getItemCount() - 1;
    }

    protected Address getItem(int position) {
        Log.d(TAG, "getItem() called with: position = [" + position + "]");

        // Valid only for positions below getItemCount, which RecyclerView keeps to when binding.
        return mAddressesList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which is the state before the first add and after
        // clearItems.
        return mAddressesList == null ? 0 : mAddressesList.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    public void addItem(int position, Address item) {
        if (mAddressesList == null) {
            mAddressesList = new ArrayList<>();
        }

        // An index outside 0 to size throws inside add; the exception is printed and swallowed, so
        // the list and the rows stay unchanged, but the empty view is still updated.
        try {
            mAddressesList.add(position, item);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setEmptyViewVisibility();
    }

    public void addItem(Address item) {
        if (mAddressesList == null) {
            mAddressesList = new ArrayList<>();
        }

        mAddressesList.add(item);
        notifyDataSetChanged();
        setEmptyViewVisibility();
    }

    public void addItems(List<Address> items) {
        // A null argument adds nothing but still refreshes the empty view.
        if (items != null) {
            if (mAddressesList == null) {
                mAddressesList = new ArrayList<>(items.size());
            }

            mAddressesList.addAll(items);
            notifyDataSetChanged();
        }
        setEmptyViewVisibility();
    }

    public void removeItem(int position) {
        LogUtils.LOGD(TAG, String.format("removeItem() called with: position = [%s]", position));
        // Removes by index, so later rows shift down by one; notifyDataSetChanged rebinds them,
        // and their menus then report the new positions.
        mAddressesList.remove(position);
        notifyDataSetChanged();
        setEmptyViewVisibility();
    }

    public void clearItems() {
        if (mAddressesList != null) {
            mAddressesList.clear();
            notifyDataSetChanged();
            // Setting the list to null after the clear and notify makes getItemCount return 0 and
            // lets the next add create a fresh list.
            mAddressesList = null;
        }
        setEmptyViewVisibility();
    }

    public Class[] getDividedViewHolderClasses() {
        return new Class[]{AddressViewHolder.class};
    }

    /**
     * Exactly one of the RecyclerView and the empty view is visible; when the empty view is null,
     * only the list is toggled.
     */
    public void setEmptyViewVisibility() {
        boolean thereAreItems = getItemCount() > 0;
        mRecyclerView.setVisibility(thereAreItems ? View.VISIBLE : View.GONE);
        if (null != mEmptyView) {
            mEmptyView.setVisibility(thereAreItems ? View.GONE : View.VISIBLE);
        }
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "AddressHolder";
        public TextView tvAddressContactPerson;
        public ImageButton ibOptions;
        private TextView tvAddressDetails;
        protected OnOptionsListener mCallback;

        public AddressViewHolder(View itemView, OnOptionsListener callback) {
            super(itemView);

            initViews(itemView);

            mCallback = callback;
        }

        private void initViews(View itemView) {
            tvAddressContactPerson = itemView.findViewById(R.id.tv_address_contact_person);
            tvAddressDetails = itemView.findViewById(R.id.tv_address_details);
            ibOptions = itemView.findViewById(R.id.ib_options);
        }

        public void bindAddress(final Address address) {
            // A null address returns without touching the views.
            if(address == null) return;
            LogUtils.LOGD(TAG, String.format("bindCompany() called with: address contactPerson name = [%s] address contactPersonPhone = [%s]", address.getContactPersonName(), address.getContactPersonPhone()));
            // Produces name - phone; String.format writes null for a missing name or phone.
            String contactPerson = String.format("%s - %s", address.getContactPersonName(), address.getContactPersonPhone());
            tvAddressContactPerson.setText(contactPerson);

            // A missing locality or region is formatted as empty text.
            String locality = address.getLocality()!=null?address.getLocality().getName():"";
            String region = address.getRegion()!=null?address.getRegion().getName():"";
            // For street Main 5, no locality and region North, this gives Main 5, , North.
            String addressText = String.format("%s, %s, %s", address.getStreet(), locality, region);
            tvAddressDetails.setText(addressText);
        }

        public void setActions(final Address address, final int position) {
            // The position is captured at bind time, so the callback receives the index the row
            // had when it was last bound.
            ibOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popupMenu = Utils.getContextualMenuForEditDelete(view);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            int id = menuItem.getItemId();
                            // Returns true only for the edit and remove items, marking the click
                            // as handled; any other menu item returns false.
                            if (id == R.id.action_edit) {
                                mCallback.onEdit(address, position);
                                return true;
                            } else if (id == R.id.action_remove) {
                                mCallback.onDelete(address.getId(), position);
                                return true;
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }

            });

        }
    }
}
