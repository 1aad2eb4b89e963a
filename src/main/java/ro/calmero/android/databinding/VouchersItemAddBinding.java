/*
 * Binds vouchers_item_add, a MaterialCardView with an image and a text view. inflate builds the
 * card and bind finds ivAdd then tvAdd, throwing with the missing id's name if either is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class VouchersItemAddBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatTextView tvAdd;

    private VouchersItemAddBinding(@NonNull MaterialCardView rootView,
                                   @NonNull AppCompatImageView ivAdd, @NonNull AppCompatTextView tvAdd) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VouchersItemAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller adds the card to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VouchersItemAddBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps attaching in one place;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.vouchers_item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VouchersItemAddBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.ivAdd;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            // Reached only when ivAdd exists; id switches to R.id.tvAdd for the error message.
            id = R.id.tvAdd;
            AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // Casting a root that is not a MaterialCardView throws ClassCastException.
            return new VouchersItemAddBinding((MaterialCardView) rootView, ivAdd, tvAdd);
        }
        // If ivAdd is absent, id stays R.id.ivAdd, tvAdd is never searched, and the message ends
        // with id/ivAdd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
