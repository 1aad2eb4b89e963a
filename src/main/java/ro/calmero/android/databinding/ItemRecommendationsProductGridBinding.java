/*
 * Gives typed access to the item_recommendations_product_grid layout: a CardView root holding a
 * CheckableImageButton and a ProductIconView. bind casts the root first, exposing it both through
 * getRoot and as cvItemRecommendationProduct. It then looks up the two children by id and throws
 * with the first one that is missing.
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
import ro.calmero.android.cleancode.ui.CheckableImageButton;
import ro.calmero.android.views.ProductIconView;

public final class ItemRecommendationsProductGridBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvItemRecommendationProduct;

    @NonNull
    public final CheckableImageButton ibRecommendationsFavorite;

    @NonNull
    public final ProductIconView ivRecommendationProductIcon;

    private ItemRecommendationsProductGridBinding(@NonNull CardView rootView,
            @NonNull CardView cvItemRecommendationProduct,
            @NonNull CheckableImageButton ibRecommendationsFavorite,
            @NonNull ProductIconView ivRecommendationProductIcon) {
        this.rootView = rootView;
        this.cvItemRecommendationProduct = cvItemRecommendationProduct;
        this.ibRecommendationsFavorite = ibRecommendationsFavorite;
        this.ivRecommendationProductIcon = ivRecommendationProductIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsProductGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationsProductGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the CardView itself for bind; parent only supplies layout
        // params, and a true attachToParent needs it non-null.
        View root = inflater.inflate(R.layout.item_recommendations_product_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationsProductGridBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        CardView cvItemRecommendationProduct = (CardView) rootView;

        // The root cast happens before this block, so a non-CardView root throws
        // ClassCastException before any id is checked.
        int id;
        // The button is checked before the icon, so if both are missing only
        // ibRecommendationsFavorite is reported.
        missingId: {
            // Ids here come from hu.emag.android.R, not the ro.calmero.android.R imported above, so
            // the view must exist under that resource class's id.
            id = hu.emag.android.R.id.ibRecommendationsFavorite;
            CheckableImageButton ibRecommendationsFavorite = rootView.findViewById(id);
            if (ibRecommendationsFavorite == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.ivRecommendationProductIcon;
            ProductIconView ivRecommendationProductIcon = rootView.findViewById(id);
            if (ivRecommendationProductIcon == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the same CardView fills rootView and
            // cvItemRecommendationProduct.
            return new ItemRecommendationsProductGridBinding((CardView) rootView,
                    cvItemRecommendationProduct, ibRecommendationsFavorite,
                    ivRecommendationProductIcon);
        }
        // getResourceName resolves the id against the root's resources for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
