/*
 * Shows a vertical list with one fixed header row on top, followed by one row per company held in
 * mCompaniesList. Adapter positions are offset by HEADER_ITEM_COUNT, so position 0 is always the
 * header and position p maps to list index p - 1. The add, remove and clear methods edit the list,
 * call notifyDataSetChanged, and then setEmptyViewVisibility, which switches between the
 * RecyclerView and the empty view. Each company row's options button reports the clicked row's
 * company and position to the OnCompanyOptionsListener passed to the constructor.
 */
package ro.calmero.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.views.NormalTextView;

public class AccountCompaniesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private static final String TAG = "AccountCompaniesAdapter";

    /**
     * Number of rows placed before the first company; every conversion between adapter position
     * and list index subtracts or adds it.
     */
    private static final int HEADER_ITEM_COUNT = 1;

    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    /**
     * Receives the options button view, the company bound to that row and its adapter position at
     * bind time.
     */
    public interface OnCompanyOptionsListener {
        public void onClick(View caller, CompanyDetails company, int position);
    }

    private Activity mHost;
    private LayoutInflater mInflater;

    private OnCompanyOptionsListener mCallback;
    private RecyclerView mRecyclerView;
    private View mEmptyView;

    /**
     * Stays null until the first add, and is set back to null by clearItems; getItemCount treats
     * null as no companies.
     */
    private List<CompanyDetails> mCompaniesList;

    public AccountCompaniesAdapter(Activity hostActivity, View emptyView, RecyclerView rV, OnCompanyOptionsListener callback) {
        super();

        mEmptyView = emptyView;
        mHost = hostActivity;
        mInflater = LayoutInflater.from(mHost);
        mCallback = callback;
        mRecyclerView = rV;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        Context context = parent.getContext();
        if (viewType == VIEW_TYPE_HEADER) {
            // The title given here is replaced when the header is bound, since onBindViewHolder
            // sets R.string.title_companies.
            holder = new HeaderViewHolder(mInflater.inflate(R.layout.item_header_subtitle, parent, false),
                    context.getString(R.string.title_my_addresses));
        } else {
            holder = new CompanyViewHolder(mInflater.inflate(R.layout.list_companies_item, parent, false),
                    mCallback);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                CompanyViewHolder cH = (CompanyViewHolder)holder;
                // The name is set before the click action, and both look the company up again
                // through getItem(position).
                cH.bindCompany(position);
                cH.setActions(position);
                setCompanyBackground(cH, position);
                break;
            case VIEW_TYPE_HEADER:
                ((HeaderViewHolder)holder).bindHeaderTitle(mHost.getString(R.string.title_companies));
        }
    }

    private void setCompanyBackground(final CompanyViewHolder cH, int position) {
        int cardBackgroundResId = R.color.card_primary_background;
        boolean isLastItem = isLastItem(position);

        ViewUtils.setBackgroundResource(cH.itemView, cardBackgroundResId, isLastItem);
    }

    /**
     * True only for the final adapter position. For example, with 3 companies getItemCount is 4,
     * so only position 3 qualifies. The flag is passed to ViewUtils.setBackgroundResource together
     * with the card color.
     */
    private boolean isLastItem(int position) {
        boolean isLastItem = false;

        if (position == getItemCount() - 1) {
            isLastItem = true;
        }

        return isLastItem;
    }

    /**
     * Maps an adapter position to its company, for example position 1 to list index 0. Position 0,
     * which is the header, and positions past the end return null and log an error instead of
     * throwing.
     */
    private CompanyDetails getItem(int position) {
        Log.d(TAG, "getItem() called with: " + "position = [" + position + "]");
        CompanyDetails resultAddress = null;
        if (position >= HEADER_ITEM_COUNT && position <= getItemCount() - 1) {
            resultAddress = mCompaniesList.get(position - HEADER_ITEM_COUNT);
        } else {
            Log.e(TAG, "Invalid position! (maybe position does NOT reference a company item)");
        }

        return resultAddress;
    }

    @Override
    public int getItemCount() {
        // A null list still counts the header, so the count is never below 1.
        if (mCompaniesList == null) {
            return HEADER_ITEM_COUNT;
        }
        else {
            return HEADER_ITEM_COUNT + mCompaniesList.size();
        }
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // The argument is ignored, and stable ids are always enabled.
        super.setHasStableIds(true);
    }

    /**
     * The location is an adapter position, so location 1 inserts at list index 0. An index the
     * list rejects is caught and logged, and the empty-view state is still refreshed afterwards.
     */
    public void addItem(int location, CompanyDetails address) {
        if (mCompaniesList == null) {
            mCompaniesList = new ArrayList<>();
        }
        try {
            mCompaniesList.add(location - HEADER_ITEM_COUNT, address);
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Couldn't add company to required position");
            e.printStackTrace();
        }

        setEmptyViewVisibility();
    }

    public void addItem(CompanyDetails address) {
        if (mCompaniesList == null) {
            mCompaniesList = new ArrayList<>();
        }
        mCompaniesList.add(address);
        notifyDataSetChanged();

        setEmptyViewVisibility();
    }

    public void addItems(List<CompanyDetails> addresses) {
        // A null list of addresses adds nothing, but the visibility of the empty view is still
        // recomputed.
        if (addresses != null) {
            if (mCompaniesList == null) {
                mCompaniesList = new ArrayList<>(addresses.size());
            }
            mCompaniesList.size();
            mCompaniesList.addAll(addresses);
            notifyDataSetChanged();
        }

        setEmptyViewVisibility();
    }

    public void removeItem(int position) {
        // When the list is null, getItemCount is 1, so the valid range is 1..0 and is empty; a
        // null list is therefore never touched.
        if (position >= HEADER_ITEM_COUNT && position <= getItemCount() - 1) {
            mCompaniesList.remove(position - HEADER_ITEM_COUNT);
            notifyDataSetChanged();
            setEmptyViewVisibility();
        } else {
            LogUtils.LOGD(TAG, "removeItem() called with: " + "position = [" + position + "]");
            LogUtils.LOGE(TAG, "Invalid position! (maybe position does NOT reference a company item)");
        }
    }

    /**
     * The list is notified while still empty and only then dropped to null, so later adds start a
     * new ArrayList.
     */
    public void clearItems() {
        if (mCompaniesList != null) {
            mCompaniesList.clear();
            notifyDataSetChanged();
            mCompaniesList = null;
        }

        setEmptyViewVisibility();
    }

    public void setEmptyViewVisibility() {
        if (mEmptyView != null) {
            // A count above 1 means at least one company besides the header. This method does
            // nothing if no empty view was supplied.
            if (getItemCount() > 1) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public Class[] getDividedViewHolderClasses() {
        return new Class[]{CompanyViewHolder.class};
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header; every other position, including out-of-range ones, is
        // reported as a company row.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private NormalTextView tvHeaderTitle;

        public HeaderViewHolder(View itemView, String headerTitle) {
            super(itemView);
            tvHeaderTitle = itemView.findViewById(R.id.tv_header_title);
            tvHeaderTitle.setText(headerTitle);
        }

        public void bindHeaderTitle(String title) {
            tvHeaderTitle.setText(title);
        }
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder {

        private static final String TAG = "CompanyHolder";
        private TextView tvName;
        private ImageButton ibOptions;
        private OnCompanyOptionsListener mListener;

        public CompanyViewHolder(View itemView, OnCompanyOptionsListener listener) {
            super(itemView);
            tvName = itemView.findViewById(R.id.txt_company_name);
            ibOptions = itemView.findViewById(R.id.ib_options);
            mListener = listener;
        }

        /**
         * A null or empty name leaves the text view's current text unchanged.
         */
        public void bindCompany(final int position) {
            CompanyDetails company = getItem(position);

            if (!TextUtils.isEmpty(company.getName())) {
                tvName.setText(company.getName());
            }
        }

        /**
         * The company and position are captured when the row is bound, so a click reports the
         * values from that bind.
         */
        public void setActions(final int position) {

            final CompanyDetails company = getItem(position);
            ibOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    mListener.onClick(v, company, position);
                }
            });
        }
    }
}
