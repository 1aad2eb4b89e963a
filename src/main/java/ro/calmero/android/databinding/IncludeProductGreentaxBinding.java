/*
 * Binds a layout whose root is a ConstraintLayout holding a separator view and two
 * AppCompatTextViews. inflate creates the layout detached, optionally adds it to the parent, and
 * passes the root to bind. bind looks up the three children in order and stops at the first
 * missing one with a NullPointerException that names its id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductGreentaxBinding implements ViewBinding {
    /**
     * The view this ViewBinding is associated with.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View separator;

    @NonNull public final AppCompatTextView tvGreenTaxLabel;

    @NonNull public final AppCompatTextView tvLegalDisclaimer;

    private IncludeProductGreentaxBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
            @NonNull AppCompatTextView tvGreenTaxLabel, @NonNull AppCompatTextView tvLegalDisclaimer) {
        this.rootView = rootView;
        this.separator = separator;
        this.tvGreenTaxLabel = tvGreenTaxLabel;
        this.tvLegalDisclaimer = tvLegalDisclaimer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeProductGreentaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeProductGreentaxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which bind needs; a
        // non-null parent only lends layout params here, and attaching happens afterwards when
        // asked. Passing true for attachToParent with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.include_product_greentax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeProductGreentaxBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, reported if it is missing
        int id;
        // For example, if only tvLegalDisclaimer is absent, the first two lookups pass and the
        // message names tvLegalDisclaimer.
        missingId: {
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvGreenTaxLabel;
            AppCompatTextView tvGreenTaxLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGreenTaxLabel == null) {
                break missingId;
            }

            id = R.id.tvLegalDisclaimer;
            AppCompatTextView tvLegalDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvLegalDisclaimer == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other root type fails
            // here with ClassCastException, even after every child was found.
            return new IncludeProductGreentaxBinding((ConstraintLayout) rootView, separator, tvGreenTaxLabel,
                tvLegalDisclaimer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
