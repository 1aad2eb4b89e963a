/*
 * Holds typed references to the views of the include_bundle_products_images layout: two square
 * product images and a square separator image inside a LinearLayout. Both inflate overloads funnel
 * into bind, which resolves the three images by id in the order first image, second image,
 * separator, and only then constructs the binding. A caller reads the images through the public
 * fields and the container through getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.SquareImageView;

public final class IncludeBundleProductsImagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SquareImageView ivBundleImage1;

    @NonNull
    public final SquareImageView ivBundleImage2;

    /**
     * The separator is looked up as a SquareImageView like the two product images; if the layout
     * declares it as another view type, the generic lookup's result fails the assignment with
     * ClassCastException.
     */
    @NonNull
    public final SquareImageView ivBundleImagesSeparator;

    private IncludeBundleProductsImagesBinding(@NonNull LinearLayout rootView,
            @NonNull SquareImageView ivBundleImage1, @NonNull SquareImageView ivBundleImage2,
            @NonNull SquareImageView ivBundleImagesSeparator) {
        this.rootView = rootView;
        this.ivBundleImage1 = ivBundleImage1;
        this.ivBundleImage2 = ivBundleImage2;
        this.ivBundleImagesSeparator = ivBundleImagesSeparator;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBundleProductsImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBundleProductsImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the root is created detached; when true, parent.addView
        // attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_bundle_products_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBundleProductsImagesBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.iv_bundle_image_1;
            SquareImageView ivBundleImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBundleImage1 == null) {
                break missingId;
            }

            id = R.id.iv_bundle_image_2;
            SquareImageView ivBundleImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBundleImage2 == null) {
                break missingId;
            }

            id = R.id.iv_bundle_images_separator;
            SquareImageView ivBundleImagesSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ivBundleImagesSeparator == null) {
                break missingId;
            }

            return new IncludeBundleProductsImagesBinding((LinearLayout) rootView, ivBundleImage1,
                    ivBundleImage2, ivBundleImagesSeparator);
        }
        // If only iv_bundle_image_2 is absent, the first lookup succeeds, id is overwritten with
        // the second image's id before its check fails, and that name is reported; the separator
        // is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
