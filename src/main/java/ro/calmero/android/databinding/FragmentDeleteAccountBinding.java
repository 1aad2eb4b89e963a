/*
 * Binds the fragment_delete_account layout. It exposes the app bar and toolbar, a card with an
 * inner ConstraintLayout, an icon, title and body text, the delete button and a progress-loading
 * include. inflate builds the view tree, and bind resolves nine ids in a fixed sequence, wrapping
 * the include in IncludeProgressLoadingBinding when it is reached. The private constructor stores
 * the results, so a binding exists only when all nine views were found; the first absent id is
 * reported through a NullPointerException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed through getRoot. It is a different view from
     * clContainer, even though both are ConstraintLayouts.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton btnDeleteAccount;

    /**
     * Same type as the root but found by id among rootView's descendants, so it is a separate
     * inner container.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final CardView cvContainer;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final IncludeProgressLoadingBinding llLoading;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnDeleteAccount,
            @NonNull ConstraintLayout clContainer, @NonNull CardView cvContainer,
            @NonNull AppCompatImageView ivIcon, @NonNull IncludeProgressLoadingBinding llLoading,
            @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnDeleteAccount = btnDeleteAccount;
        this.clContainer = clContainer;
        this.cvContainer = cvContainer;
        this.ivIcon = ivIcon;
        this.llLoading = llLoading;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without parent layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly
        // below.
        View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Nine lookups in field order. If only tvTitle is missing, the first eight succeed,
        // including the nested include binding, and the break leaves id as R.id.tvTitle.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnDeleteAccount;
            MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAccount == null) {
                break missingId;
            }

            id = R.id.clContainer;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.cvContainer;
            CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvContainer == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The include is wrapped as soon as it is found, before toolbar, tvContent and tvTitle
            // are searched.
            id = R.id.llLoading;
            View llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }
            IncludeProgressLoadingBinding binding_llLoading = IncludeProgressLoadingBinding.bind(llLoading);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. clContainer shares the
            // root's ConstraintLayout type, and tvContent and tvTitle share AppCompatTextView, so
            // a swap among them would still compile.
            return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, appBarLayout, btnDeleteAccount,
                    clContainer, cvContainer, ivIcon, binding_llLoading, toolbar, tvContent, tvTitle);
        }
        // The message is the fixed prefix plus the full resource name; a missing tvTitle gives a
        // message ending in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
