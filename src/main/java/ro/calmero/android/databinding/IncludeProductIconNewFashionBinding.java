/*
 * Performs the same work as the product icon binding, but for a separate layout. The layout is
 * inflated into a required parent that becomes the root, and an ImageView and a container view are
 * looked up by id. The container is handed to IncludeBundleProductsImagesBinding.bind, so its
 * children are held in a nested binding.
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

public final class IncludeProductIconNewFashionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgProduct;

    @NonNull
    public final IncludeBundleProductsImagesBinding layBundleProductsImages;

    private IncludeProductIconNewFashionBinding(@NonNull View rootView, @NonNull ImageView imgProduct, @NonNull IncludeBundleProductsImagesBinding layBundleProductsImages) {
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
    public static IncludeProductIconNewFashionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Throws rather than inflating detached, because the layout's views are added to an
        // existing parent that then acts as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.include_product_icon_new_fashion, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static IncludeProductIconNewFashionBinding bind(@NonNull View rootView) {
        // Each missing view throws from its own branch; the message comes from getResourceName, so
        // a missing img_product is reported by its package:type/entry name.
        int id = R.id.img_product;
        ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
        if (imgProduct == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = R.id.lay_bundle_products_images;
            View layBundleProductsImages = ViewBindings.findChildViewById(rootView, id);
            if (layBundleProductsImages == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                // The nested binding is built before this one, so the returned object carries a
                // bound container.
                IncludeBundleProductsImagesBinding binding = IncludeBundleProductsImagesBinding.bind(layBundleProductsImages);
                return new IncludeProductIconNewFashionBinding(rootView, imgProduct, binding);
            }
        }
    }
}
