/*
 * Binds the include_cart_line_applicable_voucher layout, whose root is a MaterialCardView, to
 * typed fields for its three children. inflate creates the view tree, optionally attaches it and
 * passes its root to bind. bind finds each child by id in a fixed order and either returns the
 * binding or throws, naming the first id that was not found.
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

@SuppressWarnings("ALL")
public final class IncludeCartLineApplicableVoucherBinding implements ViewBinding {

    /**
     * The root view of the binding.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView applyVoucherButton;

    @NonNull
    public final AppCompatImageView cartLineVoucherIcon;

    @NonNull
    public final AppCompatTextView tvVoucherDescription;

    private IncludeCartLineApplicableVoucherBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatTextView applyVoucherButton,
            @NonNull AppCompatImageView cartLineVoucherIcon,
            @NonNull AppCompatTextView tvVoucherDescription) {
        this.rootView = rootView;
        this.applyVoucherButton = applyVoucherButton;
        this.cartLineVoucherIcon = cartLineVoucherIcon;
        this.tvVoucherDescription = tvVoucherDescription;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCartLineApplicableVoucherBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent with attach false adds the card nowhere and gives its root no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCartLineApplicableVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the inflated card rather than
        // parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.include_cart_line_applicable_voucher, parent, false);
        if (attachToParent) {
            // Fails with a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCartLineApplicableVoucherBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The three lookups run in this order and stop at the first miss, so later ids are never
        // searched once one is absent.
        missingId: {
            id = R.id.applyVoucherButton;
            AppCompatTextView applyVoucherButton = ViewBindings.findChildViewById(rootView, id);
            if (applyVoucherButton == null) {
                break missingId;
            }

            id = R.id.cartLineVoucherIcon;
            AppCompatImageView cartLineVoucherIcon = ViewBindings.findChildViewById(rootView, id);
            if (cartLineVoucherIcon == null) {
                break missingId;
            }

            id = R.id.tvVoucherDescription;
            AppCompatTextView tvVoucherDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherDescription == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed; a root that is not a
            // MaterialCardView throws ClassCastException here.
            return new IncludeCartLineApplicableVoucherBinding((MaterialCardView) rootView,
                    applyVoucherButton, cartLineVoucherIcon, tvVoucherDescription);
        }
        // id names the failed lookup. For example, a missing cartLineVoucherIcon leaves id at
        // R.id.cartLineVoucherIcon, because applyVoucherButton was already found, and
        // tvVoucherDescription is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
