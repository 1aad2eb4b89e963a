/*
 * Shows a small menu next to a product's anchor view, offering add to cart (or view details),
 * delete from history and add to favourites. The constructor stores six fixed flags. init uses
 * them to decide which buttons are visible and how the cart button looks. setActions uses the same
 * flags in the click handlers. Each accepted tap stores an Intent whose SELECTED extra holds one
 * of the action constants as the result, with Activity.RESULT_OK, and then dismisses the popup.
 */
package ro.calmero.android.popups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import ro.calmero.android.R;
import ro.calmero.android.x_base.BasePopup;
import ro.calmero.android.x_base.OnResultListener;

public class AddProductPopup extends BasePopup {

    /**
     * Values written under SELECTED in the result Intent; the caller compares against these
     * constants to know which button was tapped.
     */
    private static final String TAG = "AddProductPopup";
    public static final String SELECTED = "selected";
    public static final String ADD_TO_CART = "add_to_cart";
    public static final String VIEW_DETAILS = "view_details";
    public static final String DELETE_FROM_HISTORY = "delete_from_history";
    public static final String ADD_TO_FAVOURITE = "add_to_favourite";
    /**
     * All flags are set once in the constructor and read both when the menu is built and when a
     * button is clicked, so the look and the behaviour always agree.
     */
    private boolean canBeOrdered;
    private boolean isFromHistory;
    private boolean isRefurbished;
    private boolean allowFavorites;
    private Context mContext;
    private boolean hasMandatoryFamilyGroups;


    /**
     * Anchored to the right of anchorView and vertically centred on it; no arguments Intent is
     * passed to the base popup.
     */
    public AddProductPopup(Context context, boolean hasMandatoryFamilyGroups, boolean canBeOrdered, View anchorView, boolean isFromHistory,
                           boolean isRefurbished, boolean allowFavorites, OnResultListener listener) {
        super(anchorView, BasePopup.HorizontalAlignment.AlignRight, BasePopup.VerticalAlignment.Center, null, listener);
        this.canBeOrdered = canBeOrdered;
        mContext = context;
        this.isFromHistory = isFromHistory;
        this.isRefurbished = isRefurbished;
        this.hasMandatoryFamilyGroups = hasMandatoryFamilyGroups;
        this.allowFavorites = allowFavorites;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_product_popup;
    }

    @Override
    protected void init() {
        super.init();

        // Black text marks the cart button as usable. Gray covers both "not orderable" and
        // "refurbished", the same two cases the click handler ignores.
        if (canBeOrdered && !isRefurbished) {
            views.getTextView(R.id.btn_add_to_cart).setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            views.getTextView(R.id.btn_add_to_cart).setTextColor(ContextCompat.getColor(mContext, R.color.emag_gray));
        }
        // The label matches what the click returns: with mandatory family groups the button reads
        // as view details and yields VIEW_DETAILS instead of ADD_TO_CART.
        if (hasMandatoryFamilyGroups) {
            views.getTextView(R.id.btn_add_to_cart).setText(mContext.getResources().getString(R.string.view_details));
        } else {
            views.getTextView(R.id.btn_add_to_cart).setText(mContext.getResources().getString(R.string.listing_option1));
        }

        // Delete and favourite actions only make sense for history items; favourites additionally
        // depend on allowFavorites.
        if (isFromHistory) {
            views.get(R.id.btn_delete_from_history).setVisibility(View.VISIBLE);
            views.getTextView(R.id.btn_add_to_favourite).setVisibility(allowFavorites ? View.VISIBLE : View.GONE);
            // Keeps the favourite button's left, top and right padding and replaces only the
            // bottom one with item_8_padding, truncated from the float dimension to whole pixels.
            views.getTextView(R.id.btn_add_to_favourite).setPadding(views.getTextView(R.id.btn_add_to_favourite).getPaddingLeft(), views.getTextView(R.id.btn_add_to_favourite).getPaddingTop(), views.getTextView(R.id.btn_add_to_favourite).getPaddingRight(),
                    (int) mContext.getResources().getDimension(R.dimen.item_8_padding));
        } else {
            views.get(R.id.btn_delete_from_history).setVisibility(View.GONE);
            // Outside history the favourite button is hidden even when allowFavorites is true.
            views.get(R.id.btn_add_to_favourite).setVisibility(View.GONE);
        }
    }

    @Override
    protected void setActions() {
        super.setActions();
        views.get(R.id.btn_delete_from_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra(SELECTED, DELETE_FROM_HISTORY);
                setResult(Activity.RESULT_OK, intent);
                dismiss();
            }
        });
        views.get(R.id.btn_add_to_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the gray button is only logged: no result is set and the popup stays
                // open.
                if (!canBeOrdered || isRefurbished) {
                    Log.i(TAG, "can_be_ordered: " + canBeOrdered + ", isRefurbished: " + isRefurbished);
                    return;
                }
                // The action chosen here mirrors the label set in init, so a button showing view
                // details returns VIEW_DETAILS.
                if (hasMandatoryFamilyGroups) {
                    Intent intent = new Intent();
                    intent.putExtra(SELECTED, VIEW_DETAILS);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(SELECTED, ADD_TO_CART);
                    setResult(Activity.RESULT_OK, intent);
                }
                dismiss();
            }
        });
        views.get(R.id.btn_add_to_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra(SELECTED, ADD_TO_FAVOURITE);
                setResult(Activity.RESULT_OK, intent);
                dismiss();
            }
        });
    }
}
