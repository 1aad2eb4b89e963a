/*
 * Binds a layout inflated directly into a required parent, which then serves as the root. bind
 * finds a product ImageView and a container view by id. It then binds the container with
 * IncludeBundleProductsImagesBinding, so the container's own children are reached through that
 * nested binding. A missing view at either step raises a NullPointerException naming its id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductIconBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgProduct;

    @NonNull
    public final IncludeBundleProductsImagesBinding layBundleProductsImages;

    private IncludeProductIconBinding(@NonNull View rootView, @NonNull ImageView imgProduct, @NonNull IncludeBundleProductsImagesBinding layBundleProductsImages) {
        this.rootView = rootView;
        this.imgProduct = imgProduct;
        this.layBundleProductsImages = layBundleProductsImages;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeProductIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // With a non-null parent the two-argument inflate attaches the views to it, so parent,
            // not the returned view, is what bind receives.
            inflater.inflate(R.layout.include_product_icon, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static IncludeProductIconBinding bind(@NonNull View rootView) {
        // The checks run one at a time, so only the first missing id is reported.
        int id = R.id.img_product;
        ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
        if (imgProduct == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = R.id.lay_bundle_products_images;
            // Found as a plain View because only its presence is checked here; its inner views are
            // resolved by the nested bind below.
            View layBundleProductsImages = ViewBindings.findChildViewById(rootView, id);
            if (layBundleProductsImages == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                IncludeBundleProductsImagesBinding binding = IncludeBundleProductsImagesBinding.bind(layBundleProductsImages);
                return new IncludeProductIconBinding(rootView, imgProduct, binding);
            }
        }
    }
}
