/*
 * Binds the fragment_cookies_consent_details layout, whose only required child is the RecyclerView
 * rvCookies. inflate creates the tree and hands its root to bind. bind returns an instance holding
 * the root and the list, or throws an exception that names the missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentCookiesConsentDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Never null in a built instance: bind throws rather than construct a binding without it.
     */
    @NonNull
    public final RecyclerView rvCookies;

    private FragmentCookiesConsentDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvCookies) {
        this.rootView = rootView;
        this.rvCookies = rvCookies;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCookiesConsentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCookiesConsentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cookies_consent_details, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; with a null parent this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCookiesConsentDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // With a single lookup the label still matters: a missing rvCookies leaves id as
        // R.id.rvCookies, and the exception message carries its resource name.
        missingId: {
            id = R.id.rvCookies;
            RecyclerView rvCookies = ViewBindings.findChildViewById(rootView, id);
            if (rvCookies == null) {
                break missingId;
            }

            return new FragmentCookiesConsentDetailsBinding((ConstraintLayout) rootView, rvCookies);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
