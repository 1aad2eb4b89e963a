/*
 * Lists billing choices, personal addresses and company records, in one RecyclerView with a single
 * selected radio button. Items arrive through addDisplayableItems, and the view type depends on
 * whether an item is an Address. bind uses the current and previous types to pick the header text,
 * the top margin and the id comparison that sets the radio state. A row tap goes through
 * mAddressSelectedCallback, which records the chosen position and item and rebinds the old and new
 * rows. An edit from a row's options menu goes to the listener with the item and its bound
 * position.
 */
package ro.calmero.android.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ro.calmero.android.R;
import ro.calmero.android.activities.ActivityCheckoutSelectBillingAddress;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.utils.CompanyUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.DisplayableAddressItem;

public class AdapterSelectBillingAddress extends RecyclerView.Adapter<AdapterSelectBillingAddress.ViewHolder> {
    /**
     * TYPE_COMPANY covers every item that is not an Address, so a CompanyDetails and any other
     * subtype both get it.
     */
    private static final int TYPE_ADDRESS = 0;
    private static final int TYPE_COMPANY = 1;

    private List<DisplayableAddressItem> mData;
    private ActivityCheckoutSelectBillingAddress.OnBillingOptionsListener mOnOptionsListener;
    /**
     * Holds the selected item. It starts as the constructor argument, is replaced by a loaded item
     * with the same type and id, and is replaced again on each tap; bind sets the radio state by
     * comparing ids with it, not positions.
     */
    private DisplayableAddressItem mPrevSelectedAddress;


    /**
     * position in adapter corresponding to the selected item
     */
    private int mSelectedAddressPos = -1;

    /**
     * Both the new and the previous position are notified so the old row's radio clears; before
     * any tap the previous position is -1. The rebinds run on a later layout pass, after
     * mPrevSelectedAddress already holds the tapped item.
     */
    private AdapterSelectAddress.OnAddressSelected mAddressSelectedCallback = new AdapterSelectAddress.OnAddressSelected() {
        @Override
        public void onSelect(int pos) {
            int oldSelectedPos = mSelectedAddressPos;
            mSelectedAddressPos = pos;

            notifyItemChanged(pos);
            notifyItemChanged(oldSelectedPos);

            mPrevSelectedAddress = mData.get(pos);
        }
    };

    /**
     * mData stays null until the first addDisplayableItems call, so getItemCount reports 0 until
     * then.
     */
    public AdapterSelectBillingAddress(ActivityCheckoutSelectBillingAddress.OnBillingOptionsListener optionsListener, DisplayableAddressItem selectedBillingAddress) {
        mOnOptionsListener = optionsListener;
        mPrevSelectedAddress = selectedBillingAddress;
    }

    /**
     * If no loaded item matched and the user has not tapped, this returns the item passed to the
     * constructor.
     */
    public DisplayableAddressItem getSelectedAddress() {
        return mPrevSelectedAddress;
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.get(position) instanceof Address) {
            return TYPE_ADDRESS;
        } else {
            return TYPE_COMPANY;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_address, parent, false);
        return new ViewHolder(view, mOnOptionsListener, mAddressSelectedCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The type of the previous item lets bind show the companies header only where the type
        // changes. Position 0 has no previous item, so a company there always gets the header.
        holder.bind(mData.get(position), getItemViewType(position), position == 0 ? -1 : getItemViewType(position - 1), position);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * @param position adapter position
     * @return true if position is last item in adapter
     */
    public boolean isLastItem(int position) {
        // With an empty adapter the count is 0, so only position -1 returns true.
        return position == getItemCount() - 1;
    }

    /**
     * Appends to the current list, creating one if none exists yet or clearItems dropped it, then
     * searches only the new items for the selection, matching by type and id.
     */
    public void addDisplayableItems(List<DisplayableAddressItem> addressList) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(addressList);

        if (mPrevSelectedAddress != null) {
            // Example: three items already present and two added gives size 5, so i starts at 3; a
            // match on the second new item records position 4.
            int i = mData.size() - addressList.size();
            for (DisplayableAddressItem receivedItem : addressList) {
                if (mPrevSelectedAddress instanceof Address && receivedItem instanceof Address
                        && ((Address) mPrevSelectedAddress).getId() == ((Address) receivedItem).getId()) {
                    // i starts at the adapter position of the first new item, so this is the
                    // adapter position. A match is found only while mPrevSelectedAddress
                    // is still an Address or CompanyDetails.
                    mSelectedAddressPos = i;
                    // Swaps in the freshly loaded instance with the same id, so getSelectedAddress
                    // returns the current data.
                    mPrevSelectedAddress = receivedItem;
                    break;
                } else if (mPrevSelectedAddress instanceof CompanyDetails && receivedItem instanceof CompanyDetails
                        && ((CompanyDetails) mPrevSelectedAddress).getId() == ((CompanyDetails) receivedItem).getId()) {
                    mSelectedAddressPos = i;
                    mPrevSelectedAddress = receivedItem;
                    break;
                }
                i++;
            }
        }

        // Adding even one item redraws every row.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearItems() {
        // The adapter notifies while the list is still empty, and only then drops it; the next
        // addDisplayableItems call creates a new list.
        if (mData != null) {
            mData.clear();

            notifyDataSetChanged();

            mData = null;
        }
    }

