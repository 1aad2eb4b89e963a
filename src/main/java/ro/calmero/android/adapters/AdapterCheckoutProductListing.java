/*
 * Shows checkout product entries in a RecyclerView, where each row holds a product image and a
 * multiplier text. setData replaces the whole list and redraws every row. onBindViewHolder passes
 * the entry at a position to the holder's bind. Each holder builds its text component chain once,
 * at construction. On every bind it loads the image with Glide and passes the entry's bundle info
 * to that chain.
 */
package ro.calmero.android.adapters;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent;
import ro.calmero.android.cleancode.product.presentation.details._metro.VendorLineMetroMultiplierBindableComponent;
import ro.calmero.android.holders.LineSingle;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.checkout.delivery.model.LineSingleBundleInfo;

public class AdapterCheckoutProductListing extends RecyclerView.Adapter<AdapterCheckoutProductListing.ViewHolder> {

    /**
     * The adapter owns this list and it is never reassigned here; setData copies the caller's
     * entries into it, so later edits to the caller's list don't show until setData runs again.
     */
    private List<LineSingleBundleInfo> mData = new ArrayList<>();

    /**
     * Replaces the contents rather than appending: three old entries plus two new ones leave two
     * rows.
     */
    public void setData(List<LineSingleBundleInfo> appearanceLineSinglesList) {
        mData.clear();
        mData.addAll(appearanceLineSinglesList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_checkout_product_listing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position always lies between 0 and size minus 1, as bounded by getItemCount.
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView ivProduct;
        public FontTextView tvMetroMultiplier;

        private TextViewComponent metroMultiplierVhComponent;
        private VendorLineMetroMultiplierBindableComponent metroMultiplierBindableComponent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProduct = itemView.findViewById(R.id.iv_product_image);

            // This id comes from the hu.emag.android R class, not the ro.calmero.android one used for
            // the image view.
            tvMetroMultiplier = itemView.findViewById(hu.emag.android.R.id.tv_metro_multiplier);
            // The component must be instantiated with the view before it is wrapped, because the
            // bindable component writes into it on each bind.
            metroMultiplierVhComponent = new TextViewComponent();
            metroMultiplierVhComponent.instantiate(tvMetroMultiplier);
            metroMultiplierBindableComponent = new VendorLineMetroMultiplierBindableComponent(metroMultiplierVhComponent);
        }

        /**
         * A digits-only image string is read as a drawable resource id and anything else as a URL.
         * An empty string is not read as a resource id and goes down the URL branch.
         */
        public void bind(LineSingleBundleInfo lineSingleBundleInfo) {
            // A null image string also makes TextUtils.isEmpty true, so it takes the URL branch;
            // "1234" is parsed to 1234 and loaded as a resource, while a digit string too large
            // for an int makes Integer.parseInt throw.
            LineSingle lineSingleInfo = lineSingleBundleInfo.getLineSingle();
            // check if image is resource ID or url
            if (!TextUtils.isEmpty(lineSingleInfo.getImage()) && TextUtils.isDigitsOnly(lineSingleInfo.getImage())) {
                // drawable
                Glide.with(itemView.getContext()).load(Integer.parseInt(lineSingleInfo.getImage())).into(ivProduct);
            } else {
                // url
                Glide.with(itemView.getContext()).load(lineSingleInfo.getImage()).into(ivProduct);
            }
            metroMultiplierBindableComponent.bind(lineSingleBundleInfo.getBundleInfo());
            Log.v("Delivery - Image", lineSingleInfo.getImage());
        }
    }
}
