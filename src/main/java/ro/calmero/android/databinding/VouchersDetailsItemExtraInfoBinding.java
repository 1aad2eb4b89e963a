/*
 * Binds vouchers_details_item_extra_info, a MaterialCardView with two text views. inflate creates
 * the card and delegates to bind, which finds tvDescription then tvTitle and throws an exception
 * naming the first one absent; on success the card and both views are held in final fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class VouchersDetailsItemExtraInfoBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    private VouchersDetailsItemExtraInfoBinding(@NonNull MaterialCardView rootView,
                                                @NonNull AppCompatTextView tvDescription,
                                                @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VouchersDetailsItemExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; without a parent, the layout parameters declared on the
        // card's XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VouchersDetailsItemExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false plus the explicit addView means the card is attached only when
        // attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.vouchers_details_item_extra_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VouchersDetailsItemExtraInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Searched only after tvDescription was found; id now holds R.id.tvTitle for the error
            // below.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // ClassCastException here if the root handed to bind is not a MaterialCardView.
            return new VouchersDetailsItemExtraInfoBinding((MaterialCardView) rootView, tvDescription,
                    tvTitle);
        }
        // E.g. a card without tvTitle yields a message ending with id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