    /**
     * An inner class, so bind can read mPrevSelectedAddress and mAddressSelectedCallback from the
     * enclosing adapter.
     */
    public class ViewHolder extends AdapterSelectAddress.SelectAddressViewHolder {
        private ActivityCheckoutSelectBillingAddress.OnBillingOptionsListener mCallback;

        int topMargin = 0;

        public ViewHolder(@NonNull View itemView, ActivityCheckoutSelectBillingAddress.OnBillingOptionsListener callback, AdapterSelectAddress.OnAddressSelected selected) {
            super(itemView, null, selected);
            mCallback = callback;
            // 5dp is converted to pixels once per holder and applied only to a company row that
            // starts the companies section.
            topMargin = (int) Utils.convertDpToPixel(5f, itemView.getContext());
        }

        private void setTopMargin(int margin) {
            // The cast holds because the row was inflated with the RecyclerView as parent, which
            // gives the view RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.topMargin = margin;
            itemView.setLayoutParams(params);
        }

        /**
         * Holders are reused, so the header visibility, margin, radio state and click listeners
         * are set again on every bind, whichever row the holder showed before.
         */
        public void bind(final DisplayableAddressItem addressItem, int currentItemViewType, int prevItemViewType, int adapterPosition) {
            if (currentItemViewType == AdapterSelectBillingAddress.TYPE_ADDRESS) {
                Address address = (Address) addressItem;

                bindAddress(address);
                setTopMargin(0);

                // An address row shows the individual billing header only at position 0, whatever
                // type comes before it.
                if (adapterPosition == 0) {
                    tvAddressesHeader.setText(R.string.title_individual_billing);
                    tvAddressesHeader.setVisibility(View.VISIBLE);
                } else {
                    tvAddressesHeader.setVisibility(View.GONE);
                }

                rbSelectedAddress.setChecked(mPrevSelectedAddress != null
                        && (mPrevSelectedAddress instanceof Address)
                        && ((Address) mPrevSelectedAddress).getId() == address.getId());

                ibOptions.setVisibility(View.VISIBLE);
                ibOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu contextualEdit = Utils.getContextualMenuForEdit(v);
                        contextualEdit.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.id.action_edit) {
                                    // adapterPosition is the value captured at bind time, not the
                                    // holder's live position.
                                    mCallback.onEdit(addressItem, adapterPosition);
                                    return true;
                                }
                                return false;
                            }
                        });
                        contextualEdit.show();
                    }
                });
            } else if (currentItemViewType == AdapterSelectBillingAddress.TYPE_COMPANY) {
                final CompanyDetails companyDetails = (CompanyDetails) addressItem;
                bindAddress(companyDetails.getAddress());

                // Example: parts "A" and "B" give "A B"; a first part that counts as an empty
                // server value gives " B"; fewer than two parts leave both empty, so the text
                // reads "Name -  ".
                String cui = "", j = "";
                if (companyDetails.getFiscal_code_parts() != null && companyDetails.getFiscal_code_parts().size() >= 2) {
                    cui = CompanyUtils.isEmptyServerFiscalCodeAttribute(companyDetails.getFiscal_code_parts().get(0)) ? "" : companyDetails.getFiscal_code_parts().get(0);
                    j = companyDetails.getFiscal_code_parts().get(1);
                }

                String fiscalCode = String.format(Locale.US, "%s %s", cui, j);

                String contactDetailsText = String.format("%s - %s", companyDetails.getName(), fiscalCode);
                tvAddressContactPerson.setText(contactDetailsText);

                ibOptions.setVisibility(View.VISIBLE);
                ibOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu contextualEdit = Utils.getContextualMenuForEdit(v);
                        contextualEdit.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.id.action_edit) {
                                    mCallback.onEdit(addressItem, adapterPosition);
                                    return true;
                                }
                                return false;
                            }
                        });
                        contextualEdit.show();
                    }
                });

                rbSelectedAddress.setChecked(mPrevSelectedAddress != null
                        && (mPrevSelectedAddress instanceof CompanyDetails)
                        && ((CompanyDetails) mPrevSelectedAddress).getId() == companyDetails.getId());

                if (currentItemViewType != prevItemViewType) {
                    tvAddressesHeader.setText(itemView.getContext().getString(R.string.title_companies));
                    tvAddressesHeader.setVisibility(View.VISIBLE);
                    // Company rows set the margin here. Address rows always reset it to 0.
                    setTopMargin(topMargin);
                } else {
                    setTopMargin(0);
                    tvAddressesHeader.setVisibility(View.GONE);
                }

            }
            // Both row kinds show the radio button, and a tap anywhere on the row selects the
            // bound position.
            rbSelectedAddress.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddressSelectedCallback.onSelect(adapterPosition);
                }
            });
        }
    }
}
