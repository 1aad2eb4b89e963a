/*
 * Binds vouchers_details_item_info, a MaterialCardView with an apply button and four text views.
 * inflate builds the card and hands its root to bind, which resolves the children in the order
 * btnApply, tvExpiration, tvInfo, tvSeries, tvTitle and throws for the first one not found. A
 * successful bind returns one object whose final fields all belong to the same card.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class VouchersDetailsItemInfoBinding implements ViewBinding {
    /**
     * Private; getRoot returns it as MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * An AppCompatButton, unlike the text fields; a view of another class under btnApply makes
     * bind fail with ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final AppCompatTextView tvExpiration;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvSeries;

    @NonNull
    public final AppCompatTextView tvTitle;

    private VouchersDetailsItemInfoBinding(@NonNull MaterialCardView rootView,
                                           @NonNull AppCompatButton btnApply,
                                           @NonNull AppCompatTextView tvExpiration,
                                           @NonNull AppCompatTextView tvInfo,
                                           @NonNull AppCompatTextView tvSeries,
                                           @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.tvExpiration = tvExpiration;
        this.tvInfo = tvInfo;
        this.tvSeries = tvSeries;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VouchersDetailsItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VouchersDetailsItemInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only shapes layout parameters here; addView below attaches
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.vouchers_details_item_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VouchersDetailsItemInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // id is reassigned before every search so that, on a break, it names the child that
            // was not found.
            id = R.id.btnApply;
            AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.tvExpiration;
            AppCompatTextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiration == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvSeries;
            AppCompatTextView tvSeries = ViewBindings.findChildViewById(rootView, id);
            if (tvSeries == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only if all five children were found; the cast throws ClassCastException when
            // the root is not a MaterialCardView.
            return new VouchersDetailsItemInfoBinding((MaterialCardView) rootView, btnApply, tvExpiration,
                    tvInfo, tvSeries, tvTitle);
        }
        // Example: a card missing tvSeries stops after three successful lookups, id is
        // R.id.tvSeries, tvTitle is never searched, and the message ends with id/tvSeries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
