/*
 * Binds the categories banner layout, a ConstraintLayout root containing one TopCropImageView
 * found by id. inflate creates the hierarchy and passes its root to bind. bind returns a binding
 * only when the image view exists; otherwise it throws NullPointerException naming the missing id,
 * so customIvBanner is never null once a binding exists.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.TopCropImageView;

public final class ItemCategoriesBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TopCropImageView customIvBanner;

    private ItemCategoriesBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TopCropImageView customIvBanner) {
        this.rootView = rootView;
        this.customIvBanner = customIvBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoriesBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoriesBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's ConstraintLayout root, which
        // bind then searches and casts.
        View root = inflater.inflate(R.layout.item_categories_banner, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoriesBannerBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, reaching the code after this block always means the banner id was
        // not found under rootView.
        missingId: {
            id = hu.emag.android.R.id.customIvBanner;
            TopCropImageView customIvBanner = rootView.findViewById(id);
            if (customIvBanner == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // the banner view was found.
            return new ItemCategoriesBannerBinding((ConstraintLayout) rootView, customIvBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
