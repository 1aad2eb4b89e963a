/*
 * Binds the fragment_cookies_consent layout: two AppCompatTextView buttons, a RecyclerView, a
 * bottom RelativeLayout container and a progress-loading include. inflate produces the view tree
 * and always finishes in bind. bind resolves the five ids one after another and wraps the include
 * in its own IncludeProgressLoadingBinding. It returns an instance only when every view was found;
 * any missing view ends the lookups with a NullPointerException that names it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentCookiesConsentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnAcceptAll;

    @NonNull
    public final AppCompatTextView btnSavePreferences;

    /**
     * Nested binding built from the include's root view, so the include's own children are reached
     * as this binding's fields.
     */
    @NonNull
    public final IncludeProgressLoadingBinding loadingView;

    @NonNull
    public final RelativeLayout rlBottomContainer;

    @NonNull
    public final RecyclerView rvCookiesConsent;

    private FragmentCookiesConsentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnAcceptAll, @NonNull AppCompatTextView btnSavePreferences,
            @NonNull IncludeProgressLoadingBinding loadingView,
            @NonNull RelativeLayout rlBottomContainer, @NonNull RecyclerView rvCookiesConsent) {
        this.rootView = rootView;
        this.btnAcceptAll = btnAcceptAll;
        this.btnSavePreferences = btnSavePreferences;
        this.loadingView = loadingView;
        this.rlBottomContainer = rlBottomContainer;
        this.rvCookiesConsent = rvCookiesConsent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCookiesConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCookiesConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps one path for both cases. With
        // attach true, inflate would return the parent, and bind would search and cast the parent
        // instead of the layout's root.
        View root = inflater.inflate(R.layout.fragment_cookies_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCookiesConsentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order btnAcceptAll, btnSavePreferences, loadingView,
        // rlBottomContainer, rvCookiesConsent. If the first two are present and the include is
        // absent, id is R.id.loadingView at the break, and the last two are never searched.
        missingId: {
            id = R.id.btnAcceptAll;
            AppCompatTextView btnAcceptAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptAll == null) {
                break missingId;
            }

            id = R.id.btnSavePreferences;
            AppCompatTextView btnSavePreferences = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePreferences == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // Found as a plain View and wrapped only after the null check.
            // IncludeProgressLoadingBinding.bind runs only on an existing view, and a missing
            // include is reported under R.id.loadingView.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

            id = R.id.rlBottomContainer;
            RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomContainer == null) {
                break missingId;
            }

            id = R.id.rvCookiesConsent;
            RecyclerView rvCookiesConsent = ViewBindings.findChildViewById(rootView, id);
            if (rvCookiesConsent == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // throws ClassCastException here, after every lookup has passed.
            return new FragmentCookiesConsentBinding((ConstraintLayout) rootView, btnAcceptAll, btnSavePreferences,
                    binding_loadingView, rlBottomContainer, rvCookiesConsent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
