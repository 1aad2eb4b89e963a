/*
 * Shows the variants of a product family in a dialog as single-choice radio rows, with an optional
 * image and with a label, a status and a price. Three indices track the choice: initialSelected
 * comes from the data, selectedPosition decides which radio is checked, and lastSelected lets a
 * click redraw only the old and the new row. Rows that are unavailable, or that cannot be ordered
 * while add-to-cart mode is on, are greyed out and ignore clicks. getSelectedFamilyProduct returns
 * the last clicked item, and resumeInitialState moves the checked row back to the one marked in
 * the data.
 */
package ro.calmero.android.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.holders.Image;
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct;
import ro.calmero.android.utils.PricesUtils;
import ro.calmero.android.utils.SapiUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.x_base.ViewHolder;

public class FamilyProductsDialogAdapter extends RecyclerView.Adapter<ViewHolder> {

    private static final String DISPLAY_TYPE_IMAGE = "image";

    private Context mContext;
    private List<CharacteristicProduct> dataSet;
    private String mDisplayType;

    /**
     * Null until a row is clicked; the item marked selected in the data is not stored here.
     */
    private CharacteristicProduct selectedProduct = null;

    /**
     * Index of the first item reporting isSelected, or -1 when none does, in which case no radio
     * starts checked.
     */
    private int initialSelected = -1;
    private int selectedPosition = -1;
    private int lastSelected = -1;

    private boolean isAddToCartModeEnabled;

    public FamilyProductsDialogAdapter(Context context, List<CharacteristicProduct> data, String displayType, boolean isAddToCartModeEnabled) {
        this.mContext = context;
        this.dataSet = data;
        this.mDisplayType = displayType;
        this.isAddToCartModeEnabled = isAddToCartModeEnabled;

        //set the initially selected
        if (dataSet != null) {
            // Stops at the first match, so if several items report selected, only the earliest
            // becomes the checked row.
            for (int i = 0; i < dataSet.size(); i++) {
                if (dataSet.get(i).isSelected()) {
                    initialSelected = i;
                    selectedPosition = i;
                    lastSelected = i;

                    break;
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.family_product_dialog_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        setData(holder, dataSet.get(position), position);
        setActions(holder, dataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSet == null?0:dataSet.size();
    }

    public CharacteristicProduct getSelectedFamilyProduct() {
        return selectedProduct;
    }

    protected void setData(ViewHolder viewHolder, final CharacteristicProduct item, int position) {

        // Checks only the row at selectedPosition; every other bound row, recycled ones included,
        // is unchecked.
        viewHolder.getCompoundButton(R.id.chk_selection).setChecked(selectedPosition == position);

        if(mDisplayType.equals(DISPLAY_TYPE_IMAGE)){
            viewHolder.getImageView(R.id.img_selection).setVisibility(View.VISIBLE);
            // Loads the first resized image, so in image mode every item needs at least one.
            Glide.with(mContext)
                    .load(((Image) item.getImage().getResizedImages().get(0)).getUrl())
                    .into(viewHolder.getImageView(R.id.img_selection));
        } else {
            viewHolder.getImageView(R.id.img_selection).setVisibility(View.GONE);
        }
        viewHolder.getTextView(R.id.txt_selection_name).setText(item.getLabel());
        viewHolder.getTextView(R.id.txt_availability).setText(item.getStatus());

        boolean isAvailable = item.isAvailable();
        // True when add-to-cart mode is on and the item cannot be ordered; the row is then
        // disabled the same way as an unavailable item.
        boolean isAvailableToCart = isAddToCartModeEnabled && !item.isMayBeOrdered();

        // The last argument is 1 for an unavailable item and 0 otherwise.
        PricesUtils.setCustomLanguagePrice(viewHolder, SapiUtils.characteristicProductToProduct(item), false, !(isAvailable) ? 1 : 0);

        //disable if not available
        if (!(isAvailable) || isAvailableToCart) {
            if(mDisplayType.equals(DISPLAY_TYPE_IMAGE)){
                Utils.setBlackAndWhite(viewHolder.getImageView(R.id.img_selection));
            }
            viewHolder.getCompoundButton(R.id.chk_selection).setEnabled(false);
            viewHolder.getTextView(R.id.txt_selection_name).setTextColor(getColor(R.color.emag_gray_new2));
        } else {
            if(mDisplayType.equals(DISPLAY_TYPE_IMAGE)){
                Utils.toColorScale(viewHolder.getImageView(R.id.img_selection));
            }
            viewHolder.getCompoundButton(R.id.chk_selection).setEnabled(true);
            viewHolder.getTextView(R.id.txt_selection_name).setTextColor(getColor(R.color.black));
        }

        // Set price visibility
        boolean thereIsPrice = item.getPrice() != null && item.getPrice().isVisible();
        // Hides the price block when the item has no price or its price is not visible.
        viewHolder.get(R.id.price_layout).setVisibility(thereIsPrice ? View.VISIBLE : View.GONE);

        setButtonTintList((AppCompatRadioButton) viewHolder.getCompoundButton(R.id.chk_selection));
    }

    private void setButtonTintList(AppCompatRadioButton radioButton) {
        // Enabled states, checked or not, use the primary colour and disabled states use the light
        // grey, so the tint shows whether a row can be chosen.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked, -android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked, -android.R.attr.state_enabled},
        };
        int[] colors = new int[]{getColor(R.color.primary), getColor(R.color.emag_light_gray), getColor(R.color.primary), getColor(R.color.emag_light_gray)};
        ColorStateList colorList = new ColorStateList(states, colors);
        radioButton.setSupportButtonTintList(colorList);

    }

    private int getColor(int colorResId) {
        return ContextCompat.getColor(mContext, colorResId);
    }

    /**
     * Restores the highlighted position; selectedProduct still holds the last clicked item.
     */
    public void resumeInitialState() {
        selectedPosition = initialSelected;
        lastSelected = initialSelected;
        notifyDataSetChanged();
    }

    protected void setActions(final ViewHolder viewHolder, final CharacteristicProduct item) {
        viewHolder.get(R.id.main_family_product_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This is the negation of the flag in setData. With add-to-cart mode on and an
                // item that may not be ordered, it is false and the click is ignored.
                boolean isAvailableToCart = !(isAddToCartModeEnabled && !item.isMayBeOrdered());

                if (item.isAvailable() && isAvailableToCart) {

                    // Reads the holder's current adapter position, not the one it was bound at.
                    selectedPosition = viewHolder.getAdapterPosition();
                    selectedProduct = item;

                    // Redraws the previously checked row to clear its radio and the new row to
                    // check it, then stores the new one for the next click.
                    notifyItemChanged(lastSelected);
                    notifyItemChanged(selectedPosition);

                    lastSelected = selectedPosition;
                }
            }
        });
    }

}
