/*
 * Binds the delivery estimation screen, whose only required child is a FragmentContainerView found
 * by id under a ConstraintLayout root. inflate loads the layout and passes it to bind, which
 * throws naming the id if that child is absent. getRoot returns the root for the caller to
 * display.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActivityDeliveryEstimationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposed so the caller can refer to the fragment container; this binding places no fragments
     * in it.
     */
    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivityDeliveryEstimationBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FragmentContainerView navHostFragment
    ) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeliveryEstimationBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent layout params, left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeliveryEstimationBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // A parent, if given, only provides layout params here; attaching happens in addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_delivery_estimation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeliveryEstimationBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the block exits either by the return or, on a null result, to the throw
        // below.
        missingId: {
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root is not a ConstraintLayout.
            return new ActivityDeliveryEstimationBinding((ConstraintLayout) rootView, navHostFragment);
        }
        // Here id can only be R.id.navHostFragment, so the message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
