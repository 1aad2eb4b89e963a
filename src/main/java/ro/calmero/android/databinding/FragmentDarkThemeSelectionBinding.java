/*
 * Binds the fragment_dark_theme_selection layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. It holds a close icon, a title, and a RadioGroup with three radio buttons.
 * inflate creates the tree, and bind looks up six ids in turn. The binding is built only when all
 * six are present; otherwise bind throws with the first missing name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentDarkThemeSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icClose;

    @NonNull
    public final AppCompatRadioButton rbDark;

    @NonNull
    public final AppCompatRadioButton rbDefault;

    @NonNull
    public final AppCompatRadioButton rbLight;

    /**
     * bind finds the three radio buttons from rootView, not through this group, so each of these
     * fields is resolved on its own.
     */
    @NonNull
    public final RadioGroup rgThemes;

    @NonNull
    public final AppCompatTextView tvTitle;

    private FragmentDarkThemeSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView icClose, @NonNull AppCompatRadioButton rbDark,
            @NonNull AppCompatRadioButton rbDefault, @NonNull AppCompatRadioButton rbLight,
            @NonNull RadioGroup rgThemes, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.icClose = icClose;
        this.rbDark = rbDark;
        this.rbDefault = rbDefault;
        this.rbLight = rbLight;
        this.rgThemes = rgThemes;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDarkThemeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDarkThemeSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the layout's root; with true it would return the
        // parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_dark_theme_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDarkThemeSelectionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The radio buttons are searched before their group. If rbLight is missing, id holds
        // R.id.rbLight at the break, and rgThemes and tvTitle are never searched.
        missingId: {
            id = R.id.icClose;
            AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.rbDark;
            AppCompatRadioButton rbDark = ViewBindings.findChildViewById(rootView, id);
            if (rbDark == null) {
                break missingId;
            }

            id = R.id.rbDefault;
            AppCompatRadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
            if (rbDefault == null) {
                break missingId;
            }

            id = R.id.rbLight;
            AppCompatRadioButton rbLight = ViewBindings.findChildViewById(rootView, id);
            if (rbLight == null) {
                break missingId;
            }

            id = R.id.rgThemes;
            RadioGroup rgThemes = ViewBindings.findChildViewById(rootView, id);
            if (rgThemes == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout must match the layout's root element. A different root
            // passes all six lookups yet throws ClassCastException here.
            return new FragmentDarkThemeSelectionBinding((LinearLayout) rootView, icClose, rbDark, rbDefault, rbLight,
                    rgThemes, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
