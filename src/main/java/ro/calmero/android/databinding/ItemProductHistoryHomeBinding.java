/*
 * Holds typed references to the views of the home product-history item, whose root is a CardView.
 * The inflate methods build the layout and pass its root to bind. bind looks up each required
 * child by id and throws with the resource name of the first id it cannot find. The card-container
 * field and getRoot both return that same root view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

public final class ItemProductHistoryHomeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ProductIconView customHistoryProductIcon;

    @NonNull
    public final CardView cvItemListingGridProductContainer;

    @NonNull
    public final FontTextView tvHistoryProductName;

    @NonNull
    public final FontTextView tvMetroMultiplier;

    /**
     * Private, so an instance exists only once bind has found every required view.
     */
    private ItemProductHistoryHomeBinding(@NonNull CardView rootView, @NonNull ProductIconView customHistoryProductIcon,
                                          @NonNull CardView cvItemListingGridProductContainer, @NonNull FontTextView tvHistoryProductName,
                                          @NonNull FontTextView tvMetroMultiplier) {
        this.rootView = rootView;
        this.customHistoryProductIcon = customHistoryProductIcon;
        this.cvItemListingGridProductContainer = cvItemListingGridProductContainer;
        this.tvHistoryProductName = tvHistoryProductName;
        this.tvMetroMultiplier = tvMetroMultiplier;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductHistoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere,
        // so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductHistoryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment stays false here and is done by hand below, so inflate returns the item root,
        // not the parent, and that root is what bind receives.
        View root = inflater.inflate(R.layout.item_product_history_home, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductHistoryHomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = hu.emag.android.R.id.custom_history_product_icon;
            ProductIconView customHistoryProductIcon = rootView.findViewById(id);
            if (customHistoryProductIcon == null) {
                break missingId;
            }

            // The card container is the root itself, so this field and getRoot refer to one view.
            // The cast throws ClassCastException if the root is not a CardView, but only after the
            // icon lookup has succeeded.
            CardView cvItemListingGridProductContainer = (CardView) rootView;

            id = hu.emag.android.R.id.tv_history_product_name;
            FontTextView tvHistoryProductName = rootView.findViewById(id);
            if (tvHistoryProductName == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tv_metro_multiplier;
            FontTextView tvMetroMultiplier = rootView.findViewById(id);
            if (tvMetroMultiplier == null) {
                break missingId;
            }

            return new ItemProductHistoryHomeBinding((CardView) rootView, customHistoryProductIcon,
                    cvItemListingGridProductContainer, tvHistoryProductName, tvMetroMultiplier);
        }
        // id still holds the first missing id. For example, a layout lacking
        // tv_history_product_name fails with that entry's full package:type/entry name, and
        // tv_metro_multiplier is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
