/*
 * Binds the fragment_connectivity_error layout, exposing its barrier, retry button, Lottie
 * animation view and title by type. inflate builds the tree, and bind resolves the four children
 * by id one after another. The binding is built only when all four are found; otherwise bind
 * throws with the name of the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class FragmentConnectivityErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Even this layout helper is required: if the barrier id is absent, bind throws before any
     * later view is looked up.
     */
    @NonNull
    public final Barrier barrierImageText;

    @NonNull
    public final FontTextView btnRetry;

    @NonNull
    public final LottieAnimationView imageView2;

    @NonNull
    public final FontTextView tvTitle;

    private FragmentConnectivityErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierImageText,
            @NonNull FontTextView btnRetry,
            @NonNull LottieAnimationView imageView2,
            @NonNull FontTextView tvTitle) {
        this.rootView = rootView;
        this.barrierImageText = barrierImageText;
        this.btnRetry = btnRetry;
        this.imageView2 = imageView2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent. The root gets no layout params from a
        // parent and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectivityErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_connectivity_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectivityErrorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Worked case: barrier_image_text and btnRetry are found but imageView2 is not. The break
        // leaves id equal to R.id.imageView2, tvTitle is never searched, and the exception names
        // imageView2.
        missingId: {
            id = R.id.barrier_image_text;
            Barrier barrierImageText = ViewBindings.findChildViewById(rootView, id);
            if (barrierImageText == null) {
                break missingId;
            }

            id = R.id.btnRetry;
            FontTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.imageView2;
            LottieAnimationView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views. The cast requires the
            // inflated root to be a ConstraintLayout.
            return new FragmentConnectivityErrorBinding((ConstraintLayout) rootView, barrierImageText, btnRetry,
                    imageView2, tvTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
