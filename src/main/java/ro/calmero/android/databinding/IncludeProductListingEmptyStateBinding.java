/*
 * Binds the header and label text views of an empty-state layout that is inflated directly into a
 * given parent, and that parent then serves as the binding root. bind looks both views up by id
 * under the root and throws a NullPointerException naming the first one that is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductListingEmptyStateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvHeader;

    @NonNull
    public final AppCompatTextView tvLabel;

    private IncludeProductListingEmptyStateBinding(@NonNull View rootView,
            @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null parent, because the layout's views are added to it and it is also the
     * view that getRoot returns.
     */
    @NonNull
    public static IncludeProductListingEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.include_product_listing_empty_state, parent);
        return IncludeProductListingEmptyStateBinding.bind(parent);
    }

    @NonNull
    public static IncludeProductListingEmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // tvHeader is looked up first, so if both views are missing the error names tvHeader; a
        // break skips the constructor call and falls through to the message built from id.
        missingId: {
            id = R.id.tvHeader;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            return new IncludeProductListingEmptyStateBinding(rootView, tvHeader, tvLabel);
        }
        // When only tvLabel is missing, id still holds R.id.tvLabel, and the message carries that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
